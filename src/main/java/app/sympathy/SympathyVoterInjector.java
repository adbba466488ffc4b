/*
 * Static member-injection helpers that assign the API client, MainHandler and BackgroundExecutor
 * to a SympathyVoter's public fields. All three must run before voteSympathy, which uses the
 * executor, client and handler.
 */
package app.sympathy;

import dagger.MembersInjector;

import app.attrs.BackgroundExecutor;
import app.net.ApiClient;
import app.textwatch.MainHandler;

public abstract class SympathyVoterInjector implements MembersInjector {

    public static void injectApiClient(SympathyVoter instance, ApiClient apiClient){
        instance.apiClient = apiClient;
    }

    public static void injectHandler(SympathyVoter instance, MainHandler mainHandler){
        instance.handler = mainHandler;
    }

    public static void injectExecutor(SympathyVoter instance, BackgroundExecutor executor){
        instance.executor = executor;
    }
}
