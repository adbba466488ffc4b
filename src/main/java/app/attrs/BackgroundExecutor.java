package app.attrs;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {
    private BlockingQueue queue;
    private ThreadPoolExecutor executor;

    public BackgroundExecutor() {
        this.queue = new LinkedBlockingQueue();
        // Tasks queue instead of adding threads because the queue is unbounded, so about
        // availableProcessors threads run, e.g. 8 of 16.
        this.executor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(),
                Runtime.getRuntime().availableProcessors() * 2,
                20, TimeUnit.SECONDS, this.queue);
    }

    public void execute(Runnable r) {
        this.executor.execute(r);
    }

    public ThreadPoolExecutor getExecutor() {
        return this.executor;
    }
}
