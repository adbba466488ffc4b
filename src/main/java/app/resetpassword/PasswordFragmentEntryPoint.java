/*
 * Injection entry point in the fragment component; HiltFragmentBaseOne casts its component to this
 * interface and passes itself to injectPasswordFragment.
 */
package app.resetpassword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PasswordHostFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface PasswordFragmentEntryPoint {
    void injectPasswordFragment(PasswordHostFragment passwordHostFragment);
}
