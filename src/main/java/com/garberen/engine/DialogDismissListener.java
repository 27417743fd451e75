/*
 * Button listener that dismisses the dialog it is attached to; the stored canvas reference plays
 * no part in onClick.
 */
package com.garberen.engine;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

	DialogDismissListener(final myCanvas mycanvas)
	{
		canvas=mycanvas;
	}
	
	@Override
	public final void onClick(final DialogInterface dialoginterface, final int i)
    {
        dialoginterface.dismiss();
    }

    final myCanvas canvas;
}
