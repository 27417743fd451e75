package com.garberen.engine;

final class AlertDialogTask implements Runnable {
    AlertDialogTask(final myCanvas mycanvas)
    {
        canvas = mycanvas;
    }

    @Override
    public final void run()
    {
        // Title comes from dialogTitle and message from dialogMessage, both read at run time.
        canvas.okDialog.setTitle(canvas.dialogTitle);
        canvas.okDialog.setMessage(canvas.dialogMessage);
        canvas.okDialog.show();
    }

    final myCanvas canvas;
}
