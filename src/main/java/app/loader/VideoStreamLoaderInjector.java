/*
 * Static setters for the fields the constructor does not take: userApi, and the blockList that
 * load filters against.
 */
package app.loader;

import app.block.BlockList;
import app.catalog.RemoteConfigManager;

import dagger.MembersInjector;

public abstract class VideoStreamLoaderInjector implements MembersInjector {
    public static void injectUserApi(VideoStreamLoader instance, RemoteConfigManager api){ instance.userApi=api; }
    public static void injectBlockList(VideoStreamLoader instance, BlockList list) { instance.blockList=list; }
}
