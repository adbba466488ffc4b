/*
 * Static helper that builds a SympathyFragment with its constructor, without filling its injected
 * fields.
 */
package sympathy;

import dagger.internal.Factory;

public abstract class SympathyFragmentFactory implements Factory {
    public static SympathyFragment create() {
        return new SympathyFragment();
    }
}
