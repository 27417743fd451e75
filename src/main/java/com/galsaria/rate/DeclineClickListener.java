/*
 * Handles the decline button of the rate dialog: on click it writes the flag through the editor it
 * was given, commits it and then dismisses the dialog.
 */
package com.galsaria.rate;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Stores dontshowagain, which makes RateAppTask return at once from then on, and dismisses the
 * rate dialog.
 */
final class DeclineClickListener implements View.OnClickListener {
  final SharedPreferences.Editor preferenceEditor;
  final Dialog dialog;
  
  DeclineClickListener(final SharedPreferences.Editor preferenceEditor, final Dialog dialog) {
    super();
    this.preferenceEditor = preferenceEditor;
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(final View view) {
    this.preferenceEditor.putBoolean("dontshowagain", true);
    // commit() writes synchronously, so the flag is stored before the dialog goes and can be read
    // right after the click.
    this.preferenceEditor.commit();
    this.dialog.dismiss();
  }
}
