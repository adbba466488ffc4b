/*
 * Shows a list of stream gifts as square tiles in a RecyclerView, each with its price and image,
 * and turns a tap into a paid donation. The constructor works out one tile size from the screen
 * width, and every bind uses it. onBindViewHolder fills in the tile, sets the outer margins of the
 * first and last tile, and attaches a click handler. When the parent fragment allows clicks, that
 * handler blocks further clicks, reports the pay source, and sends a "donate" payment request. It
 * also stores a static callback that repeats the same request on success, then tells the animation
 * listener which gift was tapped.
 */
package ru.zendavex.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.backend.image.ImageLoadingListener;
import ru.zendavex.backend.listener.IPurchaseCallback;
import ru.zendavex.backend.listener.OnStartPlayAnimationListener;
import ru.zendavex.data.streamgift.StreamGift;
import ru.zendavex.ui.BaseFragment;
import app.analytics.PaySource;

public class StreamGiftViewPagerAdapter extends RecyclerView.Adapter<StreamGiftViewPagerAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private Activity mContext;
    private int avatarSize;
    private List<StreamGift> giftList = new ArrayList<>();
    private OnStartPlayAnimationListener animListener;
    /**
     * Both references are weak, so the adapter does not keep the fragment or the pager alive, and
     * code that reads them must handle get() returning null.
     */
    private WeakReference<BaseFragment> parentFragment;
    private WeakReference<RecyclerView> parentPager;
    private String translationId;
    private int totalGiftCount;

    @Override
    public StreamGiftViewPagerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.view_stream_gift_item, viewGroup, false);
        return new StreamGiftViewPagerAdapter.ViewHolder(view);
    }

    /**
     * users is stored as it is, not copied, so the adapter and the caller share one list.
     */
    public StreamGiftViewPagerAdapter(Activity context, BaseFragment parentFragment, RecyclerView parentPager, ArrayList<StreamGift> users, OnStartPlayAnimationListener listener, String translationId) {
        mInflater = context.getLayoutInflater();
        mContext = context;
        this.parentFragment = new WeakReference<>(parentFragment);
        this.parentPager = new WeakReference<>(parentPager);
        giftList = users;
        totalGiftCount = users.size();
        animListener = listener;
        this.translationId = translationId;

        // Tile side = (screen width − default_margin − 3 × 30dp in px) / 3.4, so about 3.4 tiles
        // fit across. For example, with width 1080, margin 48 and 30dp = 90px: (1080 − 48 − 270) /
        // 3.4 = 224.1, which the int cast truncates to 224.
        avatarSize = (int) (((float) (LPApplication.displayMetrics.widthPixels -
                LPApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.default_margin)
                - LPApplication.getInstance().convertDPtoPX(30) * 3) / 3.4));
    }


    @Override
    public void onViewRecycled(final StreamGiftViewPagerAdapter.ViewHolder holder) {
        Log.v("TEST", "onViewRecycled:" + holder);
    }

    @Override
    public boolean onFailedToRecycleView(final StreamGiftViewPagerAdapter.ViewHolder holder) {
        Log.v("TEST", "onFailedToRecycleView:" + holder);
        // Returning true tells RecyclerView to recycle the holder even though it reports transient
        // state.
        return true;
    }

    @Override
    public void onBindViewHolder(final StreamGiftViewPagerAdapter.ViewHolder holder, final int position) {
        // position must be below giftList.size(), or get throws.
        final StreamGift gift = giftList.get(position);
        holder.viewName.setText(String.valueOf(gift.price));

        // Every callback is empty; the listener is only there to fill the loader's parameter.
        ImageLoadingListener listener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View imageView, Drawable loadedImage) {

            }
        };
        ImageLoaderHelper.getInstance().loadAndDisplayImage(gift.getGiftImageURL(), holder.viewPhoto, null, true, 300, null, listener, 5);
        ((View) holder.viewPhoto.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (animListener != null) {
                    // Clicks are switched off on the fragment before the request is sent, so
                    // repeated taps send no duplicate donations until the fragment switches clicks
                    // back on.
                    if (parentFragment.get() != null && parentFragment.get().isAllowItemClick()) {
                        parentFragment.get().setAllowItemClick(false);
                        LPApplication.getInstance().getAccountService().sendPaySource(PaySource.PURSE_TRY_SEND_STREAM_GIFT);
                        List<NameValuePair> params = new ArrayList<>();
                        params.add(new BasicNameValuePair("id", String.valueOf(gift.giftId)));
                        params.add(new BasicNameValuePair("donate_cost", String.valueOf(gift.price)));
                        params.add(new BasicNameValuePair("translation", String.valueOf(translationId)));
                        // This static field holds one callback at a time, so each allowed tap
                        // overwrites the callback left by any earlier gift. On success the
                        // callback builds the same three parameters again and sends a second
                        // "donate" request.
                        LPApplication.buyPremiumCallback = new IPurchaseCallback() {
                            @Override
                            public void onSuccess() {
                                List<NameValuePair> params = new ArrayList<>();
                                params.add(new BasicNameValuePair("id", String.valueOf(gift.giftId)));
                                params.add(new BasicNameValuePair("donate_cost", String.valueOf(gift.price)));
                                params.add(new BasicNameValuePair("translation", String.valueOf(translationId)));
                                LPApplication.getInstance().getAccountService().makePaymentServiceRequest("donate", params);
                            }

                            @Override
                            public void onFailed() {

                            }
                        };
                        LPApplication.getInstance().getAccountService().makePaymentServiceRequest("donate", params);
                    }
                    // This is outside the click gate, so the animation plays on every tap while
                    // animListener is set, even when the fragment is gone or clicks are blocked.
                    animListener.OnStartPlayAnimationListener(gift, true);
                }
            }
        });
        // The image is forced into a square of avatarSize pixels on both sides.
        holder.viewPhoto.getLayoutParams().width = avatarSize;
        holder.viewPhoto.getLayoutParams().height = avatarSize;

        // Margins are set again on every bind because holders are reused across positions. For
        // example, in a one-item list, position 0 takes the first branch, so that tile gets only a
        // left margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rowRoot.getLayoutParams();
        if (position == 0) {
            layoutParams.leftMargin = LPApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.default_margin);
            layoutParams.rightMargin = 0;
        } else if (position == getItemCount() - 1) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = LPApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.default_margin);
        } else {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
        }
    }

    @Override
    public int getItemCount() {
        return giftList.size();
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView viewName;
        ImageView viewPhoto;
        View rowRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast in onBindViewHolder needs gift_item_root to be the item's root view, the
            // one whose layout params come from RecyclerView.
            rowRoot = itemView.findViewById(R.id.gift_item_root);
            viewPhoto = (ImageView) itemView.findViewById(R.id.gift_image);
            viewName = (TextView) itemView.findViewById(R.id.gift_price);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
