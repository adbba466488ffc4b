package unnamed;

import java.util.function.BiConsumer;

/**
 * An error report that waited for start-up: sent when initFuture completes, however it ends.
 */
public class DeferredErrorReporter implements BiConsumer<Object, Throwable> {
    private final String message;
    private final Throwable error;

    public DeferredErrorReporter(String message, Throwable error) {
        this.message = message;
        this.error = error;
    }

    @Override
    public void accept(Object result, Throwable failure) {
        if (message != null) {
            CrashReporter.getInstance().log(message);
        }
        CrashReporter.getInstance().recordException(error);
    }
}
