/*
 * Runs the edit-my-profile screen: a photo grid, one row per profile attribute block, tag rows,
 * buttons that open section editors, and a custom action bar that shows profile fullness as a
 * percentage and a bar. All state lives in a BlockViewModel scoped to the host activity. Its user
 * LiveData drives the row values, the action bar and the tag rows. Its blockEvents, selection,
 * counts and rating events send step-by-step editing, grid taps, fill analytics and the
 * camera-or-gallery choice back into this fragment. onCreateView must run before onViewCreated,
 * because it fetches the view models that every observer and row binding reads. The upload
 * callbacks toggle viewModel.loading, refresh the grid and, while uploadMode is non-zero, log
 * upload events prefixed with analyticsPrefix.
 */
package app.myprofile;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import app.injection.ComplainCallbacks;

import app.fragment.AlbumsFragment;
import app.fragment.InterestsFragment;
import app.fragment.PhotoAlbumFragment;

import app.navigation.Analytics;
import app.navigation.FragmentTag;
import app.navigation.ProfileTagsBuilder;

import app.binding.MainContentBinding;

import app.photos.ui.PhotoGridAdapter;

import app.viewmodels.blocks.BlockViewModel;

import i2.Attribute2;
import i2.AttributeBlock;
import ru.zendavex.data.profile.ProfileAttrDate;
import ru.zendavex.data.profile.ProfileAttrOptionSingle;
import ru.zendavex.data.profile.ProfileAttrOptionSingleGender;
import ru.zendavex.data.profile.ProfileAttrOptionsMulti;

import app.editors.BlockEditorRouter;

import profile.edit.AboutMeEditFragment;
import profile.edit.StatusEditFragment;

import java.util.ArrayList;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.UserBlockAttr;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.viewmodels.EventWrapper;

import app.viewmodels.shared.SharedViewModel;

import timber.log.Timber;

import unnamed.AppExecutors;

@AndroidEntryPoint
public class MyProfileFragment extends BaseFragment {
    /**
     * Fetched from the activity's ViewModelProvider in onCreateView, so it is null before then and
     * is the same instance other users of that provider get; nearly every handler here
     * dereferences it.
     */
    private BlockViewModel viewModel;
    private SharedViewModel sharedViewModel;
    /**
     * Read once in onViewCreated to pick an initial action. Mode 1 is reset to 0 after use, but
     * mode 2 is left in place. Any non-zero value also turns on the upload analytics in
     * showLoading, hideLoading and onActivityResult.
     */
    private int uploadMode = 0;   // 0: none, 1: open photo upload, 2: open first profile block
    /**
     * Prepended to every upload event name; stays empty, so the bare names are logged, unless
     * setAnalyticsPrefix is called.
     */
    private String analyticsPrefix = "";

    /**
     * flush() is called after each loading change, each successful upload and each profile_filled
     * event.
     */
    @Inject
    public Analytics tracker;

    /**
     * Called on the executor thread in loadBlockRows to build the tag views for the current user.
     */
    @Inject
    public ProfileTagsBuilder rowBuilder;

    /**
     * Opens the status and about-me editors with fade animations, and the paywall in
     * openPhotoUpload.
     */
    @Inject
    public ComplainCallbacks router;

    /**
     * Used only by openBlockEditor, which picks one of its three editors by attribute type.
     */
    @Inject
    public BlockEditorRouter blockRouter;


    /**
     * Sets the base fragment's display flags before any lifecycle call. The options menu filled in
     * onCreateMenu is enabled, the action bar is shown, and the window is requested with hardware
     * acceleration and fitting system windows.
     */
    public MyProfileFragment() {
        isTransparent = false;
        hasOptionsMenu = true;
        containerId = 0;
        windowFlags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        showsActionBar = true;
        fitsSystemWindows = true;
    }

    /**
     * Handles a blockEvents index, a position in getBlockNames(). Reaching the last block posts
     * the fill counts. In step mode, any earlier index opens the editor of the next block, or the
     * next unset block when step-by-step is enabled. A null index only logs the form-change event.
     */
    private void onStepChanged(Integer index) {
        // With 5 block names, index 4 gives 4 + 1 >= 5, so it is the last block; a null index is
        // never last.
        boolean isLast = index != null && index + 1 >= viewModel.getBlockNames().size();
        analytics.logEvent("myprofile_form_change");

        if (isLast) {
            viewModel.postCounts();
        }

        // Auto-advance needs step mode (selected index 1, set by a row tap, the fullness bar or
        // uploadMode 2) and a block after this one.
        if (index != null && viewModel.getSelectedIndex() == 1 && !isLast) {
            boolean canProceed = true;
            if (AppConfig.isStepByStepEnabled()) {
                // skip blocks that already have a value; stop when none is left
                canProceed = false;
                for (int i = index + 1; i < viewModel.getBlockNames().size(); i++) {
                    Pair<String, String> p = viewModel.getBlockNames().get(i);
                    int value = viewModel.readAttribute(p.first, p.second);
                    if (value == 0) {
                        // Example: index 1, blocks 2 and 3 already set, block 4 reading 0. The
                        // loop stores 3, so the code below opens block 4.
                        index = i - 1;
                        canProceed = true;
                        break;
                    }
                }
            }

            if (canProceed) {
                // findBlock returns null for a name missing from the filter config;
                // openBlockEditor then matches no branch and opens nothing.
                Pair<String, String> p = viewModel.getBlockNames().get(index + 1);
                Attribute2 attr = findBlock(p.first, p.second);
                openBlockEditor(attr, index + 1, true);
            } else {
                // No later block is unset, so the counts are posted just as on the last step.
                viewModel.postCounts();
            }
        }
    }

    /**
     * A row tap enters step mode, so finishing this editor advances to the following blocks, and
     * it resets the view model's counters before the new editing run.
     */
    private void onBlockClicked(Attribute2 attr, int index, View v) {
        viewModel.setSelectedIndex(1);
        openBlockEditor(attr, index, false);
        viewModel.resetCounts();
    }

    

    /**
     * Runs on every user emission, once per bound row. A value id of 0 is treated as unset: the
     * row shows the set-value prompt in one color, otherwise the formatted value in another.
     */
    private void onBlockValueChanged(Attribute2 attr, String code, TextView valueText, User user) {
        int valueId = viewModel.getBlockValue(attr, code);
        valueText.setText(blockValueText(attr, valueId));
        valueText.setTextColor(valueId == 0 ? 0xff4E77F4 : 0xff838383);
    }

    /**
     * A non-zero id is wrapped as a string in a UserBlockAttr and formatted by the attribute
     * against the current user held by PhotoAlbumFragment.
     */
    private String blockValueText(Attribute2 attr, int valueId) {
        String value;
        if (valueId == 0) {
            value = getString(R.string.str_my_profile_set_item_value_btn);
        } else {
            User user = PhotoAlbumFragment.getCurrentUser();
            UserBlockAttr uba = new UserBlockAttr(attr.name, String.valueOf(valueId));
            value = attr.formatValue(user, uba);
        }

        return value;
    }

    /**
     * The event content is cast to Integer; null content reaches onStepChanged, which then only
     * logs.
     */
    private void onStepEvent(EventWrapper event) {
        Integer index = (Integer) event.getContent();
        onStepChanged(index);
    }

    /**
     * Null content is ignored by onAlbumItemClicked.
     */
    private void onAlbumEvent(EventWrapper event) {
        Integer index = (Integer) event.getContent();
        onAlbumItemClicked(index);
    }

    /**
     * Maps a grid position to an adapter item. Indexes 0 and 1 pass through and larger ones drop
     * by one, so 3 becomes 2, and 1 and 2 both give item 1. An empty slot opens the upload. An
     * item that has an album opens either the albums list or that album at the photo. An item
     * without an album does nothing.
     */
    private void onAlbumItemClicked(Integer index) {
        if (index != null) {
            int i = index;
            if (i > 1)
                i--;

            // Taps are dropped while an upload is running (viewModel.loading) or when
            // isActionAllowed() refuses.
            if (isActionAllowed() && !viewModel.loading) {
                setBusy(false);
                PhotoGridAdapter adapter = (PhotoGridAdapter) ((MainContentBinding) binding).itemList.getAdapter();
                if (adapter.getItem(i) == null) {
                    openPhotoUpload("plus");
                    return;
                } else if (adapter.getItem(i) != null && adapter.getItem(i).album != null) {
                    // Only adjusted index 2, when the adapter holds more than two items, opens the
                    // full albums list.
                    if (i == 2 && adapter.getCount() > 2) {
                        AlbumsFragment fragment = new AlbumsFragment();
                        navigator.showFragment(fragment, FragmentTag.VIEW_ALBUMS_TAG);
                    } else {
                        PhotoAlbumFragment fragment = new PhotoAlbumFragment();
                        fragment.setAlbum(adapter.getItem(i).album);
                        int photoIndex = 0;
                        for (Photo photo : adapter.getItem(i).album.photos) {
                            // Compares references; the count of photos before the match becomes
                            // the starting photo index.
                            if (photo == adapter.getItem(i))
                                break;
                            photoIndex++;
                        }
                        fragment.setPhotoIndex(photoIndex);
                        navigator.showFragment(fragment, FragmentTag.VIEW_ALBUM_TAG);
                    }
                }
            }
        }
    }

    private void onAddPhotoClicked(View v) {
        openPhotoUpload("add_photo");
    }

    /**
     * Each user emission rebuilds the action bar and reruns setupProfileViews, which installs a
     * fresh grid adapter.
     */
    private void onProfileChanged(User user) {
        refreshActionBar();
        setupProfileViews();
    }
    /**
     * Adds rows in getBlockNames() order, passing the position that onStepChanged later advances
     * from.
     */
    private void addAllBlockRows() {
        ArrayList<Pair<String, String>> blockNames = viewModel.getBlockNames();
        for (int i = 0; i < blockNames.size(); i++) {
            Pair<String, String> item = blockNames.get(i);
            addBlockRow(item.first, item.second, i);
        }
    }
    /**
     * Inflates without attaching (false), so the row is added to the container only when
     * bindBlockRow succeeds.
     */
    private void addBlockRow(String blockName, String attrName, int index) {
        ViewGroup container = rootView.findViewById(R.id.block_values_container);

        LayoutInflater inflater = LayoutInflater.from(context);
        View row = inflater.inflate(R.layout.view_row_edit_my_profile_block_value, container, false);

        ImageView iconImage = row.findViewById(R.id.item_icon);
        TextView titleText = row.findViewById(R.id.item_name);
        TextView valueText = row.findViewById(R.id.item_value);

        boolean added = bindBlockRow(iconImage, titleText, valueText, blockName, attrName, index);
        if (added) {
            container.addView(row);
        }
    }

    /**
     * Walks block name, then the attribute map, then the code, and returns null as soon as any
     * level is missing.
     */
    private Attribute2 findBlock(String blockName, String code) {
        AttributeBlock blockAttr = viewModel.getFilterConfig().get(blockName);
        if (blockAttr == null)
            return null;

        if (blockAttr.getAttributes() == null)
            return null;

        if (!blockAttr.getAttributes().containsKey(code))
            return null;

        return blockAttr.getAttributes().get(code);
    }

    /**
     * Returns false, so the row is skipped, when the attribute is unknown or binding throws; the
     * exception goes to Crashlytics. Each bound row adds its own user observer, so its value text
     * follows every profile change.
     */
    private boolean bindBlockRow(ImageView iconImage, TextView titleText, TextView valueText, String blockName, String code, int index) {
        try {
            Attribute2 attr = findBlock(blockName, code);
            if (attr == null)
                return false;

            String resourceName = "ic_profile_" + attr.name;

            Resources res = getResources();
            String pkg = "ru.zendavex.app";
            // getIdentifier returns 0 when no drawable has that name.
            int resId = res.getIdentifier(resourceName, "drawable", pkg);
            iconImage.setImageResource(resId);

            titleText.setText(attr.title);

            ((View) iconImage.getParent()).setOnClickListener((view) -> {
                onBlockClicked(attr, index, view);
            });

            viewModel.getUserLiveData().observe(getViewLifecycleOwner(), (user) -> onBlockValueChanged(attr, code, valueText, user));
            // The title and value each take half of the screen width minus 66 dp: on a 1080 px
            // screen where 66 dp is 198 px, each gets 441 px.
            titleText.getLayoutParams().width = (ViewUtils.getDisplayMetrics(getActivity()).widthPixels - ViewUtils.dpToPx(getActivity(), 66)) / 2;
            valueText.getLayoutParams().width = (ViewUtils.getDisplayMetrics(getActivity()).widthPixels - ViewUtils.dpToPx(getActivity(), 66)) / 2;
            return true;
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            return false;
        }
    }
    
    /**
     * Each section handler logs click_profile_info with its own section value. It opens that
     * section's editor only if isActionAllowed() passes, then calls setBusy(false).
     */
    private void onMainInfoClicked(View view) {
        if (isActionAllowed()) {
            Bundle params = new Bundle();
            params.putString("section", "main");
            analytics.logEventWithParams("click_profile_info", params);

            EditTextFragment myTextFragment = new EditTextFragment();
            navigator.showFragment(myTextFragment, FragmentTag.EDIT_TEXT_ITEM_TAG);
            setBusy(false);
        }
    }

    private void onPurposeClicked(View view) {
        if (isActionAllowed()) {
            Bundle params = new Bundle();
            params.putString("section", "purpose");
            analytics.logEventWithParams("click_profile_info", params);

            EditLookForFragment editLookForFragment = new EditLookForFragment();
            navigator.showFragment(editLookForFragment, FragmentTag.EDIT_LOOK_FOR_DATA_TAG);
            setBusy(false);
        }
    }

    private void onStatusClicked(View view) {
        if (isActionAllowed()) {
            Bundle params = new Bundle();
            params.putString("section", "status");
            analytics.logEventWithParams("click_profile_info", params);

            StatusEditFragment myTextFragment = new StatusEditFragment();
            // Status and about-me open through router with fade animations rather than navigator,
            // both under the edit-text tag's class name.
            router.openFragmentWithAnimation(this, myTextFragment, FragmentTag.EDIT_TEXT_ITEM_TAG.className, R.anim.fadeout, R.anim.fadein);
            setBusy(false);
        }
    }

    private void onAboutMeClicked(View view) {
        if (isActionAllowed()) {
            Bundle params = new Bundle();
            params.putString("section", "about_me");
            analytics.logEventWithParams("click_profile_info", params);

            AboutMeEditFragment aboutMeEditFragment = new AboutMeEditFragment();
            router.openFragmentWithAnimation(this, aboutMeEditFragment, FragmentTag.EDIT_TEXT_ITEM_TAG.className, R.anim.fadeout, R.anim.fadein);
            setBusy(false);
        }
    }

    private void onInterestsClicked(View view) {
        if (isActionAllowed()) {
            Bundle params = new Bundle();
            params.putString("section", "interests");
            analytics.logEventWithParams("click_profile_info", params);

            InterestsFragment fragment = new InterestsFragment();
            navigator.showFragment(fragment, FragmentTag.USER_INTERESTS_TAG);
            setBusy(false);
        }
    }

    /**
     * Runs on the main thread after a background build. It returns early if the fragment was
     * detached or the binding cleared meanwhile, then replaces every tag view and passes the row
     * count to the binding.
     */
    private void showBlockRows(ArrayList<View> rows) {
        if (!isAdded() || binding == null)
            return;

        ((MainContentBinding) binding).tagLayout.removeAllViews();
        for (View view : rows) {
            ((MainContentBinding) binding).tagLayout.addView(view);
        }

        ((MainContentBinding) binding).setSelectedId(rows.size());
    }

    /**
     * Builds the views on the calling executor thread, then posts them to the main handler so they
     * are attached on the main thread.
     */
    private void loadBlockRows() {
        ArrayList<View> rows = rowBuilder.buildInterestTags(context, viewModel.getUser());
        AppExecutors.mainHandler.post(() -> showBlockRows(rows));
    }

    /**
     * Runs on each user emission; loadBlockRows reads the user from the view model rather than
     * from this parameter.
     */
    private void refreshRowsAsync(User user) {
        executor.execute(() -> loadBlockRows());
    }

    /**
     * Same start as uploadMode 2: step mode from the first block, with the counters reset. It
     * needs at least one block name, since get(0) throws on an empty list.
     */
    private void onFullnessBarClicked(View view) {
        if (isActionAllowed()) {
            Pair<String, String> item = viewModel.getBlockNames().get(0);
            viewModel.setSelectedIndex(1);
            viewModel.resetCounts();

            Attribute2 attr = findBlock(item.first, item.second);
            openBlockEditor(attr, 0, true);
            setBusy(false);
        }
    }

    /**
     * The back and close handlers differ only in the code they post through postRating after the
     * activity handles back.
     */
    private void onBackClicked(View v) {
        getActivity().onBackPressed();
        viewModel.postRating(1000);
    }

    private void onCloseClicked(View v) {
        getActivity().onBackPressed();
        viewModel.postRating(1001);
    }

    /**
     * Handles the rating event. It preselects the user's main album, then launches the camera or
     * the gallery; null content does nothing.
     */
    private void onUploadResult(EventWrapper result) {
        Integer action = (Integer) result.getContent();
        if (action != null) {
            preSelectedAlbum = user.mainAlbum;
            // 1000 opens the camera, anything else the gallery
            if (action == 1000) {
                launchCameraIfPermitted();
            } else {
                launchGalleryIfAllowed();
            }

            // The logged name follows the same 1000 test, so it always matches the branch taken.
            analytics.logEvent(analyticsPrefix + (action == 1000 ? "upload_photo_open_camera" : "upload_photo_open_gallery"));
        }
    }

    /**
     * Clears the loading flag and refreshes the grid. While uploadMode is non-zero, every call
     * logs upload_photo_failed, with code_error only for a non-zero uploadResultCode.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        viewModel.loading = false;
        ((MainContentBinding) binding).itemList.getAdapter().notifyDataSetChanged();
        tracker.flush();
        if (uploadMode != 0) {
            Bundle params = new Bundle();
            if (uploadResultCode != 0)
                params.putString("code_error", String.valueOf(uploadResultCode));
            params.putString("description_error", lastError);
            analytics.logEventWithParams(analyticsPrefix + "upload_photo_failed", params);
        }
    }

    /**
     * Persists the current user after the upload and logs the success event with the prefix.
     */
    @Override
    public void onPhotoUploaded(Photo photo) {
        super.onPhotoUploaded(photo);
        viewModel.loading = false;
        ((MainContentBinding) binding).itemList.getAdapter().notifyDataSetChanged();
        PhotoAlbumFragment.getCurrentUser().saveUser();
        tracker.flush();
        analytics.logEvent(analyticsPrefix + "upload_photo_sucess");
    }

    /**
     * Only takes effect if called before onViewCreated, which reads the mode to pick the initial
     * action.
     */
    public void setUploadMode(int uploadMode) {
        this.uploadMode = uploadMode;
    }

    /**
     * Setting loading makes openPhotoUpload and onAlbumItemClicked ignore taps until hideLoading
     * or onPhotoUploaded clears it.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        viewModel.loading = true;
        ((MainContentBinding) binding).itemList.getAdapter().notifyDataSetChanged();
        tracker.flush();
        if (uploadMode != 0)
            analytics.logEvent(analyticsPrefix + "upload_photo_try");
    }

    /**
     * Called from onCreateView, onViewStarted, onResume and each user emission. It acts only while
     * the fragment is added, the home activity exists and the fragment is in the foreground. Each
     * call sets the custom view again and re-binds it.
     */
    public void refreshActionBar() {
        if (isAdded() && UserHomeActivity.getInstance() != null && isInForeground()) {
            ActionBar actionBar = UserHomeActivity.getInstance().getSupportActionBar();
            actionBar.show();
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(R.layout.action_bar_edit_my_profile);

            ViewGroup customView = (ViewGroup) actionBar.getCustomView();
            TextView fullnessText = customView.findViewById(R.id.fullness_title);
            // For fullness 40 the formatted string gets "40" and a "%" appended after it.
            fullnessText.setText(getString(R.string.str_my_profile_fulness_title, String.valueOf(viewModel.getUser().fulness)) + "%");


            customView.findViewById(R.id.action_bar_root).setOnClickListener(this::onFullnessBarClicked);

            final View fullnessBar = customView.findViewById(R.id.fullness_bar);
            // 35 or more uses one color, anything lower the other.
            fullnessBar.setBackgroundColor((viewModel.getUser().fulness >= 35L ? 0xff4FD964 : 0xffff5656));
            // size the bar once the base width is known
            fullnessBar.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            View parent = customView.findViewById(R.id.fullness_bar_base);
                            // Example: a 300 px base and fullness 40 give k = 0.4 and a 120 px
                            // bar.
                            float k = viewModel.getUser().fulness / 100.0f;
                            int width = (int) (parent.getWidth() * k);
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fullnessBar.getLayoutParams();
                            params.width = width;
                            fullnessBar.requestLayout();

                            // Removed after the first pass, so the requestLayout above does not
                            // size the bar again on every later layout.
                            fullnessBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }
    }

    /**
     * The empty click listener makes the overlay clickable, so taps on it do not reach views
     * beneath. The grid gets three vertical staggered columns and no item animator, so
     * notifyDataSetChanged redraws without change animations.
     */
    private void setupProfileViews() {
        ((MainContentBinding) binding).containerLayout.setOnClickListener(view -> {});
        ((MainContentBinding) binding).cancelButton.setOnClickListener((view) -> onBackClicked(view));
        ((MainContentBinding) binding).saveButton.setOnClickListener((view) -> onCloseClicked(view));
        viewModel.rating.observe(getViewLifecycleOwner(), this::onUploadResult);

        ((MainContentBinding) binding).nextButton.setOnClickListener(this::onAddPhotoClicked);

        PhotoGridAdapter adapter = new PhotoGridAdapter(((MainContentBinding) binding).nextButton.getContext(), viewModel, imageLoader);
        ((MainContentBinding) binding).itemList.setAdapter(adapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        ((MainContentBinding) binding).itemList.setLayoutManager(layoutManager);
        ((MainContentBinding) binding).itemList.setItemAnimator(null);
    }

    public void setAnalyticsPrefix(String prefix) {
        analyticsPrefix = prefix;
    }

    /**
     * Ignored while an upload runs. The button label is logged only when non-empty, so the null
     * passed for uploadMode 1 skips it. Either the paywall opens or the upload overlay fades in;
     * onBackPressed hides the overlay again.
     */
    public void openPhotoUpload(String button) {
        if (viewModel.loading)
            return;

        if (!TextUtils.isEmpty(button)) {
            Bundle params = new Bundle();
            params.putString("button", button);
            analytics.logEventWithParams("edit_profile_photo", params);
        }

        if (AppConfig.shouldShowPaywall()) {
            router.openPaywall(this);
        } else {
            Bundle params = new Bundle();
            params.putString("section", "profile");
            analytics.logEventWithParams("scr_upload_photo", params);
            ViewUtils.animateAndSetVisibility(((MainContentBinding) binding).containerLayout.getContext(), R.anim.fadeout, ((MainContentBinding) binding).containerLayout, 0, View.VISIBLE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_edit_my_profile;
    }

    @Override
    public void onApplyInsets(WindowInsetsCompat insets) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((MainContentBinding) binding).scrollView.getLayoutParams();
        // The top inset already holds the status bar, so the scroll view sits just below it.
        params.topMargin = topInset;
        // The bottom inset is applied as-is, so content ends above the navigation area.
        params.bottomMargin = bottomInset;
    }

    @Override
    public void onLayoutReady() {}

    @Override
    public String getScreenName() {
        // Null while detached, otherwise an empty name.
        if (getActivity() == null)
            return null;

        return "";
    }

    @Override
    public void onViewStarted() {
        super.onViewStarted();
        refreshActionBar();
    }

    @Override
    public boolean onBackPressed() {
        // When the upload overlay is visible it fades it out and returns false; in every other
        // case, including no activity or no view, it returns true untouched.
        if (UserHomeActivity.getInstance() == null || rootView == null || ((MainContentBinding) binding).containerLayout.getVisibility() != View.VISIBLE) {
            return true;
        }

        ViewUtils.animateAndSetVisibility(((MainContentBinding) binding).containerLayout.getContext(), R.anim.fadein, ((MainContentBinding) binding).containerLayout, 0, View.GONE);
        return false;
    }

    @Override
    public boolean onCreateMenu(Menu menu) {
        if (isAdded()) {
            // Item id 1 is the one onOptionsItemSelected handles; true is returned even when
            // nothing was added.
            menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.str_bottom_menu_my_profile))
                    .setIcon(ViewUtils.getDrawable(getActivity(), R.drawable.ic_profile_preview))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is logged. It counts as an upload cancel only while uploadMode is
        // non-zero.
        if (resultCode != Activity.RESULT_OK) {
            Timber.tag("BaseFragment").e("MyProfileFragment onActivityResult, bad resultCode %s", resultCode);
            if (uploadMode != 0) {
                analytics.logEvent(analyticsPrefix + "upload_photo_cancel");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on super.onCreateView having created binding and rootView; both view models are
        // fetched here, before onViewCreated registers observers on them.
        super.onCreateView(inflater, container, savedInstanceState);

        ((MainContentBinding) binding).setLifecycleOwner(getViewLifecycleOwner());
        viewModel = new ViewModelProvider(requireActivity()).get(BlockViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        ((MainContentBinding) binding).setLiveData(viewModel.getUserLiveData());

        user = viewModel.getUser();
        refreshActionBar();
        analytics.logEvent("scr_edit_profile");
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes item 1 even when isActionAllowed() blocks the preview.
        if (item.getItemId() == 1) {
            if (isActionAllowed()) {
                ProfilePreviewFragment fragment = new ProfilePreviewFragment();
                navigator.showFragment(fragment, FragmentTag.PREVIEW_MY_PROFILE_TAG);
                setBusy(false);
            }

            return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshActionBar();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The user LiveData gets several observers: this one, one per block row and
        // refreshRowsAsync below.
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), this::onProfileChanged);
        viewModel.blockEvents.observe(getViewLifecycleOwner(), this::onStepEvent);
        viewModel.selection.observe(getViewLifecycleOwner(), this::onAlbumEvent);

        viewModel.counts.observe(getViewLifecycleOwner(), new Observer<EventWrapper>() {
            @Override
            public void onChanged(EventWrapper event) {
                Pair<Integer, Integer> p = (Pair<Integer, Integer>) event.getContent();
                if (p != null) {
                    Bundle params = new Bundle();
                    // Steps are logged only when positive. The section is shifted by one, so
                    // p.second 0 logs section 1.
                    if (p.first > 0)
                        params.putInt("steps", p.first);
                    params.putInt("section", p.second + 1);
                    analytics.logEventWithParams("profile_filled", params);
                    tracker.flush();
                }
            }
        });

        setupProfileViews();
        addAllBlockRows();
        ((MainContentBinding) binding).closeImage.setOnClickListener(this::onMainInfoClicked);
        ((MainContentBinding) binding).iconImage.setOnClickListener(this::onPurposeClicked);
        ((MainContentBinding) binding).descriptionText.setOnClickListener(this::onStatusClicked);
        ((MainContentBinding) binding).titleText.setOnClickListener(this::onAboutMeClicked);
        ((MainContentBinding) binding).backButton.setOnClickListener(this::onInterestsClicked);

        // Runs after the views and rows are set up, so the overlay and the first block editor have
        // bound views.
        if (uploadMode == 1) {
            openPhotoUpload(null);
            uploadMode = 0;
        } else if (uploadMode == 2) {
            Pair<String, String> item = viewModel.getBlockNames().get(0);
            viewModel.setSelectedIndex(1);
            viewModel.resetCounts();

            Attribute2 attr = findBlock(item.first, item.second);
            openBlockEditor(attr, 0, true);
            setBusy(false);
        }

        sharedViewModel.tagResults.observe(getViewLifecycleOwner(), new Observer<EventWrapper>() {
            @Override
            public void onChanged(EventWrapper event) {
                Pair<String, String> p = (Pair<String, String>) event.getContentFor(this);
                // Saves only results whose first element equals this fragment's tag; results for
                // other tags are left alone.
                if (p != null && getTag() != null && getTag().equals(p.first)) {
                    resultStore.save(getTag(), p.second);
                }
            }
        });
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), this::refreshRowsAsync);
    }

    // picks the editor screen that matches the attribute kind
    private void openBlockEditor(Attribute2 attr, int index, boolean scroll) {
        // Single-option and gender attributes share the config editor; any other type, or null,
        // opens nothing.
        if (attr instanceof ProfileAttrOptionSingle || attr instanceof ProfileAttrOptionSingleGender) {
            blockRouter.openConfigEditor(this, attr.blockName, attr.name, index, scroll);
        } else if (attr instanceof ProfileAttrOptionsMulti) {
            blockRouter.openMultiAttributeEditor(this, attr.blockName, attr.name, index, scroll);
        } else if (attr instanceof ProfileAttrDate) {
            blockRouter.openDateEditor(this, attr.blockName, attr.name, index, scroll);
        }
    }
}
