/*
 * Lets the user pick one approved photo, an optional greeting and one of two options, then pay to
 * place the photo in trends. onCreateView restores mode, and applyMode turns it into an analytics
 * prefix and pay source. onViewCreated builds the horizontal photo list from collectPhotos and
 * wires the buttons. refreshUi re-runs collectPhotos on refresh callbacks and 3 s after resume.
 * Buying goes from onBuyClicked to purchase on backgroundExecutor and on to paymentService, whose
 * PaymentCallback re-enables the button or closes the screen. selectedPhotoId and selectedIndex
 * are shared by collectPhotos and the inner adapter.
 */
package garnovik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lists.ListContract;

import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import app.analytics.PaySource;
import app.navigation.Analytics;
import app.navigation.FragmentTag;
import app.notify.DimensionUtils;
import app.notify.KeyboardUtils;
import app.myprofile.MyProfileFragment;
import app.rating.ProfileRepository;

import app.api.ApiResult;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.ui.activity.UserHomeActivity;

@AndroidEntryPoint
public class GarnoVikFragment extends InsetsFragment {

    private TextView greetView;
    private Button buyButton;
    private PhotoAdapter photoAdapter;
    /**
     * Computed once when the class loads, and used as both thumbnail dimensions.
     */
    private static int thumbSize = DimensionUtils.dpToPx(85);

    private String analyticsPrefix = "in_trend_";
    /**
     * -1 means no photo is chosen yet; collectPhotos replaces it with the first eligible photo's
     * id.
     */
    private int selectedPhotoId = -1;
    /**
     * An adapter position; -1 after collectPhotos finds no eligible photo, so no row shows the
     * selector.
     */
    private int selectedIndex;
    private int photoOption = 1;
    /**
     * 0 is the standard option and 1 the improved one. purchase sends item 1 or 5 to match.
     */
    private int selectedOption = 0;
    /**
     * 1 keeps the defaults; 2, 3 and 4 are mapped by applyMode. It is saved under "mode" across
     * recreation.
     */
    private int mode = 1;
    private PaySource analyticsSource = PaySource.GO_TO_TRENDS;

    private User user;

    /**
     * accessChecker gates buying and delivers refresh callbacks. dialogHelper shows a dialog when
     * access is missing. paymentService launches the payment with paymentRequest as its first
     * argument.
     */
    public ProfileRepository dialogHelper;
    public PaymentController paymentService;
    public Analytics accessChecker;
    public BillingHelper paymentRequest;

    /**
     * Lists the photos plus one trailing "add photo" cell. It reads and writes the outer
     * fragment's selection fields.
     */
    private class PhotoAdapter extends RecyclerView.Adapter implements ListContract {

        private List photos = new ArrayList<Photo>();

        public PhotoAdapter(List photos) {
            // Stores the given list itself; updateItems later replaces it with a copy.
            this.photos = photos;
        }

        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            ImageView photoImage;
            View selectorView;
            CardView cardView;

            public PhotoViewHolder(View view) {
                super(view);
                photoImage = view.findViewById(R.id.go_trend_photo);
                selectorView = view.findViewById(R.id.go_trend_photo_selector);
                cardView = view.findViewById(R.id.go_trend_container);
            }
        }

        private void onPhotoSelected(int position, Photo photo, View view) {
            // A tap on the already selected row does nothing. Otherwise both selection fields
            // change, and every row is rebound so that only one selector stays visible.
            if (position != selectedIndex) {
                selectedIndex = position;
                selectedPhotoId = photo.id;
                notifyDataSetChanged();
                analytics.sendEvent(analyticsPrefix + "photo_select");
            }
        }

        private void onAddPhotoClick(View v) {
            // Opens the profile screen in upload mode 1 with the current prefix, so its events
            // carry this screen's prefix.
            if (UserHomeActivity.getInstance() == null) return;
            if (canNavigate()) {
                analytics.sendEvent(analyticsPrefix + "photo_icon");
                MyProfileFragment fragment = new MyProfileFragment();
                fragment.setUploadMode(1);
                fragment.setAnalyticsPrefix(analyticsPrefix);
                analytics.sendEvent(analyticsPrefix + "upload_photo_open_camera");
                navigator.showFragment(fragment, FragmentTag.MY_PROFILE_TAG);
                setProgressVisible(false);
            }
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_row_trends_select_photo, parent, false);
            return new PhotoViewHolder(view);
        }

        @Override
        public int updateItems(Collection photos) {
            // Copies the collection. The return value counts photos only, not the add cell.
            this.photos = new ArrayList<>(photos);
            return photos.size();
        }

        /** Returns the photo at the position, or null for the trailing "add photo" cell. */
        public Photo getPhoto(int position) {
            // A count of 1 means no photos, so the only cell is the add cell.
            if (getItemCount() == 1) return null;
            // The last position is the add cell; with 3 photos the count is 4, and position 3
            // returns null.
            if (position >= getItemCount() - 1) return null;
            return (Photo) photos.get(position);
        }

        public void bindViewHolder(PhotoViewHolder holder, int index) {
            // Uses the holder's own position rather than index. The click lambda keeps the
            // position from the time of binding.
            int position = holder.getBindingAdapterPosition();
            Photo photo = getPhoto(position);
            if (photo != null) {
                holder.cardView.setCardBackgroundColor(0xffffffff);
                holder.photoImage.setPadding(0, 0, 0, 0);
                // The URL is built from the outer user field read in onCreateView.
                String photoUrl = ImageLoaderHelper.buildTaggedUrl(user, photo.mUrl, thumbSize, thumbSize);
                imageLoader.loadImageWithPlaceholder(photoUrl, holder.photoImage, R.drawable.stub_default_photo, 300, null, 5);
                // Only the row whose position equals selectedIndex shows the selector.
                holder.selectorView.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
                holder.photoImage.setOnClickListener(view -> this.onPhotoSelected(position, photo, view));
            } else {
                // The add cell gets a gray card and 18 dp padding around the add icon. It opens
                // the profile upload instead of selecting.
                holder.cardView.setCardBackgroundColor(0xffe6e6e6);
                int padding = DimensionUtils.dpToPx(18);
                holder.photoImage.setPadding(padding, padding, padding, padding);
                holder.photoImage.setImageResource(R.drawable.ic_go_trends_add_photo);
                holder.selectorView.setVisibility(View.INVISIBLE);
                holder.photoImage.setOnClickListener(this::onAddPhotoClick);
            }
        }

        @Override
        public int getItemCount() {
            return photos.size() + 1;
        }

        @Override
        public long getItemId(int index) {
            // Ids equal positions, so an id follows the slot, not the photo.
            return index;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((PhotoViewHolder) holder, position);
        }
    }

    /**
     * Static accessors let PaymentCallback read these private fields.
     */
    static Button getBuyButton(GarnoVikFragment fragment) {
        return fragment.buyButton;
    }

    static String getAnalyticsPrefix(GarnoVikFragment fragment) {
        return fragment.analyticsPrefix;
    }

    /**
     * Keeps photos with state 0 and intim other than 1. Later calls keep the selected photo and
     * move selectedIndex to its new position, or pick the first eligible photo if it is gone.
     */
    private List collectPhotos(User user) {
        List<Photo> photos = new ArrayList<>();
        int index = -1;
        for (Photo photo : user.mainAlbum.photos) {
            if (photo.state == 0 && photo.intim != 1) {
                photos.add(photo);
                if (photo.id == selectedPhotoId) {
                    index = photos.size() - 1;
                }
            }
        }
        // Trace: eligible ids 10, 20, 30 with selectedPhotoId 20 give index 1. If 20 is gone,
        // selectedPhotoId becomes 10 and index 0. With no eligible photos, index stays -1 and
        // selectedPhotoId is left unchanged.
        if (index < 0 && !photos.isEmpty()) {
            selectedPhotoId = photos.get(0).id;
            index = 0;
        }
        selectedIndex = index;
        return photos;
    }

    private void onBackClick(View v) {
        getActivity().onBackPressed();
    }

    private void onRefreshDelayed() {
        // Runs 3000 ms after onResume posted it.
        refreshUi();
    }

    private void onGreetClick(View v) {
        if (canNavigate()) {
            // The editor starts with the current greeting and sends its result back through
            // setGreetText.
            GreetEnterFragment fragment = new GreetEnterFragment(greetView.getText().toString());
            navigator.showFragment(fragment, FragmentTag.GO_TREND_ENTER_GREETS_TAG);
            setProgressVisible(false);
        }
    }

    private void onBuyClick(View v) {
        onBuyClicked();
    }

    private void onOptionOneClick(View v) {
        // The two options are exclusive; selecting one clears the other's highlight.
        selectedOption = 0;
        v.setBackgroundResource(R.drawable.rounded_wallet_selected_item);
        rootView.findViewById(R.id.go_trend_option_2).setBackgroundResource(0);
    }

    private void onOptionTwoClick(View v) {
        selectedOption = 1;
        v.setBackgroundResource(R.drawable.rounded_wallet_selected_item);
        rootView.findViewById(R.id.go_trend_option_1).setBackgroundResource(0);
    }

    /** Re-enables the buy button after a failed request. */
    private void enableBuyButton() {
        if (buyButton != null) {
            buyButton.setEnabled(true);
            buyButton.setAlpha(1);
        }
    }

    /**
     * Requests the trend placement for the selected photo and starts the payment.
     * <p>On failure re-enables the buy button and shows the error.
     *
     * @param message The greeting text.
     */
    private void purchase(String message) {
        // purchase runs on backgroundExecutor, so its UI changes are posted to mainThread.handler.
        // The photo and greeting are sent first, and only success leads to the payment.
        ApiResult result = subscriptionService.updateNotice(selectedPhotoId, message);
        if (result.success) {
            List params = new ArrayList<>();
            params.add(new BasicNameValuePair("origin", "garnovik"));
            // Item 5 for the improved option and 1 for the standard one, matching "photo_count" in
            // the analytics.
            params.add(new BasicNameValuePair("item", String.valueOf(selectedOption != 0 ? 5 : 1)));
            subscriptionService.sendPaySourceAsync(analyticsSource);
            // The callback is set before the launch, so the result reaches this fragment.
            paymentService.setCallback(new PaymentCallback(this));
            paymentService.launchServiceInternal(paymentRequest, PaymentService.PAYMENT_SERVICE_UP, new ArrayList<>(params), null);
            analytics.sendEvent(analyticsPrefix + "go_trend_success");
        } else {
            // Failure undoes the disabling done in onBuyClicked and shows the server message.
            mainThread.handler.post(this::enableBuyButton);
            toastHelper.showToastWithDuration(result.message, Toast.LENGTH_LONG);
        }
    }


    private void onRefreshRequested() {
        refreshUi();
    }

    /**
     * Reloads the photo list and updates the buttons.
     */
    private void refreshUi() {
        // Nothing happens when the view is gone or there is no home activity.
        if (rootView == null || UserHomeActivity.getInstance() == null) return;
        User user = subscriptionService.getUser();
        // With no user, the current list is kept, but the buttons are still updated below.
        if (user != null && photoAdapter != null) {
            photoAdapter.updateItems(collectPhotos(user));
        }
        // More than 1 item means at least one photo besides the add cell. With none, the upload
        // note shows, and buy and greeting are disabled at half alpha.
        rootView.findViewById(R.id.upload_photo_note).setVisibility(photoAdapter.getItemCount() > 1 ? View.GONE : View.VISIBLE);
        photoAdapter.notifyDataSetChanged();
        buyButton.setEnabled(photoAdapter.getItemCount() > 1);
        buyButton.setAlpha(photoAdapter.getItemCount() > 1 ? 1 : 0.5f);
        greetView.setEnabled(photoAdapter.getItemCount() > 1);
        greetView.setAlpha(photoAdapter.getItemCount() > 1 ? 1 : 0.5f);
    }


    private void applyMode() {
        // Mode 1 and unknown values keep "in_trend_" and GO_TO_TRENDS. applyMode must run before
        // the first analytics event in onCreateView.
        switch (mode) {
            case 2:
                analyticsPrefix = "people_nearby_";
                analyticsSource = PaySource.GO_TO_TRENDS_FROM_SEARCH;
                break;
            case 3:
                analyticsPrefix = "my_profile_";
                analyticsSource = PaySource.GO_TO_TRENDS_FROM_PROFILE;
                break;
            case 4:
                analyticsPrefix = "trends_promo_";
                analyticsSource = PaySource.GO_TO_TRENDS_FROM_PROMO_POPUP;
                break;
            default:
                break;
        }
    }

    /**
     * Shows the access dialog, or tracks the selected option and starts the purchase in the background.
     */
    private void onBuyClicked() {
        KeyboardUtils.hideKeyboard(getActivity(), 0);
        if (canNavigate()) {
            // Without access, a dialog is shown and no purchase starts.
            if (!accessChecker.hasAccess()) {
                dialogHelper.showDialog(UserHomeActivity.getInstance());
            } else {
                // Проверяем, что текст не null перед использованием
                String text = greetView.getText().toString();
                Bundle analyticsParams = new Bundle();
                // selectedOption 0 gives "standard", "1" and "80_units"; 1 gives "improved", "5"
                // and "400_units".
                analyticsParams.putString("type_by", selectedOption == 0 ? "standard" : "improved");
                analyticsParams.putString("photo_count", selectedOption == 0 ? "1" : "5");
                analyticsParams.putString("text", (text != null && !text.isEmpty()) ? "true" : "false");
                analytics.setBuyType(selectedOption == 0 ? "80_units" : "400_units");
                analytics.sendEventAsync(analyticsPrefix + "photo_ok", analyticsParams);

                // The button is disabled before the background purchase, so repeated taps don't
                // start it twice. enableBuyButton or PaymentCallback.onFailure turns it back on.
                buyButton.setEnabled(false);
                buyButton.setAlpha(0.5f);
                // The text is read here and captured by the lambda, so the background thread
                // doesn't touch the view.
                backgroundExecutor.execute(() -> purchase(text));
            }
        }
    }

    /** Calls the refresh callback when it arrives. */
    private void observeRefresh() {
        // Called from both onViewCreated and onScreenShown.
        accessChecker.runWhenReady(this::onRefreshRequested);
    }


    @Override
    public void onScreenShown() {
        super.onScreenShown();
        observeRefresh();
    }

    public void setGreetText(String text) {
        // null text is ignored, and so is text while the views are gone.
        if (text == null) return;
        if (rootView == null || greetView == null) return;
        text = text.trim();
        // Trimmed text is capped at 120 characters; the counter shows what is left, so 100
        // characters show 20.
        if (text.length() > 120) {
            text = text.substring(0, 120);
        }
        greetView.setText(text);
        // Stored in settings, so onViewCreated shows it again next time.
        settings.setGoTrendNotice(text);
        TextView countText = rootView.findViewById(R.id.greet_text_count);
        countText.setText(String.valueOf(120 - text.length()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_go_trend, container, false);
        // An empty listener takes taps on the root, so they don't reach views beneath this screen.
        rootView.findViewById(R.id.go_trends_root).setOnClickListener(v -> {
        });
        rootView.findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);

        // A restored mode overrides the value given by setMode before recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("mode")) {
            mode = savedInstanceState.getInt("mode", mode);
        }
        applyMode();
        analytics.sendEvent("scr_" + analyticsPrefix + "post_photo");
        // This user is what onViewCreated passes to collectPhotos and what the adapter uses for
        // photo URLs.
        user = subscriptionService.getUser();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        (greetView = rootView.findViewById(R.id.gallery_notice)).setText(settings.getGoTrendNotice());
        greetView.setOnClickListener(this::onGreetClick);
        (buyButton = rootView.findViewById(R.id.go_trend_btn)).setOnClickListener(this::onBuyClick);
        rootView.findViewById(R.id.go_trend_option_1).setOnClickListener(this::onOptionOneClick);
        rootView.findViewById(R.id.go_trend_option_2).setOnClickListener(this::onOptionTwoClick);
        RecyclerView list = rootView.findViewById(R.id.photos_list);
        photoAdapter = new PhotoAdapter(collectPhotos(user));
        list.setAdapter(photoAdapter);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        observeRefresh();
        // Mode 4, reached from the promo popup, hides the greeting and option blocks; the others
        // show them.
        rootView.findViewById(R.id.greet_text_container).setVisibility(mode != 4 ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.gallery_notice).setVisibility(mode != 4 ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.gallery_notice_seperator).setVisibility(mode != 4 ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.buttons_container_title).setVisibility(mode != 4 ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.buttons_container).setVisibility(mode == 4 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void applyWindowInsets(WindowInsetsCompat insets) {
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getView().findViewById(R.id.go_trend_btn).getLayoutParams();
        // The buy button sits 15 dp above the system bars' bottom inset.
        layoutParams.bottomMargin = systemBarsInsets.bottom + DimensionUtils.dpToPx(15);
    }

    @Override
    public void releaseViews() {
        photoAdapter = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreateView restore the mode after recreation.
        outState.putInt("mode", mode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshUi returns early if the view is gone by the time this runs.
        mainThread.handler.postDelayed(this::onRefreshDelayed, 3000L);
    }

    @Override
    public void onDestroyView() {
        // PaymentCallback and enableBuyButton check buyButton for null, so they do nothing after
        // this.
        greetView = null;
        if (buyButton != null) {
            buyButton.setOnClickListener(null);
            buyButton = null;
        }
        super.onDestroyView();
    }

    /**
     * Must be called before the view is created, because applyMode reads mode in onCreateView.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Full screen with a back button, without toolbar or bottom bar, with a dimmed background and
     * inset handling.
     */
    public GarnoVikFragment() {
        showToolbar = false;
        hideBottomBar = true;
        showBackButton = true;
        fullScreen = true;
        dimBackground = true;
        contentGravity = 0;
        contentHeight = -1;
        handleInsets = true;
        lightStatusBar = true;
    }
}
