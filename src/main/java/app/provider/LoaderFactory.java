package app.provider;

import android.content.Context;

import javax.inject.Inject;

import app.block.BlockList;
import app.loader.TopStreamersLoader;
import app.loader.TopStreamersLoaderFactory;
import app.loader.TopStreamersLoaderInjector;
import app.net.ApiClient;

/**
 * Makes the top streamers lists' loaders, each with the app's ApiClient, context and block list.
 */
public class LoaderFactory {

    private final ApiClient apiClient;

    private final Context context;

    private final BlockList blockList;

    @Inject
    public LoaderFactory(ApiClient apiClient, Context context, BlockList blockList) {
        this.apiClient = apiClient;
        this.context = context;
        this.blockList = blockList;
    }

    /** Type 1 the richest streamers, 2 the most liked, 3 the most generous viewers. */
    public TopStreamersLoader create(int type) {
        TopStreamersLoader loader = TopStreamersLoaderFactory.create(type);
        TopStreamersLoaderInjector.injectApi(loader, apiClient);
        TopStreamersLoaderInjector.injectContext(loader, context);
        TopStreamersLoaderInjector.injectBlockList(loader, blockList);
        return loader;
    }
}
