package app.dating;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component: fills the dating game's injected fields.
 */
@OriginatingElement(topLevelClass = DatingCardFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DatingCardFragmentInjector {
    void injectDatingCardFragment(DatingCardFragment fragment);
}
