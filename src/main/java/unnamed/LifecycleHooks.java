package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Work that helpers ask to have done once they exist, run in the background in order.
 */
public class LifecycleHooks {
    private final Executor executor = Executors.newSingleThreadExecutor();

    public void add(Runnable task) {
        executor.execute(task);
    }
}
