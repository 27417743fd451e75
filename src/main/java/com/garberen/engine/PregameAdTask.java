package com.garberen.engine;

final class PregameAdTask implements Runnable {
    PregameAdTask(myCanvas canvas0)
    {
        canvas = canvas0;
    }

    @Override
    public final void run()
    {
        // Show the pregame ad at most once every five minutes
        if(System.currentTimeMillis() - canvas.pregameAdTime > 300000L)
        {
            // The window restarts before the call, so the next show needs another 300000 ms.
            canvas.pregameAdTime = System.currentTimeMillis();
            canvas.chartBoost.c("pregame");
        }
    }

    final myCanvas canvas;
}
