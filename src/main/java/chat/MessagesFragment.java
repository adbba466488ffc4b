/*
 * Builds the chats section's screen: a pager whose pages come from ChatTabsAdapter, tied to a tab
 * strip that labels each tab from a string array by position. It also subscribes to the
 * navigator's user events and opens a chat from each one. The observer is bound to the view's
 * lifecycle, so it ends with the view and is registered again in each new onViewCreated.
 */
package chat;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.chatlist.ChatTabsAdapter;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.photo.BaseFragment2;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.viewmodels.EventWrapper;

/**
 * The chats section (MESSAGES_TAG, the bottom menu's messages item): its lists as tabs (all,
 * online, favourites, blocked). A user event of the navigator (a push, a notice or a popup that
 * leads to a user's chat) opens that chat over it.
 */
public class MessagesFragment extends BaseFragment2 {

    @Override
    public String getTitle() {
        return getString(R.string.action_messages);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_messages, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager2 pager = view.findViewById(R.id.chat_tabs_pager);
        pager.setAdapter(new ChatTabsAdapter(this));
        // The array must list the titles in the adapter's page order, with at least one title per
        // page, or the lookup by position fails.
        String[] titles = getResources().getStringArray(R.array.chat_tab_titles);
        new TabLayoutMediator((TabLayout) view.findViewById(R.id.chat_tabs), pager,
                (tab, position) -> tab.setText(titles[position])).attach();
        // The host must be a UserHomeActivity; under any other activity the cast throws.
        FragmentNavigator navigator = ((UserHomeActivity) requireActivity()).fragmentNavigator;
        navigator.userEventsData.observe(getViewLifecycleOwner(), event -> openChat(navigator, (EventWrapper) event));
    }

    private void openChat(FragmentNavigator navigator, EventWrapper event) {
        Pair pair = (Pair) event.getContentIfNotHandled();
        // Only a pair whose first element is an OtherUser opens a chat; null content or any other
        // first element is ignored.
        if (pair != null && pair.first instanceof OtherUser) {
            ChatFragment chat = new ChatFragment();
            chat.setUser((OtherUser) pair.first);
            // The chat goes through the navigator under CHAT_TAG, not into this fragment's pager.
            navigator.showFragment(chat, FragmentTag.CHAT_TAG);
        }
    }
}
