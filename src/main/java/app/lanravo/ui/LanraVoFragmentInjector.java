package app.lanravo.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects LanraVoFragment's fields from the fragment component.
 */
@OriginatingElement(
        topLevelClass = LanraVoFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public abstract interface LanraVoFragmentInjector {
  void injectFragment(LanraVoFragment fragment);
}
