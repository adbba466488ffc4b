/*
 * Declares a Hilt entry point installed in the activity component. Its single method injects
 * dependencies into the enter-login activity, and the annotations tie it to that activity class.
 */
package app.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterLoginActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RestoreGooglePasswordEnterLoginActivity.class
)
@GeneratedEntryPoint
public interface RestoreLoginInjector {

  void injectLoginActivity(RestoreGooglePasswordEnterLoginActivity loginActivity);
}
