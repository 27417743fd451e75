/*
 * Click listener that closes whichever dialog reported the click; onClick does not use the stored
 * myCanvas.
 */
package com.garberen.engine;

import android.content.DialogInterface;

final class AlertDismissListener implements DialogInterface.OnClickListener {
    AlertDismissListener(final myCanvas mycanvas)
    {
        canvas = mycanvas;
    }

    @Override
    public final void onClick(final DialogInterface dialoginterface, final int i)
    {
        dialoginterface.dismiss();
    }

    final myCanvas canvas;
}
