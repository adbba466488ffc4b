/*
 * Static setters that give a StreamListLoader the ApiClient for requests and the Context used for
 * its error message.
 */
package app.loader;

import android.content.Context;

import app.net.ApiClient;

import dagger.MembersInjector;

public abstract class StreamListLoaderInjector implements MembersInjector {
    public static void injectApi(StreamListLoader instance, ApiClient api){ instance.api=api; }
    public static void injectContext(StreamListLoader instance, Context context) { instance.context=context; }
}
