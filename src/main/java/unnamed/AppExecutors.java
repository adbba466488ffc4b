package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import app.attrs.BackgroundExecutor;

/**
 * The app's executors for start-up work: one pool, given to submitters as both executor and pool.
 */
public class AppExecutors {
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
