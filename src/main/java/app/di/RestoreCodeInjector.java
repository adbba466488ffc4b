/*
 * Declares a Hilt entry point installed in the activity component. Its single method injects
 * dependencies into the enter-code activity, and the annotations tie it to that activity class.
 */
package app.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterCodeActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RestoreGooglePasswordEnterCodeActivity.class
)
@GeneratedEntryPoint
public interface RestoreCodeInjector {

  void injectCodeActivity(RestoreGooglePasswordEnterCodeActivity codeActivity);
}
