package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Where the emoji font is loaded: the executor is set under lock before loading starts.
 */
public class FontMetadataLoader {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;
}
