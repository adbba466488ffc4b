/*
 * Holds a static method that returns at once with no effect.
 */
package app.attrs;

public abstract class NoOpHelper {

    public static void doNothing(){
    }

}
