/*
 * Handles the rate button: it builds a VIEW intent for the market URI of the context's own
 * package, starts it and then dismisses the dialog.
 */
package com.galsaria.rate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's market page and dismisses the rate dialog. The context must be able to start
 * an activity, such as the activity that hosts the dialog.
 */
final class RateClickListener implements View.OnClickListener {
  final Context context;
  final Dialog dialog;
  
  RateClickListener(final Context context, final Dialog dialog) {
    super();
    this.context = context;
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(final View view) {
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("market://details?id=" + this.context.getPackageName()));
    this.context.startActivity(intent);
    this.dialog.dismiss();
  }
}
