package unnamed;

/**
 * Work queued with its owner and one argument: 15 starts remote config with the analytics
 * tracker given.
 */
public class ContextTask implements Runnable {
    private final Object owner;
    private final Object arg;
    private final byte index;

    public ContextTask(Object owner, Object arg, byte index) {
        this.owner = owner;
        this.arg = arg;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 15) {
            ((RemoteConfigHelper) owner).start();
        }
    }
}
