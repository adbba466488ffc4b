/*
 * Builds a LikesPageFragment through its no-argument constructor, which enables instance
 * retention.
 */
package sympathy;

import dagger.internal.Factory;

public abstract class LikesPageFragmentFactory implements Factory<LikesPageFragment> {
  public static LikesPageFragment newInstance() {
    return new LikesPageFragment();
  }
}
