/*
 * Creates a bare FavoritesLoader whose api and blockList are still unset.
 */
package app.loader;

import dagger.internal.Factory;

public abstract class FavoritesLoaderFactory implements Factory {
    public static FavoritesLoader create(){return new FavoritesLoader();}
}
