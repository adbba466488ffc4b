/*
 * Queues runnables while the activity is not resumed and runs them in order on onPostResume; when
 * already resumed, runWhenResumed runs the task at once on the calling thread.
 */
package textwatch;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds work that needs a resumed screen (dialogs, promos) until the activity is resumed again.
 */
public class LifecycleDelegate {

    private final List<Runnable> pending = new ArrayList<>();
    private boolean resumed = false;

    public synchronized void runWhenResumed(Runnable task) {
        if (resumed) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    public void onPostResume(Activity activity) {
        List<Runnable> tasks;
        synchronized (this) {
            resumed = true;
            // The queue is copied and cleared under the lock and run outside it, so runWhenResumed
            // calls from other threads do not wait on slow tasks.
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            // Tasks of a finishing activity are dropped, not queued again.
            if (!activity.isFinishing()) {
                task.run();
            }
        }
    }

    public synchronized void onPause() {
        resumed = false;
    }
}
