package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import app.attrs.BackgroundExecutor;

/**
 * The app's executors for start-up work: one pool, given to submitters as both executor and pool.
 */
public class AppExecutors {
    /** Runs work on the main thread. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ThreadPoolExecutor pool;
    public final Executor executor;

    public AppExecutors(BackgroundExecutor background) {
        this.pool = background.getExecutor();
        this.executor = pool;
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
