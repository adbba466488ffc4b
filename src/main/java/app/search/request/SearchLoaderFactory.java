/*
 * Static helper that builds a SearchLoader, passing all four arguments straight to its
 * constructor, which loads the filter at once.
 */
package app.search.request;

import app.catalog.AppPreferences;
import app.search.filter.DefaultFilterProvider;

public abstract class SearchLoaderFactory {
  public static SearchLoader create(String screen, int requestType, AppPreferences storage,
      DefaultFilterProvider defaultFilter) {
    return new SearchLoader(screen, requestType, storage, defaultFilter);
  }
}
