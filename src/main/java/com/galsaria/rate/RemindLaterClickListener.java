/*
 * Handles the remind-later button; its one action is dismissing the dialog it was built with,
 * leaving the stored preferences untouched.
 */
package com.galsaria.rate;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the rate dialog and changes nothing, so RateAppTask offers it again on a later launch.
 */
final class RemindLaterClickListener implements View.OnClickListener {
  final Dialog dialog;
  
  RemindLaterClickListener(final Dialog dialog) {
    super();
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(final View view) {
    this.dialog.dismiss();
  }
}
