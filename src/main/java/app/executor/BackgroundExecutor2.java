package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The screens' shared background thread pool, for work that must not run on the UI thread.
 */
public final class BackgroundExecutor2 {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private BackgroundExecutor2() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static ExecutorService getExecutor() {
        return executor;
    }
}
