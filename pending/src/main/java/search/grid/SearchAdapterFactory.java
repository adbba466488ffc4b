/*
 * Builds a bare SearchAdapter with none of its dependencies injected.
 */
package search.grid;

import dagger.internal.Factory;

public abstract class SearchAdapterFactory implements Factory<SearchAdapter> {

    public static SearchAdapter create() {
        return new SearchAdapter();
    }
    
}
