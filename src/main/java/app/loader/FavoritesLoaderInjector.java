/*
 * Static setters that put the ApiClient and BlockList into a FavoritesLoader; load needs both.
 */
package app.loader;

import app.block.BlockList;
import app.net.ApiClient;

import dagger.MembersInjector;

public abstract class FavoritesLoaderInjector implements MembersInjector {
    public static void injectApi(FavoritesLoader instance, ApiClient api){ instance.api=api; }
    public static void injectBlockList(FavoritesLoader instance, BlockList list) { instance.blockList=list; }
}
