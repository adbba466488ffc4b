/*
 * Two-tab screen of sticker sets: tab 0 lists sets that are not owned, and tab 1 lists owned sets
 * in sortPosition order, which the user can reorder by dragging. onCreateView builds both tabs and
 * their adapters, and bindPresenter then registers reloadStickerSets for change notifications.
 * Each reload, whether from onResume or from a notification, queries the database on a background
 * executor and posts the results to the UI handler, where the update methods replace each
 * adapter's items. The selected tab index survives recreation under "selected_tab_index".
 */
package app.stickers.ui;

import app.executor.BackgroundExecutor2;
import app.ui.UiHandler;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.activeandroid.sebbia.query.Select;
import com.woxthebox.draglistview.DragListView;

import dagger.hilt.android.AndroidEntryPoint;

import adapter.StickerSetAdapter;

import app.navigation.Analytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.zendavex.app.R;
import ru.zendavex.data.sticker.StickerSet;

@AndroidEntryPoint
public class StickerSetListFragment extends ListFragmentHiltBase {

    /**
     * Both are null until onCreateView runs, and loadStickerSets skips the query for any adapter
     * that is still null.
     */
    public StickerSetAdapter ownedStickerSetsAdapter, allStickerSetsAdapter;
    @Inject
    public Analytics stickerPresenter;
    private TabHost tabHost;

    /**
     * The same view id serves as the tab's content and as the DragListView that gets the new
     * adapter, and mode is passed to that adapter unchanged.
     */
    private StickerSetAdapter addStickerTab(int tabIndex,
                                                 String tabID,
                                                 int tabLayoutID,
                                                 int tabNameID,
                                                 int mode) {
        TabHost.TabSpec spec;
        spec = tabHost.newTabSpec(tabID);
        spec.setContent(tabLayoutID);
        spec.setIndicator(getActivity().getString(tabNameID));
        tabHost.addTab(spec);

        StickerSetAdapter stickerSetAdapter = new StickerSetAdapter(getActivity(), mode, this, imageLoader, fragmentNavigator);
        DragListView stickerListView = rootView.findViewById(tabLayoutID);
        stickerListView.getRecyclerView().setVerticalScrollBarEnabled(true);
        stickerListView.getRecyclerView().setContentDescription(getActivity().getString(tabNameID));
        stickerListView.setDragListListener(new DragListView.DragListListenerAdapter() {
            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                // A drop at the spot it started from writes nothing; otherwise each owned set is
                // renumbered 0, 1, 2… in its current adapter order and saved, so dragging the
                // third set to the top gives it 0 and moves the other two to 1 and 2.
                if (fromPosition != toPosition) {
                    int sortPosition = 0;
                    for (StickerSet stickerSet : ((List<StickerSet>) ownedStickerSetsAdapter.getItemList())) {
                        stickerSet.sortPosition = sortPosition++;
                        stickerSet.save();
                    }
                }
            }
        });
        stickerListView.setLayoutManager(new LinearLayoutManager(context));
        stickerListView.setAdapter(stickerSetAdapter, true);
        stickerListView.setCanDragHorizontally(false);
        return stickerSetAdapter;
    }


    private void updateAllStickerSets(final List<StickerSet> result) {
        // The post may run after the fragment has been removed, so results that arrive then are
        // dropped.
        if (isAdded()) {
            if (allStickerSetsAdapter != null) {
                // The adapter gets its own copy of the query result.
                allStickerSetsAdapter.setItemList(new ArrayList<>(result));
                allStickerSetsAdapter.notifyDataSetChanged();
            }
        }
    }

    private void updateOwnedStickerSets(final List<StickerSet> result) {
        if (isAdded() && allStickerSetsAdapter != null) {
            ownedStickerSetsAdapter.setItemList(new ArrayList<>(result));
            ownedStickerSetsAdapter.notifyDataSetChanged();
        }
    }

    private void loadStickerSets() {
        if (allStickerSetsAdapter != null) {
            // Runs on the background executor, so the database read stays off the UI thread.
            List<StickerSet> stickerSets = new Select().from(StickerSet.class).where("isOwned != ?", true).execute();
            // sets that are not owned are only listed for the Russian locale
            if (!"ru".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage())) {
                stickerSets.clear();
            }

            // The list is posted even when the locale check has emptied it, which clears the tab.
            UiHandler.UiHandler.post(() -> updateAllStickerSets(stickerSets));
        }

        if (ownedStickerSetsAdapter != null) {
            // The owned query is ordered by sortPosition, the order that drag-and-drop writes
            // back.
            List<StickerSet> oStickerSets = new Select().from(StickerSet.class).where("isOwned = ?", true).orderBy("sortPosition ASC").execute();
            UiHandler.UiHandler.post(() -> updateOwnedStickerSets(oStickerSets));
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public String getTitle() {
        // Without an activity getString has no resources to read, so no title is returned.
        if (getActivity() != null) {
            return getString(R.string.str_sticker_set_list_title);
        }
        return null;
    }

    @Override
    public void bindPresenter() {
        super.bindPresenter();
        // Every notification from stickerPresenter triggers a full reload of both lists.
        stickerPresenter.observeStickerSets(this::reloadStickerSets);
    }

    @Override
    public void reloadStickerSets() {
        // The load is handed to the background executor; the UI is updated later, through the
        // posts in loadStickerSets.
        BackgroundExecutor2.execute(this::loadStickerSets);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_sticker_set_list, null);

        tabHost = rootView.findViewById(android.R.id.tabhost);
        tabHost.setup();

        // Tab order is fixed: "all" is added first at index 0 with mode 0, and owned is added
        // second at index 1 with mode 1.
        allStickerSetsAdapter = addStickerTab(0,
                "sticker_set_list",
                R.id.sticker_set_list,
                R.string.str_sticker_set_list_all,
                0);

        ownedStickerSetsAdapter = addStickerTab(1,
                "my_sticker_set_list",
                R.id.my_sticker_set_list,
                R.string.str_sticker_set_list_my,
                1);

        // With no saved index the first tab is selected, so a new screen opens on "all".
        if (savedInstanceState != null && savedInstanceState.containsKey("selected_tab_index")) {
            int selectedTabIndex = savedInstanceState.getInt("selected_tab_index", 0);
            tabHost.setCurrentTab(selectedTabIndex);
        } else {
            tabHost.setCurrentTab(0);
        }

        // Applied after the current tab is set, so the colours match the restored selection.
        styleTabs(context, tabHost);

        final int tabPadding = getResources().getDimensionPixelSize(R.dimen.tiny_margin);
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i).setPadding(tabPadding, 0, tabPadding, 0);

            final TextView tv = tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            if (tv != null) {
                tv.setTextSize(14.0f);
            }
        }

        // The colours are applied again on every tab change, because styleTabs reads the current
        // tab only when it is called.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                styleTabs(context, tabHost);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are read again every time the screen comes back to the foreground.
        reloadStickerSets();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // tabHost stays null when the view was never created, and then no index is saved.
        if (tabHost != null) {
            savedInstanceState.putInt("selected_tab_index", tabHost.getCurrentTab());
        }
    }
}
