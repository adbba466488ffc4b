/*
 * Builds a SympathyPageFragment through its no-argument constructor, which enables instance
 * retention.
 */
package sympathy;

import dagger.internal.Factory;

public abstract class SympathyPageFragmentFactory implements Factory<SympathyPageFragment> {
  public static SympathyPageFragment newInstance() {
    return new SympathyPageFragment();
  }
}
