/*
 * Hilt entry point in the fragment component whose inject method fills the injected fields of a
 * ResetPasswordFragment instance.
 */
package app.resetpassword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ResetPasswordFragment.class
)
@GeneratedEntryPoint
public interface FragmentInjector {
  void inject(ResetPasswordFragment fragment);
}
