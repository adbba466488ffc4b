/*
 * Static setters, one per method, assign MyProfileFragment's four injected fields: tracker,
 * rowBuilder, router and blockRouter. They write the fields directly from another class, so those
 * fields must stay non-private and non-final.
 */
package app.myprofile;

import dagger.MembersInjector;

import app.injection.ComplainCallbacks;

import app.navigation.Analytics;
import app.navigation.ProfileTagsBuilder;

import app.editors.BlockEditorRouter;

public abstract class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  public static void injectTracker(MyProfileFragment instance, Analytics tracker) {
    instance.tracker = tracker;
  }

  public static void injectRowBuilder(MyProfileFragment instance, ProfileTagsBuilder rowBuilder) {
    instance.rowBuilder = rowBuilder;
  }

  public static void injectRouter(MyProfileFragment instance, ComplainCallbacks router) {
    instance.router = router;
  }

  public static void injectBlockRouter(MyProfileFragment instance, BlockEditorRouter blockRouter) {
    instance.blockRouter = blockRouter;
  }
}
