package unnamed;

/**
 * Records an uncaught exception with the crash reporter, then hands it to the handler that was
 * installed before.
 */
public class ChainedExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public ChainedExceptionHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        CrashReporter.getInstance().recordException(e);
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
