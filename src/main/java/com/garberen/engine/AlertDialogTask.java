package com.garberen.engine;

final class AlertDialogTask implements Runnable {
    AlertDialogTask(final myCanvas mycanvas)
    {
        canvas = mycanvas;
    }

    @Override
    public final void run()
    {
        // Title comes from inputDelay and message from debugName, both read at run time.
        canvas.okDialog.setTitle(canvas.inputDelay);
        canvas.okDialog.setMessage(canvas.debugName);
        canvas.okDialog.show();
    }

    final myCanvas canvas;
}
