package chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that injects the 1:1 chat screen.
 */
@OriginatingElement(
    topLevelClass = ChatFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChatFragmentInjector {
  void injectChatFragment(ChatFragment fragment);
}
