/*
 * Builds a FilterViewModel through its no-argument constructor.
 */
package app.viewmodels.blocks;

import dagger.internal.Factory;

public abstract class FilterViewModelFactory implements Factory {
  public static FilterViewModel newInstance() {
    return new FilterViewModel();
  }
}
