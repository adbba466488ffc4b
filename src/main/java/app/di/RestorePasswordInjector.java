/*
 * Declares a Hilt entry point installed in the activity component. Its single method injects
 * dependencies into the new-password activity, and the annotations tie it to that activity class
 * through its originating element.
 */
package app.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterNewPasswordActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RestoreGooglePasswordEnterNewPasswordActivity.class
)
@GeneratedEntryPoint
public interface RestorePasswordInjector {

  void injectNewPasswordActivity(RestoreGooglePasswordEnterNewPasswordActivity newPasswordActivity);
}
