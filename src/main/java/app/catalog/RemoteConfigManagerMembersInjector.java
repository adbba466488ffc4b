/*
 * Static setters that assign the manager's public collaborators. taskRunner must be set before
 * start, which hands setUp to it, and toaster before logFlag shows a toast in debug mode.
 */
package app.catalog;

import dagger.MembersInjector;

import app.attrs.BackgroundExecutor;
import app.notify.ToastHelper;
import app.textwatch.MainHandler;

public abstract class RemoteConfigManagerMembersInjector implements MembersInjector
{

    public static void injectTaskRunner(RemoteConfigManager instance, BackgroundExecutor taskRunner) {
        instance.taskRunner = taskRunner;
    }

    public static void injectMainHandler(RemoteConfigManager instance, MainHandler mainHandler) {
        instance.mainHandler = mainHandler;
    }

    public static void injectToaster(RemoteConfigManager instance, ToastHelper toaster) {
        instance.toaster = toaster;
    }
}
