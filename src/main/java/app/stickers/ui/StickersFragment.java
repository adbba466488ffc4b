/*
 * Grid of the stickers in one set, looked up by id in DictionaryManager.stickerSetsById, with an
 * optional purchase panel. The caller sets the id, display mode, cache, listener and initial page,
 * and onViewCreated reads them to build a four-column grid. In mode 1 the panel shows the set's
 * name, cover and a buy button, and a click sends the set id and cost to the payment controller.
 * In any other mode the panel is hidden and the root padding is removed. The id and mode are saved
 * with the instance state, and when the view is destroyed the adapter is released and the cache is
 * dropped.
 */
package app.stickers.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.data.PaymentController;
import app.data.BillingHelper;
import app.data.PaymentService;

import adapter.StickerAdapter;

import cache.StickerCache;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.http.message.BasicNameValuePair;

import ru.zendavex.app.R;
import ru.zendavex.data.sticker.StickerSet;

import app.catalog.DictionaryManager;

@AndroidEntryPoint
public class StickersFragment extends StickersFragmentHiltBase {

    private int stickerSetId;
    private RecyclerView stickersRecyclerView;
    private StickerCache stickerCache;
    private int displayMode = 0;
    public StickerAdapter stickerSetAdapter;

    @Inject
    public BillingHelper paymentTarget;
    @Inject
    public PaymentController paymentService;

    /**
     * Both values go out as strings: "id" comes from the stickerSetId field and "sticker_cost"
     * from the set's cost.
     */
    private void purchaseStickerSet(StickerSet stickerSet, View view) {

        if (isReady()) {
            ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("id", String.valueOf(stickerSetId)));
            params.add(new BasicNameValuePair("sticker_cost", String.valueOf(stickerSet.cost)));
            paymentService.launchServiceWithList(paymentTarget, PaymentService.PAYMENT_SERVICE_STICKS, params);
            setBusy(false);
        }
    }

    public StickersFragment() {
        // The Hilt base reads this flag in onAttach(Context) and passes it to setHasOptionsMenu.
        this.hasOptionsMenu = true;
    }

    @Override
    public void releaseResources() {

        // Called through the base's onDestroyView; after it runs, the cache stays null until
        // setStickerCache is called again.
        if (stickerSetAdapter != null) {
            stickerSetAdapter.release();
        }

        stickerCache = null;
    }

    @Override
    public String getTitle() {
        // Only the purchase mode has a title of its own.
        if (getActivity() != null && displayMode == 1) {
            return getString(R.string.str_sticker_set_list_buy_title);
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getActivity() != null && newConfig != null) {
            if (stickersRecyclerView != null) {
                // On any configuration change while attached, the four-column grid is replaced
                // with a vertical two-column staggered layout.
                stickersRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_stickers, null);

        // Saved values override what the setters stored, and only when "sticker_set_id" was saved;
        // mode falls back to 0 when its key is missing.
        if (savedInstanceState != null && savedInstanceState.containsKey("sticker_set_id")) {
            stickerSetId = savedInstanceState.getInt("sticker_set_id", 1);
            displayMode = savedInstanceState.getInt("mode", 0);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass runs, so releaseResources, which runs from
        // super.onDestroyView, finds no grid still held.
        stickersRecyclerView = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("sticker_set_id", stickerSetId);
        savedInstanceState.putInt("mode", displayMode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If the set is not in the map, the grid gets no adapter and stays empty, but the
        // visibility of the purchase panel below is still set.
        StickerSet stickerSet = (StickerSet) DictionaryManager.stickerSetsById.get(stickerSetId);

        stickersRecyclerView = rootView.findViewById(R.id.stickers_list);
        stickersRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));

        if (stickerSet != null) {
            stickerSetAdapter = new StickerAdapter(new ArrayList<>(stickerSet.stickerSetMap.values()), displayMode, stickerCache, imageLoader);
            stickerSetAdapter.setListener(listener);
            // initialPage counts rows of four, so page 3 scrolls to item 12, the first item of the
            // fourth row.
            stickersRecyclerView.scrollToPosition(initialPage * 4);
            stickersRecyclerView.setAdapter(stickerSetAdapter);
            stickersRecyclerView.setItemAnimator(null);

            // mode 1 shows the set's cover and the purchase button
            if (displayMode == 1) {
                TextView stickerSetName = rootView.findViewById(R.id.sticker_set_name);
                stickerSetName.setText(stickerSet.stickerSetName);

                ImageView stickerSetCover = rootView.findViewById(R.id.sticker_set_cover);
                imageLoader.loadImageFromResource(stickerSet.getStickerSetImageURL(), stickerSetCover,
                        R.drawable.stub_default_photo, 300, null, null, 5, 0, 0);

                Button buyStickerSet = rootView.findViewById(R.id.buy_sticker_set);
                // A set that costs nothing shows the free-premium label instead of the buy label,
                // but the same purchase handler is attached either way.
                buyStickerSet.setText(stickerSet.cost > 0 ? R.string.str_sticker_set_list_buy : R.string.str_earn_premium_for_free);
                buyStickerSet.setOnClickListener((view1) -> purchaseStickerSet(stickerSet, view1));
            } else {
                rootView.findViewById(R.id.stickers_root).setPadding(0, 0, 0, 0);
            }
        }

        // The panel is visible only in mode 1; in every other mode it takes up no space.
        rootView.findViewById(R.id.buy_sticker_container).setVisibility((displayMode == 1) ? View.VISIBLE : View.GONE);
    }

    /**
     * Like the setters that follow, this is read in onViewCreated, so it has to be called before
     * the view is created to take effect.
     */
    public void setStickerSetId(int stickerSetId) {
        this.stickerSetId = stickerSetId;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setStickerCache(StickerCache stickerCache) {
        this.stickerCache = stickerCache;
    }

    /** Shown inside another screen (the chat's sticker panel) rather than on its own. */
    public boolean embedded;
    /** Sends the sticker a click in the grid picks; null where the grid only shows the set. */
    private stickers.StickerAdapter.Listener listener;

    public void setListener(stickers.StickerAdapter.Listener listener) {
        this.listener = listener;
    }

    /** The grid's row of four the panel opens at. */
    private int initialPage;

    public void setInitialPage(int page) {
        this.initialPage = page;
    }
}
