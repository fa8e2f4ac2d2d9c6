// Stand-in, Cocos engine: helper: one game thread of its own runs the tasks in order.
package com.cocos.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CocosHelper {
    private static final ExecutorService gameThread = Executors.newSingleThreadExecutor();

    public static void runOnGameThread(Runnable runnable) {
        gameThread.execute(runnable);
    }
}
