/*
 * Shows sticker sets from the local ActiveAndroid table in two tabs: sets whose isOwned flag is
 * not true in the first, owned sets in the second. Each tab hosts a DragListView with its own
 * StickerSetListAdapter, and updateUI reloads both adapters from the database on resume and after
 * the back-event sync. Drag-reordering writes the owned sets' order back as sortPosition, which
 * the owned-set query sorts by. The selected tab survives recreation through the
 * "selected_tab_index" key in the saved-state bundle.
 */
package ru.zendavex.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.activeandroid.sebbia.query.Select;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.adapter.StickerSetListAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.sticker.StickerSet;
import ru.zendavex.utill.LPAsyncTask;

public class StickerSetFragment extends BaseFragment {
    private static final String TAG = "StickerSetFragment";
    /**
     * Both adapters are assigned in onCreateView and stay null before it, which is why updateUI
     * checks each one.
     */
    public StickerSetListAdapter stickerSetAdapter;
    public StickerSetListAdapter myStickerSetAdapter;

    private TabHost tabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is kept in the inherited root field, which addTabSpec later searches
        // for the list views, so it must be set before the tabs are added.
        root = inflater.inflate(R.layout.fragment_sticker_set_list, null);
        UserHomeActivity.currentInflatedRoot = root;
        UserHomeActivity.getInstance().recreateMenuIndicator();
        tabs = (TabHost) root.findViewById(android.R.id.tabhost);
        // A TabHost found with findViewById must have setup() called before addTab, or adding tabs
        // fails.
        tabs.setup();

        // The last argument is the adapter mode: 0 for the list of sets that are not owned and 1
        // for the owned list.
        stickerSetAdapter = addTabSpec(0, "sticker_set_list", R.id.sticker_set_list, R.string.str_sticker_set_list_all, 0);
        myStickerSetAdapter = addTabSpec(1, "my_sticker_set_list", R.id.my_sticker_set_list, R.string.str_sticker_set_list_my, 1);

        // Falls back to the first tab when there is no saved state or it lacks the key.
        if (savedInstanceState != null && savedInstanceState.containsKey("selected_tab_index")) {
            tabs.setCurrentTab(savedInstanceState.getInt("selected_tab_index", 0));
        } else {
            tabs.setCurrentTab(0);
        }
        // The style is applied once the tabs exist and again on every tab change below, so the
        // selected tab's look follows the selection.
        LPApplication.getInstance().setUpTabsStyle(tabs);
        int padding = ((int) getResources().getDimensionPixelSize(R.dimen.tiny_margin));

        // Gives every tab indicator small side padding and a 10sp title; indicators without a
        // standard title view keep their text size.
        for (int i = 0; i < tabs.getTabWidget().getChildCount(); i++) {
            tabs.getTabWidget().getChildAt(i).setPadding(padding, 0, padding, 0);
            TextView tv = (TextView) tabs.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            if (tv != null) tv.setTextSize(10);
        }

        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                LPApplication.getInstance().setUpTabsStyle(tabs);
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    /**
     * Adds one tab whose content is the DragListView with the given id, then binds a new adapter
     * to that same view; the index argument is not read.
     */
    private StickerSetListAdapter addTabSpec(int index, String tag, int resId, int title, int mode) {
        final TabHost.TabSpec tabSpec = tabs.newTabSpec(tag);
        tabSpec.setContent(resId);
        tabSpec.setIndicator(getActivity().getString(title));
        tabs.addTab(tabSpec);
        final StickerSetListAdapter stickerSetAdp = new StickerSetListAdapter(this.getActivity(), mode, this);
        DragListView dragListView = (DragListView) root.findViewById(resId);
        dragListView.getRecyclerView().setVerticalScrollBarEnabled(true);
        dragListView.setDragListListener(new DragListView.DragListListenerAdapter() {
            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                // A drag that ends where it began changes nothing, so no rows are written.
                if (fromPosition != toPosition) {
                    int i = 0;
                    // Renumbers the owned-set adapter's items 0, 1, 2… in their current order and
                    // saves each row; for example, dragging the third item to the top gives it 0
                    // and moves the former first two to 1 and 2. The field is read when the drag
                    // ends, after both tabs are built.
                    for(final StickerSet set: myStickerSetAdapter.getItemList()) {
                        set.sortPosition = i++;
                        set.save();
                    }
                }
            }
        });
        dragListView.setLayoutManager(new LinearLayoutManager(getContext()));
        dragListView.setAdapter(stickerSetAdp, true);
        // Limits dragging to vertical moves.
        dragListView.setCanDragHorizontally(false);
        return stickerSetAdp;
    }

    @Override
    public void onBackEvent() {
        // Runs the profile sync off the main thread with the application context, so it does not
        // depend on the fragment being attached.
        new LPAsyncTask<Void, Void, LPResponse>(LPApplication.getInstance()) {
            @Override
            protected void onPreExecute() {
                this.showDialog = false;
                super.onPreExecute();
            }

            @Override
            protected LPResponse doInBackground(Void... params) {
                LPResponse resp = new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed), "");
                // Saves a changed profile first; the second check means the user is reloaded only
                // if that save cleared the changed flag, and otherwise the default -1
                // internet-error response is returned.
                if (LPApplication.getInstance().isProfileChanged()) {
                    UserHomeActivity.getInstance().saveProfileSync();
                }
                if (!LPApplication.getInstance().isProfileChanged()) {
                    resp = LPApplication.getInstance().getAccountService().initUser();
                }
                return resp;
            }

            @Override
            protected void onPostExecute(LPResponse response) {
                super.onPostExecute(response);
                // Refreshes both lists once the background work finishes, whatever the response.
                updateUI();
            }
        }.executeInThreadPool();

    }

    @Override
    public void updateUI() {
        if (stickerSetAdapter != null) {
            // Everything whose isOwned is not true goes to the first tab.
            final List<StickerSet> stickerSetList = new Select().from(StickerSet.class).where("isOwned != ?", true).execute();
            // Sticker sets that are not owned are listed only for the Russian locale
            Log.v("TEST", "locale:" + LPApplication.getInstance().currentLocale.getLanguage());
            if (!"ru".equals(LPApplication.getInstance().currentLocale.getLanguage())) stickerSetList.clear();
            // Each adapter gets its own list copy, and notifyDataSetChanged redraws the view.
            stickerSetAdapter.setItemList(new ArrayList(stickerSetList));
            stickerSetAdapter.notifyDataSetChanged();
        }
        if (myStickerSetAdapter != null) {
            // Ascending sortPosition reproduces the order last saved by the drag listener.
            final List<StickerSet> myStickerSetList = new Select().from(StickerSet.class).where("isOwned = ?", true).orderBy("sortPosition ASC").execute();
            myStickerSetAdapter.setItemList(new ArrayList(myStickerSetList));
            myStickerSetAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // tabs is null if the view was never created, so nothing is saved then.
        if (tabs != null) {
            outState.putInt("selected_tab_index", tabs.getCurrentTab());
        }
    }

    @Override
    public String getActionBarTitle() {
        if (getActivity() != null) {
            return getString(R.string.str_sticker_set_list_title);
        }
        // Returns null while the fragment is detached, because getString needs an activity.
        return null;
    }

    @Override
    public void cleanUp() {
    }
}
