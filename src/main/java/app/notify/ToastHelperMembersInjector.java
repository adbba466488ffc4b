/*
 * Sets ToastHelper's context and handler after construction. Both are needed before any toast
 * method is called.
 */
package app.notify;

import android.content.Context;

import dagger.MembersInjector;

import app.textwatch.MainHandler;

public abstract class ToastHelperMembersInjector implements MembersInjector<ToastHelper> {
  public static void injectContext(ToastHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectHandler(ToastHelper instance, MainHandler handler) {
    instance.handler = handler;
  }
}
