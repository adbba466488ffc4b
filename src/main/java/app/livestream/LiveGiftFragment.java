/*
 * Shows a horizontal row of gift tiles built from DictionaryManager.animationsById, each with its
 * picture and price. A tap logs the pay source and launches the donate payment with the gift's id,
 * its price and roomName. It then tells giftCallback right away, without waiting for the payment
 * result. When the payment succeeds, the gift is posted to the activity-scoped CoStreamViewModel,
 * where the room picks it up.
 */
package app.livestream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

import app.analytics.PaySource;
import app.catalog.DictionaryManager;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;

import callback.GiftCallback;

import callbacks.PaymentManager;

import dagger.hilt.android.AndroidEntryPoint;

import model.ItemKey;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;

import stream.CoStreamViewModel;

/**
 * The gifts a viewer can send in a live stream, as a row of priced tiles under the stream's chat:
 * the animations of the catalog. A tap pays for the gift as a donation to the stream (roomName);
 * once it is paid its animation plays in the room. The chat hears of every pick.
 */
@AndroidEntryPoint
public class LiveGiftFragment extends StreamBaseFragment {

    /**
     * May be null. When set, it hears of each tap with true, before the payment has any result.
     */
    public GiftCallback giftCallback;

    /**
     * Sent as the translation parameter through String.valueOf, so an unset value goes out as the
     * text "null".
     */
    public String roomName;

    public DictionaryManager dictionaryManager;

    public PaymentController paymentController;

    public BillingHelper billingHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_stream_gift, null);
        RecyclerView giftList = rootView.findViewById(R.id.stream_gift_list_pager);
        giftList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Takes a copy of the catalog's values when the view is created, in the map's iteration
        // order. Catalog changes made later do not reach this row.
        giftList.setAdapter(new GiftsAdapter(new ArrayList<ItemKey>(DictionaryManager.animationsById.values())));
        return rootView;
    }

    private void sendGift(ItemKey gift) {
        // Logged on every tap, before the payment is launched.
        apiClient.sendPaySourceAsync(PaySource.PURSE_TRY_SEND_STREAM_GIFT);
        ArrayList params = new ArrayList();
        params.add(new BasicNameValuePair("id", String.valueOf(gift.index)));
        // gift.offset serves as the price here and on the tile.
        params.add(new BasicNameValuePair("donate_cost", String.valueOf(gift.offset)));
        params.add(new BasicNameValuePair("translation", String.valueOf(roomName)));
        // The anonymous callback captures this tap's gift and roomName for the success step.
        paymentController.setCallback(new PaymentManager() {
            @Override
            public void onSuccess() {
                // If the fragment has left its activity by the time payment succeeds, nothing is
                // posted.
                if (getActivity() != null) {
                    // The ViewModel belongs to the activity, so the live room in the same activity
                    // sees the posted gift.
                    new ViewModelProvider(requireActivity()).get(CoStreamViewModel.class).postGift(roomName, gift.index);
                }
            }

            @Override
            public void onFailure() {
            }
        });
        paymentController.launchServiceWithList(billingHelper, PaymentService.PAYMENT_SERVICE_DONATE, params);
        // Runs right after the launch, whatever the payment's outcome turns out to be.
        if (giftCallback != null) {
            giftCallback.onGiftToggled(gift, true);
        }
    }

    /** One tile a gift: its picture and its price. */
    private class GiftsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds the list it was given; the fragment passes it a fresh ArrayList.
         */
        private final ArrayList<ItemKey> gifts;

        GiftsAdapter(ArrayList<ItemKey> gifts) {
            this.gifts = gifts;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_stream_gift_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemKey gift = gifts.get(position);
            ((TextView) holder.itemView.findViewById(R.id.gift_price)).setText(String.valueOf(gift.offset));
            // The stub drawable from the app resources is passed to the loader along with the
            // gift's secondary key.
            ImageLoaderHelper.loadImage(gift.secondaryKey(), (ImageView) holder.itemView.findViewById(R.id.gift_image),
                    ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_stream_gift_stub),
                    300, null, null, 1, 0, 0);
            // The listener is set again on every bind, so a recycled tile sends the gift it now
            // shows.
            holder.itemView.setOnClickListener(v -> sendGift(gift));
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }
    }
}
