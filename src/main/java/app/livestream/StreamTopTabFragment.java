package app.livestream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.hilt.android.AndroidEntryPoint;

import ru.zendavex.app.R;

/**
 * The top streamers section opened from the streams list: it holds the top streamers page.
 */
@AndroidEntryPoint
public class StreamTopTabFragment extends StreamBaseFragment {

    /**
     * Set when a favourite changed in a list; the top page reloads when it is shown again and
     * clears it.
     */
    public static boolean needsRefresh = false;

    @Override
    public String getTitle() {
        return getActivity() != null ? getString(R.string.str_video_streaming_title) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_stream_top_tab, null);
        if (getChildFragmentManager().findFragmentById(R.id.stream_top_page) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.stream_top_page, TopStreamersFragment.newInstance(0))
                    .commitAllowingStateLoss();
        }
        return rootView;
    }
}
