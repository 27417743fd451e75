/*
 * Counts launches in the private "apprater" preferences and shows the rating dialog once there
 * have been at least 7 launches and 72 hours have passed since the first recorded launch, unless
 * "dontshowagain" is set.
 */
package com.garberen.engine;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaria.rate.RateDialog;

final class RateAppTask implements Runnable {
  final myCanvas canvas;
  
  RateAppTask(myCanvas in) {
    canvas = in;
  }

  @Override
  public void run() {

    Context ctx = canvas.getContext();

    SharedPreferences appPrefs = ctx.getSharedPreferences("apprater", Context.MODE_PRIVATE);
    SharedPreferences.Editor edit;
    // Once the opt-out flag is set, nothing is counted or written any more.
    if (appPrefs.getBoolean("dontshowagain", false))
      return;

    edit = appPrefs.edit();

    // increment launch counter
    final long launch_count = appPrefs.getLong("launch_count", 0) + 1;
    edit.putLong("launch_count", launch_count);

    // get date of first launch
    Long date_firstLaunch = appPrefs.getLong("date_firstlaunch", 0);
    if (date_firstLaunch == 0) {
      date_firstLaunch = System.currentTimeMillis();
      edit.putLong("date_firstlaunch", date_firstLaunch);
    }
    // wait at least 7 launches and 3 days before opening
    if (launch_count >= 7) {
      // 72 * 60 * 60 * 1000 = 259,200,000 ms, three days, which still fits in an int.
      if (System.currentTimeMillis() >= date_firstLaunch + (72 * 60 * 60 * 1000)) {
        RateDialog.show(ctx, edit);
      }
    }

    // The commit saves the counter and the first-launch time even when no dialog shows; without it
    // the count would start again on every run.
    edit.commit();

  }

}
