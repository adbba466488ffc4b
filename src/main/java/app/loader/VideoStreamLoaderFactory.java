/*
 * Creates a VideoStreamLoader; blockList must still be injected before loading.
 */
package app.loader;

import android.content.Context;

import app.net.ApiClient;

public abstract class VideoStreamLoaderFactory {
    public static VideoStreamLoader create(int type, ApiClient api, Context context){return new VideoStreamLoader(type, api, context);}
}
