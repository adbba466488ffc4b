/*
 * Shows the stickers of one set in a staggered grid, looking the set up by id in
 * LPApplication.stickerSetMap. Callers pick the set and the mode through the setters before the
 * view is built. In buy mode the screen also shows the set's name, its cover and a button that
 * sends a payment request. onSaveInstanceState stores the id and the mode so that a recreated
 * fragment can rebuild the same screen.
 */
package ru.zendavex.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

import ru.zendavex.adapter.StickersAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.sticker.IStickerSend;
import ru.zendavex.data.sticker.StickerSet;

public class StickersFragment extends BaseFragment {
    private static final String TAG = StickersFragment.class.getSimpleName();

    /**
     * Key into LPApplication.stickerSetMap; it must be set through setStickerSetId before
     * onCreateView runs, or restored from saved state.
     */
    private int stickerSetId;

    public static final int MODE_USE_STICKER_SET = 0;
    public static final int MODE_BUY_STICKER_SET = 1;
    private int mode = MODE_USE_STICKER_SET;

    /**
     * Held only so others can read it through getStickerSendCallback; nothing in this class calls
     * it.
     */
    private IStickerSend stickerSendCallback;

    public StickersAdapter stickerSetAdapter;

    private RecyclerView stickerGrid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        root = inflater.inflate(R.layout.fragment_stickers, null);

        // The mode is restored only when the set id key is present, so values passed to the
        // setters stay in place for a fresh fragment.
        if (savedInstanceState != null && savedInstanceState.containsKey("sticker_set_id")) {
            stickerSetId = savedInstanceState.getInt("sticker_set_id", 1);
            mode = savedInstanceState.getInt("mode", MODE_USE_STICKER_SET);
        }

        // Publishes this root through UserHomeActivity's static field before the activity rebuilds
        // its menu indicator.
        UserHomeActivity.currentInflatedRoot = root;
        UserHomeActivity.getInstance().recreateMenuIndicator();

        final StickerSet stickerSet;
        // Null when the id is not in the map; then the grid gets no adapter and only the buy
        // container's visibility is set below.
        stickerSet = LPApplication.stickerSetMap.get(stickerSetId);

        stickerGrid = (RecyclerView) root.findViewById(R.id.stickers_list);

        // four columns in landscape, two otherwise
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(LPApplication.currentOrientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 2, StaggeredGridLayoutManager.VERTICAL);
        stickerGrid.setLayoutManager(mLayoutManager);

        if (stickerSet != null) {
            // The adapter gets a fresh list of the set's stickers in the map's iteration order,
            // plus the mode and this fragment.
            StickersAdapter adapter = new StickersAdapter(new ArrayList<>(stickerSet.stickerSetMap.values()), mode, this);
            stickerGrid.setAdapter(adapter);
            stickerGrid.setItemAnimator(null);

            if (mode == MODE_BUY_STICKER_SET) {
                ((TextView) root.findViewById(R.id.sticker_set_name)).setText(stickerSet.stickerSetName);
                ImageLoaderHelper.getInstance().loadAndDisplayImage(stickerSet.getStickerSetImageURL(),
                        (ImageView) root.findViewById(R.id.sticker_set_cover),
                        R.drawable.stub_default_photo,
                        true,
                        300,
                        null,
                        null,
                        5);

                Button buyButton = (Button) root.findViewById(R.id.buy_sticker_set);
                // A cost of 0 or below shows the earn-premium label instead of the buy label; for
                // example, cost 0 gives str_earn_premium_for_free.
                buyButton.setText(stickerSet.cost > 0 ? R.string.str_sticker_set_list_buy : R.string.str_earn_premium_for_free);
                buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click flag is cleared once the request is sent, so later taps send
                        // nothing until something turns the flag back on.
                        if (isAllowItemClick()) {
                            ArrayList nameValuePairList = new ArrayList<>();
                            nameValuePairList.add(new BasicNameValuePair("id", String.valueOf(stickerSetId)));
                            nameValuePairList.add(new BasicNameValuePair("sticker_cost", String.valueOf(stickerSet.cost)));
                            // Sends the set id and its cost as name-value pairs to the "sticks"
                            // payment service.
                            LPApplication.getInstance().getAccountService().makePaymentServiceRequest("sticks", nameValuePairList);
                            setAllowItemClick(false);
                        }
                    }
                });
            } else {
                root.findViewById(R.id.stickers_root).setPadding(0, 0, 0, 0);
            }
        }
        // Depends only on the mode, so in buy mode the container shows even when the set was not
        // found.
        root.findViewById(R.id.buy_sticker_container).setVisibility(mode == MODE_BUY_STICKER_SET ? View.VISIBLE : View.GONE);

        return root;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (getActivity() == null || newConfig == null) {
            return;
        }

        // Needs stickerGrid from onCreateView; the column count comes from
        // LPApplication.currentOrientation, not from newConfig, so that value must already match
        // the new orientation.
        stickerGrid.setLayoutManager(new StaggeredGridLayoutManager(LPApplication.currentOrientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public String getActionBarTitle() {
        // A title exists only in buy mode while attached; otherwise null is returned.
        if (getActivity() == null || mode != MODE_BUY_STICKER_SET) {
            return null;
        }

        return getString(R.string.str_sticker_set_list_buy_title);
    }

    public void setStickerSetId(int stickerSetId) {
        this.stickerSetId = stickerSetId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStickerSendCallback(IStickerSend stickerSendCallback) {
        this.stickerSendCallback = stickerSendCallback;
    }

    public IStickerSend getStickerSendCallback() {
        return stickerSendCallback;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("sticker_set_id", stickerSetId);
        outState.putInt("mode", mode);
    }
}
