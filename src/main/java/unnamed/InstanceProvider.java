package unnamed;

/**
 * Hands out an object the component makes.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
