/*
 * A static factory that returns a new PushEventHandler on each call, with none of its fields set.
 */
package app.navigation;

import dagger.internal.Factory;

public abstract class ProfileTagsBuilderFactory implements Factory<PushEventHandler> {
  public static PushEventHandler newInstance() {
    return new PushEventHandler();
  }
}
