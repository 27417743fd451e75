package com.garberen.engine;

import android.widget.Toast;

final class ToastTask implements Runnable {
    ToastTask(myCanvas canvas0)
    {
        canvas = canvas0;
    }

    @Override
    public final void run()
    {
        // lastMessage is read when the task runs, not when it is built. 0 is Toast.LENGTH_SHORT.
        Toast.makeText(canvas.getContext(), canvas.lastMessage, 0).show();
    }

    final myCanvas canvas;
}
