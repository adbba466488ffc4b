package profile.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so the fragment's generated component can be cast to this
 * interface; OriginatingElement ties it to BaseEditTextFragment.
 */
@OriginatingElement(topLevelClass = BaseEditTextFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface BaseEditTextFragmentInjector {
  // Hilt entry point used by HiltBaseFragment.inject for field injection.
  void injectBaseEditTextFragment(BaseEditTextFragment baseEditTextFragment);
}
