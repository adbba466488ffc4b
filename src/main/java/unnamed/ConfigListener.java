package unnamed;

/**
 * What remote config hands its values on to once they are fetched: the dictionary manager.
 */
public interface ConfigListener {
}
