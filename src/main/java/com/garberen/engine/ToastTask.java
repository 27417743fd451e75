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
        // lastMessage is read when the task runs, not when it is built.
        Toast.makeText(canvas.getContext(), canvas.lastMessage, Toast.LENGTH_SHORT).show();
    }

    final myCanvas canvas;
}
