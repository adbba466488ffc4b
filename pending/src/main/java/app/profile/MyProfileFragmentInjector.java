/*
 * Hilt entry point installed in FragmentComponent; HiltProfileBaseFragment.inject casts the
 * generated component to it and calls injectMyProfileFragment once per instance.
 */
package app.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MyProfileFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MyProfileFragmentInjector {
 void injectMyProfileFragment(MyProfileFragment fragment);
}
