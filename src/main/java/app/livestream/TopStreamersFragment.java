/*
 * Shows a paged, pull-to-refresh RecyclerView of top streamers, with three toggles acting as a
 * single-choice type selector for types 1, 2 and 3. onViewCreated builds the loader and adapter
 * for the current type, wires the toggles and starts loading. requestLoad runs
 * TopStreamersLoader.load on the background runner, and TopStreamersLoadCallback posts the results
 * back through the main-thread handler to the adapter. Scrolling fetches the next page, while
 * refresh, a type change, or a tab shown with StreamTopTabFragment.needsRefresh set restarts from
 * page 0. User updates from the activity-scoped ComplainViewModel are passed to the adapter.
 */
package app.livestream;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.hilt.android.AndroidEntryPoint;

import app.complain.ComplainViewModel;

import app.factory.ViewModelFactory;

import app.adapter.TopStreamersAdapter;

import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.view.EndlessScrollListener;
import ru.zendavex.viewmodels.EventWrapper;

import app.attrs.BackgroundExecutor;

import app.loader.TopStreamersLoader;

import app.provider.LoaderFactory;

@AndroidEntryPoint
public class TopStreamersFragment extends StreamBaseFragment {

    /**
     * Created in onViewCreated; requestLoad sets its page field to 0 on a reset.
     */
    private TopStreamersLoader dataLoader;

    public Context context;

    public BackgroundExecutor runner;

    public ViewModelFactory viewModelFactory;

    public LoaderFactory loaderFactory;

    /**
     * Public so TopStreamersLoadCallback can push loaded items into it; null until onViewCreated.
     */
    public TopStreamersAdapter adapter;

    SwipeRefreshLayout refreshLayout;

    private RecyclerView topList;

    private LinearLayoutManager layoutManager;

    /**
     * Package-private, like refreshLayout and loading, so TopStreamersLoadCallback can reset it
     * after a reset load.
     */
    EndlessScrollListener scrollListener;

    /**
     * Set true when a load is queued and cleared by the callback or startLoading. In this class it
     * is read only by the log line in onTypeChecked.
     */
    boolean loading = false;

    /**
     * Current type, 1 to 3, matching the first, second and third toggle. The loader and adapter
     * are created with it and later told of changes through setType.
     */
    private int selectedType = 1;

    private ToggleButton firstTypeButton;

    private ToggleButton secondTypeButton;

    private ToggleButton thirdTypeButton;

    private CompoundButton.OnCheckedChangeListener checkedListener;

    /**
     * True for the duration of onCheckedChanged. onTypeChecked reloads only while it is set, and a
     * nested call would skip resetTypeButtons.
     */
    private boolean changing;

    private ComplainViewModel viewModel;

    /**
     * Sets the inherited lazyLoad flag before any lifecycle callback runs.
     */
    public TopStreamersFragment() {
        lazyLoad = true;
    }

    /**
     * reset true restarts from page 0, as on pull-to-refresh or a type change; false fetches the next
     * page. The load runs on runner.
     */
    private void requestLoad(boolean reset) {
        loading = true;
        if (reset) {
            // Only the page is reset here; the callback later passes reset to updateItems and
            // resets the scroll listener.
            dataLoader.page = 0;
        }
        // The lambda captures reset and passes it through loadViews to the callback, so the
        // callback knows whether this load was a reset.
        runner.execute(() -> loadViews(reset));
    }

    /**
     * Stores sectionNumber under arg_page_number; nothing in this class reads that argument back.
     */
    public static TopStreamersFragment newInstance(int sectionNumber) {
        TopStreamersFragment fragment = new TopStreamersFragment();
        Bundle args = new Bundle();
        args.putInt("arg_page_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignored while the adapter has not been created.
     */
    private void updateAdapterUser(OtherUser user) {
        if (adapter != null) {
            adapter.updateUser(user);
        }
    }

    private void setTypeListener(ToggleButton button, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(listener);
    }

    /**
     * Listeners are detached first so unchecking the other toggles does not re-enter
     * onCheckedChanged, then reattached. selectedButton keeps its state. Example: clicking the
     * second toggle silently unchecks the first and third.
     */
    private void resetTypeButtons(ToggleButton selectedButton) {
        firstTypeButton.setOnCheckedChangeListener(null);
        secondTypeButton.setOnCheckedChangeListener(null);
        thirdTypeButton.setOnCheckedChangeListener(null);
        if (selectedButton != firstTypeButton) {
            firstTypeButton.setChecked(false);
        }
        if (selectedButton != secondTypeButton) {
            secondTypeButton.setChecked(false);
        }
        if (selectedButton != thirdTypeButton) {
            thirdTypeButton.setChecked(false);
        }
        firstTypeButton.setOnCheckedChangeListener(checkedListener);
        secondTypeButton.setOnCheckedChangeListener(checkedListener);
        thirdTypeButton.setOnCheckedChangeListener(checkedListener);
    }

    // Unchecking the active type is undone, so one type always stays selected
    private void onTypeChecked(ToggleButton button) {
        if (button == firstTypeButton) {
            // Entered when this toggle became checked, which selects type 1, or when it was
            // unchecked while another type is active, which does nothing. The else branch is an
            // uncheck of the active type.
            if (button.isChecked() || selectedType != 1) {
                if (button.isChecked()) {
                    selectedType = 1;
                    dataLoader.setType(1);
                    adapter.setType(1);
                }
            }
            else {
                // The listener is detached around setChecked(true) so restoring the check does not
                // call back, and the return skips the reload.
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(checkedListener);
                return;
            }
        }
        else if (button == secondTypeButton) {
            // Same rules as the first toggle, for type 2; the third branch does the same for type
            // 3.
            if (button.isChecked() || selectedType != 2) {
                if (button.isChecked()) {
                    selectedType = 2;
                    dataLoader.setType(2);
                    adapter.setType(2);
                }
            }
            else {
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(checkedListener);
                return;
            }
        }
        else if (button == thirdTypeButton) {
            if (button.isChecked() || selectedType != 3) {
                if (button.isChecked()) {
                    selectedType = 3;
                    dataLoader.setType(3);
                    adapter.setType(3);
                }
            }
            else {
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(checkedListener);
                return;
            }
        }
        // Reloads only for a newly checked toggle during a click. Example: checking the third
        // toggle sets type 3 on loader and adapter, then reload requests page 0.
        if (changing && button.isChecked()) {
            button.invalidate();
            Log.v("TEST", "currentTypeSelected:" + selectedType + " isLoading:" + loading);
            reload();
        }
    }

    /**
     * Runs on runner's thread; the callback gets this fragment and the reset flag.
     */
    private void loadViews(boolean reset) {
        dataLoader.load(new TopStreamersLoadCallback(this, reset));
    }

    private void onRefresh() {
        reload();
    }

    /**
     * Shared handler for all three toggles; changing is cleared afterwards so the next click again
     * resets the other buttons.
     */
    private void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ToggleButton clickedButton = (ToggleButton) button;
        if (!changing) {
            changing = true;
            resetTypeButtons(clickedButton);
        }
        onTypeChecked(clickedButton);
        changing = false;
    }

    /**
     * Events with null content are ignored; any other content is cast to OtherUser, so a different
     * payload type would throw ClassCastException.
     */
    private void onViewModelChanged(EventWrapper eventWrapper) {
        if (eventWrapper.getContent() != null) {
            updateAdapterUser((OtherUser) eventWrapper.getContent());
        }
    }

    public void reload() {
        requestLoad(true);
    }

    @Override
    public void refreshView() {
    }

    /**
     * Returns null when not attached, since getString needs the host context.
     */
    @Override
    public String getTitle() {
        if (getActivity() != null) {
            return getString(R.string.str_video_stream_top_streamers_title);
        }
        return null;
    }

    /**
     * Called from onViewCreated once the list and layout manager exist. Installs an endless-scroll
     * listener with a visible threshold of 20 that requests the next page, and queues the first
     * load.
     */
    @Override
    public void startLoading() {
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                TopStreamersFragment.this.requestLoad(false);
            }
        };
        scrollListener.setVisibleThreshold(20);
        // refreshLayout is assigned in onViewCreated before this call, so the first
        // requestLoad(false) runs from the loader's current page without a reset.
        if (refreshLayout != null) {
            requestLoad(false);
        }
        // Cleared right after the first load is queued, without waiting for its callback.
        loading = false;
        topList.addOnScrollListener(scrollListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with no parent, so root layout parameters from the XML are not applied.
        rootView = inflater.inflate(R.layout.fragment_top_streamers, null);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loader and adapter are both built for selectedType, which is 1 on first creation; the
        // adapter comes from viewModelFactory.create and receives this fragment.
        dataLoader = loaderFactory.create(selectedType);
        adapter = viewModelFactory.create(context, selectedType, this);

        topList = rootView.findViewById(R.id.views_most_rich);
        topList.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        topList.setLayoutManager(layoutManager);

        refreshLayout = rootView.findViewById(R.id.views_top_list_container);
        refreshLayout.setOnRefreshListener(() -> onRefresh());

        firstTypeButton = rootView.findViewById(R.id.radio_top_type_0);
        secondTypeButton = rootView.findViewById(R.id.radio_top_type_1);
        thirdTypeButton = rootView.findViewById(R.id.radio_top_type_2);

        // Checked before any listener is attached, so this initial state starts no load;
        // startLoading below does the first one.
        firstTypeButton.setChecked(true);

        checkedListener = (buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked);

        setTypeListener(firstTypeButton, checkedListener);
        setTypeListener(secondTypeButton, checkedListener);
        setTypeListener(thirdTypeButton, checkedListener);

        startLoading();

        // Scoped to the activity, so user events are shared with other fragments of it; observing
        // with the view lifecycle stops delivery once the view is destroyed.
        viewModel = new ViewModelProvider(requireActivity()).get(ComplainViewModel.class);
        viewModel.userEvent.observe(getViewLifecycleOwner(), eventWrapper -> onViewModelChanged(eventWrapper));
    }

    /**
     * Reloads only once the view exists (dataLoader is set in onViewCreated) and the static
     * needsRefresh flag is set. The flag is then cleared, so one visit consumes it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && dataLoader != null && StreamTopTabFragment.needsRefresh) {
            reload();
            StreamTopTabFragment.needsRefresh = false;
        }
    }
}
