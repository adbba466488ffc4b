/*
 * Hilt entry point installed in FragmentComponent. Its single method fills the @Inject fields of
 * an existing SympathyFragment.
 */
package sympathy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SympathyFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SympathyFragmentInjector {
    void injectSympathyFragment(SympathyFragment sympathyFragment);
}
