package unnamed;

/**
 * Marks the object that carries the app's start-up configuration (the application).
 */
public interface AppConfigProvider {
}
