package unnamed;

/**
 * An object the component makes on first use and keeps.
 */
public interface LazyValue<T> extends dagger.Lazy<T> {
}
