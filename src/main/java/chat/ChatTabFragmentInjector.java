package chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that injects a tab of the chats section.
 */
@OriginatingElement(
    topLevelClass = ChatTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChatTabFragmentInjector {
  void injectChatTabFragment(ChatTabFragment fragment);
}
