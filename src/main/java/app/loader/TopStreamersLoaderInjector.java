/*
 * Static setters that fill a TopStreamersLoader's api, context and blockList; load needs all three
 * for the request, the error text and the user filter.
 */
package app.loader;

import android.content.Context;

import app.block.BlockList;
import app.net.ApiClient;

import dagger.MembersInjector;

public abstract class TopStreamersLoaderInjector implements MembersInjector {
    public static void injectApi(TopStreamersLoader instance, ApiClient api){ instance.api=api; }
    public static void injectContext(TopStreamersLoader instance, Context context) { instance.context=context; }
    public static void injectBlockList(TopStreamersLoader instance, BlockList blockList) { instance.blockList=blockList; }
}
