/*
 * Builds a DictionaryManager with no dependencies set; the members injector supplies them.
 */
package app.catalog;

import dagger.internal.Factory;

public abstract class DictionaryManagerFactory implements Factory<DictionaryManager> {
  public static DictionaryManager newInstance() {
    return new DictionaryManager();
  }
}
