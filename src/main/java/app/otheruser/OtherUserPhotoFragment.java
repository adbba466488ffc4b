/*
 * Shows another user's photos full screen in a pager, with a header (name, age, distance, status),
 * like, favourite, chat and album buttons, and action bar items for the profile and a popup menu.
 * onViewCreated first restores the user and album from their database ids, then builds the views
 * and pager. It then starts network loads on backgroundExecutor, and every result is posted back
 * to UiHandler.mainHandler before it touches views. The userLoaded and contactLoaded flags decide
 * which menu items are enabled, and actionInProgress with setActionsEnabled keeps a second action
 * from starting while one is pending. The integer mode changes which panels, buttons and loads are
 * used, and setOtherUser is meant to run before the view is created.
 */
package app.otheruser;

import app.ui.UiHandler;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.query.Select;

import app.factory.PagerFactory;
import app.analytics.PaySource;
import app.api.ApiResult;
import chat.ChatFragment;
import app.injection.ComplainCallbacks;
import app.rating.AppConfig;
import app.navigation.FragmentTag;
import navigation.PlaceholderProvider;
import app.navigation.ProfileOpener;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import app.photos.ui.FullscreenPhotoPagerAdapter;
import app.fragment.DefaultSettingsHolder;
import app.sympathy.SympathyVoter;
import app.sympathy.VoteCallback;
import app.textwatch.StringUtils;
import viewmodel.UserStore;
import app.complain.ComplainViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONObject;

import ru.zendavex.app.R;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.view.LPViewPager;
import ru.zendavex.viewmodels.EventWrapper;

import timber.log.Timber;

@AndroidEntryPoint
public class OtherUserPhotoFragment extends BaseFragment {

        /**
         * Mode values used in this class: 1 shows the favourite button in place of chat; 2 and 7
         * hide the button panels and show the photo counter in the profile menu item; 2 also hides
         * the top panel; 7 loads nothing and has no popup item; 4 passes -1 as avatar id; 6 fixes
         * the analytics section.
         */
        protected int mode;
        public static final String TAG = "w0";

        /**
         * Sets the inherited display settings: fullscreen, no fixed orientation, the hardware
         * acceleration window flag and lightStatusBar off.
         */
        public OtherUserPhotoFragment() {
            super();
            fullscreen = true;
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            windowFlags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
            lightStatusBar = false;
        }

        private FullscreenPhotoPagerAdapter photoAdapter;

        private OtherUser otherUser;
        private Album currentAlbum = null;
        /**
         * The page to open in updateUi. The default -1 goes to ViewPager.setCurrentItem, which
         * clamps negative items to the first page.
         */
        private int currentPhotoIndex = -1;
        private ImageView likeIcon, favouriteIcon;
        private ImageButton likeButton, favouriteButton;
        private LPViewPager viewPager;
        private TextView positionText;
        private UserStore userViewModel;
        private ComplainViewModel actionViewModel;

        /**
         * Raw list of Integer photo ids taken in loadUserPhotos before a load starts.
         * isPhotoIdsSameAs compares it with the loaded album to decide whether the pager must be
         * rebuilt.
         */
        private ArrayList photoIds = new ArrayList<>();
        /**
         * Counter text for mode 2, for example "3 / 10". onCreateOptionsMenu shows it in the
         * profile item's custom view.
         */
        private String countText;
        /**
         * Set once the contact folder is known, by loadContact or by a stored user in
         * setOtherUser. It enables the popup menu item (id 3).
         */
        private boolean  contactLoaded = false;
        /**
         * Set by applyLoadedUser after the profile loads. It enables the profile menu item (id 2)
         * outside modes 2 and 7.
         */
        private boolean userLoaded = false;
        /**
         * True only while a like request is pending. It blocks new likes, favourite toggles and
         * the popup item.
         */
        private boolean actionInProgress;

        public int getMode() {
            return mode;
        }

        /**
         * Must be set before updateUi runs, because updateUi passes this index to setCurrentItem.
         */
        public void setPhotoIndex(int currentIndex) {

            currentPhotoIndex = currentIndex;
        }



        /**
         * Detaches the adapter from its root before the pager is released, then drops the pager
         * and the id snapshot. After this viewPager is null until a new view is created.
         */
        @Override
        public void cleanUp() {
            Timber.tag("TEST").v("FRAGMENT:cleanUp():%s",this);
            if (photoAdapter != null) {
                photoAdapter.detachRoot();
            }
            if (viewPager != null) {
                viewPager.clearOnPageChangeListeners();
                viewPager.release();

                viewPager = null;
            }
            if (photoIds != null) photoIds.clear();

            actionViewModel = null;
        }
        public void setMode(int mode) {
            this.mode = mode;
        }

        private void applyAlbum(Album userAlbum) {
            // Blocking network call, run on backgroundExecutor. The album is saved and shown only
            // on success; a failure leaves currentAlbum unchanged.
            ApiResult result = apiClient.loadAlbumPhotos(otherUser, userAlbum, null);

            if (result.success) {
                Timber.tag("TEST").v("album.size:%s",userAlbum.photos.size());
                // Links the album to its owner before saving it, so the stored album points at
                // this user.
                userAlbum.otherUser = otherUser;
                userAlbum.saveAlbum();
                currentAlbum = userAlbum;
                // Rebuild the pager only when the photo IDs changed, so a reload with the same
                // photos does not reset the current page. The rebuild is posted because this
                // method runs on backgroundExecutor.
                if (!isPhotoIdsSameAs(userAlbum)) {
                    UiHandler.mainHandler.post(this::updateUi);
                }
            }
        }

        /**
         * Runs on the main thread after saveUserAndRefresh loads the profile, and switches to the
         * user's main album. photoIds here is the snapshot from loadUserPhotos, which is empty
         * when it was given no album. So a non-empty main album always rebuilds the pager, while
         * an empty one only hides the progress shade.
         */
        private void applyLoadedUser() {
            currentAlbum = otherUser.mainAlbum;
            if (currentAlbum.photos.isEmpty()) {
                View shade = rootView.findViewById(R.id.image_loader_progress_stub);
                shade.setVisibility(View.INVISIBLE);
            }
            // setupButtons already drew the inactive like state, so only an active like (ownLike
            // 1) needs a redraw.
            if (otherUser.ownLike == 1) {
                updateLikeIcon();
            }
            updateHeader();
            // Must be set before invalidateOptionsMenu so the rebuilt menu enables the profile
            // item.
            userLoaded = true;
            if (getActivity() != null)
                getActivity().invalidateOptionsMenu();
            if (!isPhotoIdsSameAs(currentAlbum))
                updateUi();
        }


        /**
         * Adds ", age" only for ages of 18 or more. Age 25 gives "N, 25" and age 17 gives "N".
         * Returns null with no activity, user or name.
         */
        @Override
        public String getTitle() {
            if (getActivity() != null && otherUser != null && otherUser.name!=null) {
                return otherUser.name + (otherUser.age < 18 ? "" : "," +
                        " " + otherUser.age);
            }
            return null;
        }

        @Override
        public void onShow() {
            super.onShow();
            // Waits 50 ms, then shows the action bar and raises its elevation. Any exception, such
            // as a null activity instance or action bar, is swallowed.
            UiHandler.mainHandler.postDelayed(() -> {
                try {
                    UserHomeActivity.getInstance().getSupportActionBar().show();
                    UserHomeActivity.getInstance().getSupportActionBar().setElevation(100);
                } catch (Exception ignore) {

                }
            },50);
        }

        /**
         * Adds nothing without an activity or a user. Item 2 opens the profile and item 3 the
         * popup menu; onOptionsItemSelected matches these ids. Returns true so the menu is shown.
         */
        @Override
        public boolean onCreateOptionsMenu(@NonNull Menu menu) {
            if (getActivity() != null && otherUser != null) {
                // In modes 2 and 7 the profile item is a custom view holding countText and is
                // never disabled here.
                if (mode == 2 || mode == 7) {
                    String title = getString(R.string.str_action_bar_menu_user_profile);
                    MenuItem profileItem = menu.add(Menu.NONE, 2, Menu.NONE, title);
                    LayoutInflater layoutInflater = getActivity().getLayoutInflater();
                    // Inflated with a null parent because the view is handed to the menu item as
                    // its action view.
                    @SuppressLint("InflateParams") View profileActionBarItemView = layoutInflater.inflate(R.layout.action_bar_view_user, null);
                    profileItem.setActionView(profileActionBarItemView);
                    profileItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    TextView countPhotoText = profileActionBarItemView.findViewById(R.id.album_count);
                    countPhotoText.setText(countText);
                    countPhotoText.setVisibility(View.VISIBLE);
                } else {
                    MenuItem profileItem = menu.add(Menu.NONE, 2, Menu.NONE,getString(R.string.str_action_bar_menu_user_profile));

                    Drawable profileIcon = ContextCompat.getDrawable(getActivity(),
                            R.drawable.ic_menu_my_profile);
                    profileItem.setIcon(profileIcon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    // Disabled and dimmed to alpha 100 until the profile has loaded; full alpha is
                    // 255.
                    profileItem.setEnabled(userLoaded);
                    profileItem.getIcon().setAlpha(!userLoaded ? 100 : 255);
                }

                // Mode 7 gets no popup item. In other modes it stays disabled and dimmed until
                // contactLoaded.
                if (mode != 7) {
                    MenuItem popupItem = menu.add(Menu.NONE, 3, Menu.NONE,
                            "Popup menu");
                    Drawable popupIcon = ContextCompat.getDrawable(getActivity(),
                            R.drawable.ic_profile_popup_menu_icon);
                    popupItem.setIcon(popupIcon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    popupItem.setEnabled(contactLoaded);
                    popupItem.getIcon().setAlpha(!contactLoaded ? 100 : 255);
                }
            }
            return true;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            Timber.tag(TAG).e("onCreateView");
            // Both view models are scoped to the activity, so they are shared with other fragments
            // of the same activity.
            userViewModel = new ViewModelProvider(requireActivity()).get(UserStore.class);
            actionViewModel = new ViewModelProvider(requireActivity()).get(ComplainViewModel.class);
            // Observing with the view lifecycle owner stops favourite updates once the view is
            // destroyed.
            actionViewModel.userEvent.observe(getViewLifecycleOwner(), this::onUserChanged);
            rootView = inflater.inflate(R.layout.fragment_view_user, null);
            return rootView;
        }

        @Override
        public void onDestroyView() {
            // Drops listeners and view references before super.onDestroyView, so the fragment does
            // not keep the destroyed views.
            clearClickListener(R.id.otheruser_photoalbum_fullscreen_btn_albums);
            clearClickListener(R.id.otheruser_photoalbum_fullscreen_btn_chat);
            if (likeButton != null) {
                likeButton.setOnClickListener(null);
                likeButton = null;
            }
            if (favouriteButton != null) {
                favouriteButton.setOnClickListener(null);
                favouriteButton = null;
            }
            likeIcon = null;
            favouriteIcon = null;
            positionText = null;
            super.onDestroyView();
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // The profile opens only after the profile load and when isActionAllowed agrees, and
            // actions are then disabled. The item always reports handled (true), even when nothing
            // opened.
            if (item.getItemId() == 2) {
                if (userLoaded) {
                    if (otherUser != null  &&  isActionAllowed()) {
                        userActionHelper.openProfile(otherUser, mode);
                        setActionsEnabled(false);
                    }
                }
                return true;
            }

            // The complaint screen opens only when no like is pending and the contact is loaded.
            // This branch returns false even after opening it.
            if (item.getItemId() == 3 &&  !actionInProgress) {
                if (contactLoaded) {
                    if (otherUser != null  &&  isActionAllowed()) {
                        navigator.openComplain(this,
                                otherUser,14);
                    }
                    return false;
                }
            }

            return false;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Reapplies the standard action bar setup each time the fragment resumes.
            updateActionBar();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Only database ids are stored. Unsaved objects are saved first so getId is not null,
            // and onViewCreated reloads them with Model.load.
            if (otherUser != null) {
                if (otherUser.getId() == null)
                    otherUser.saveUser();
                outState.putLong("other_user_id", otherUser.getId());
            }
            if (currentAlbum != null) {
                if (currentAlbum.getId() == null)
                    currentAlbum.saveAlbum();
                outState.putLong("other_user_album_id", currentAlbum.getId());
            }
            // Mode is saved every time, but onViewCreated restores it only together with the user.
            outState.putInt("mode", mode);

        }


        @Override
        public void onFragmentApplyWindowInsets(WindowInsetsCompat insets) {
            Timber.tag("TEST").v("OnFragmentApplyWindowInsets:"+insets+" this:"+this);
            final View lowerLayout = rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_rel_lay_bottom_panel);
            // Uses the inherited bottomInset and topInset rather than reading the insets argument.
            lowerLayout.setPadding(lowerLayout.getPaddingLeft(), lowerLayout.getPaddingTop(), lowerLayout.getPaddingRight(), bottomInset);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel).getLayoutParams();
            // The top inset already holds the status bar, so the top panel sits just below it.
            params.topMargin = topInset;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Restores only when no user was set through setOtherUser. A missing row leaves
            // otherUser null, which is handled below.
            if (savedInstanceState != null && savedInstanceState.containsKey("other_user_id")) {
                if (otherUser == null) {
                    OtherUser user = Model.load(OtherUser.class, savedInstanceState.getLong("other_user_id", 0));
                    if (user != null) {
                        user.initORMData();
                        otherUser = user;
                    }
                    mode = savedInstanceState.getInt("mode", mode);
                }
            }

            if (savedInstanceState != null && savedInstanceState.containsKey("other_user_album_id")) {
                if (currentAlbum == null) {
                    Album album = Model.load(Album.class, savedInstanceState.getLong("other_user_album_id", 0));
                    if (album != null) {
                        album.initORMData();
                        currentAlbum = album;
                    }
                }
            }

            // An empty OtherUser stands in when nothing was set or restored, so the code below can
            // read its fields.
            if (otherUser == null) {
                otherUser = new OtherUser();
            }

            // Anonymous users are not shown; the screen goes back 200 ms later.
            if (otherUser.isAnonymousUser) {
                UiHandler.mainHandler.postDelayed(this::goBack, 200);
            }

            // Brings both panels to the front so they draw above the pager.
            rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel).bringToFront();
            rootView.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).bringToFront();

            // Exceptions are swallowed, so a failure leaves the elevation or placeholder image
            // unset without stopping setup.
            try {
                UserHomeActivity.getInstance().getSupportActionBar().setElevation(100);
                ImageView placeHolder = rootView.findViewById(R.id.stub);
                placeHolder.setImageResource(placeholderProvider.getPlaceholderResId(otherUser));
            } catch (Exception e) {
            }

            updateHeader();
            setupButtons();

            positionText = rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_tv_position);

            viewPager = rootView.findViewById(R.id.otheruser_photoalbum_pag_view_image);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // do nothing
                }

                @Override
                public void onPageSelected(int newPosition) {
                    // Keeps the position counter in step with swipes.
                    updatePhotoCounter();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // do nothing
                }
            });

            // The adapter must be attached before updateUi calls updatePhotos on it.
            photoAdapter = adapterFactory.create(rootView,this);
            viewPager.setAdapter(photoAdapter);
            photoAdapter.setStubResId(placeholderProvider.getPlaceholderResId(otherUser));

            if (mode == 2 || mode == 7) {
                // hide up buttons
                rootView.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).setVisibility(View.INVISIBLE);

                // hide down buttons
                rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_rel_lay_bottom_panel).setVisibility(View.INVISIBLE);

                // hide top panel
                if (mode == 2)
                    rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel).setVisibility(View.INVISIBLE);
            }

            // A cached album with photos is shown at once. photoIds is still empty here, so the
            // first later load with photos rebuilds the pager again.
            if (currentAlbum != null && !currentAlbum.photos.isEmpty()) {
                updateUi();
            }

            // Mode 7 starts no loads. Other modes load photos only when there are none cached, but
            // always load the contact.
            if (mode != 7) {
                // load full photo

                if (currentAlbum == null || currentAlbum.photos.isEmpty()) {
                    loadUserPhotos(currentAlbum);
                }


                // load user contact history
                loadContactInBackground(otherUser.login);

            }


            Bundle bundle = new Bundle();
            // Mode 6 reports a fixed section name; all other modes ask analytics for it from the
            // navigator. to_crc is the user's uid as text.
            bundle.putString("from_section", mode != 6 ? analytics.getFromSection(fragmentNavigator) : "lenta_people_nearby");
            bundle.putString("to_crc", String.valueOf(otherUser.uid));
            analytics.logEventWithParams("profile_show", bundle);

        }

        /**
         * True only when the sizes match and the ids match in order. [5, 9] against [9, 5] is
         * false, and two empty lists are true.
         */
        private boolean isPhotoIdsSameAs(Album userAlbum) {
            if (photoIds.size() != userAlbum.photos.size()) {
                return false;
            }

            for (int i = 0; i < photoIds.size(); i++) {
                Integer id = (Integer) photoIds.get(i);
                if (id != userAlbum.photos.get(i).id) {
                    return false;
                }
            }

            return true;
        }


        /**
         * The query by uid runs on the calling thread. A stored user replaces the given one, and
         * since its contact is known the popup item is enabled. Otherwise the given user is saved
         * so it has a database id for onSaveInstanceState, and both flags are reset.
         */
        public void setOtherUser(OtherUser otherUser) {
            OtherUser dbUser = new Select().
                    from(OtherUser.class).
                    where("uid = ?", otherUser.uid).
                    executeSingle();
            if (dbUser != null) {
                dbUser.initORMData();
                this.otherUser = dbUser;
                contactLoaded = true;
                if (getActivity() != null)
                    getActivity().invalidateOptionsMenu();
                // Takes the stored main album, so onViewCreated can show it without waiting for
                // the network.
                currentAlbum = this.otherUser.mainAlbum;
            } else {
                this.otherUser = otherUser;
                userLoaded = false;
                contactLoaded = false;
                otherUser.saveUser();
            }
        }

        public void setCurrentAlbum(Album userAlbum) {
            currentAlbum = userAlbum;
        }

        /**
         * Restores a plain title with an up button and removes any custom view another screen may
         * have set.
         */
        public void updateActionBar() {
            if (UserHomeActivity.getInstance() != null) {
                ActionBar actionBar = UserHomeActivity.getInstance().getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                    actionBar.setDisplayShowTitleEnabled(true);
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowCustomEnabled(false);
                    actionBar.setCustomView(null);
                }
            }
        }

        /**
         * Copies only isFavourite from the shared event and redraws the favourite button. Other
         * fields of the event user are ignored.
         */
        private void onUserChanged(EventWrapper eventWrapper) {
            OtherUser user = (OtherUser) eventWrapper.getContent();

            if (user != null)  {
                otherUser.isFavourite = user.isFavourite;
                refreshFavouriteState();
            }
        }

        private void goBack() {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }

        /**
         * Does nothing without a user login. Otherwise it shows the round loader and sends the
         * request from backgroundExecutor.
         */
        private void toggleFavourite(boolean isFavourite) {
            Timber.tag(TAG).e("start fav");
            if (otherUser != null && otherUser.login != null) {

                View loaderView = rootView.findViewById(R.id.loading_round_fav);
                loaderView.setVisibility(View.VISIBLE);
                Timber.tag(TAG).e("start fav, fav %s", isFavourite);
                backgroundExecutor.execute(() -> requestFavourite(isFavourite, loaderView));

            }
        }

        /**
         * Main-thread end of a favourite request. It redraws the button, enables actions again and
         * hides the loader.
         */
        private void onFavouriteDone(View loaderView) {
            refreshFavouriteState();
            setActionsEnabled(true);
            hideLoadingIndicator(loaderView);
        }

        /**
         * Runs on backgroundExecutor. onFavouriteDone is always posted, even on failure, so the
         * loader is hidden and the buttons are enabled again.
         */
        private void requestFavourite(boolean isFavourite, View loaderView) {
            String command = isFavourite ? "fav" : "res";
            // The command is "fav" when adding a favourite and "res" when removing one.
            ApiResult result = apiClient.mapiQuery(otherUser.login, command);

            if (!result.success) {
                Timber.tag(TAG).e("errno " + result.errorCode + ", " + result.errorMessage);
            } else {
                if (otherUser != null) {
                    otherUser.isFavourite = isFavourite;
                    // Folder id 2 marks a favourite and 1 is used otherwise; loadContact reads fid
                    // 2 the same way.
                    otherUser.folderID = isFavourite ? 2 : 1;
                    // Passes the updated user to the shared store.
                    userViewModel.updateFavourite(otherUser);
                }
            }

            UiHandler.mainHandler.post(() -> onFavouriteDone(loaderView));
        }

        /**
         * Posts the hide step and skips it once the fragment has no activity or view.
         */
        private void hideLoadingIndicator(View loaderView) {
            if (getActivity() != null) {
                if (rootView != null) {
                    UiHandler.mainHandler.post(() -> {
                        if (loaderView != null)
                            loaderView.setVisibility(View.INVISIBLE);
                    });
                }
            }
        }

        /**
         * The like button is always wired. Mode 1 shows the favourite button and hides chat; every
         * other mode does the reverse. Initial button states come from ownLike and isFav.
         */
        private void setupButtons() {
            rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_albums)
                    .setOnClickListener(this::onAlbumsClick);
            likeButton = rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_like);
            likeButton.setOnClickListener(this::onLikeClick);

            likeIcon = rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_like_icon);
            applyButtonState(likeIcon,
                    likeButton,
                    (otherUser.ownLike == 1) ? R.drawable.circle_blue_button_active
                            : R.drawable.circle_blue_button, otherUser.ownLike == 1);

            ViewGroup chatContainer = rootView.findViewById(R.id.btn_chat_container);
            ViewGroup favContainer = rootView.findViewById(R.id.btn_fav_container);
            favouriteIcon = rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_favourite_icon);
            favouriteButton = rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_favourite);

            if (mode == 1) {
                favContainer.setVisibility(View.VISIBLE);
                chatContainer.setVisibility(View.GONE);

                favouriteButton.setOnClickListener(this::onFavouriteClick);

                applyButtonState(favouriteIcon,
                        favouriteButton,
                        otherUser.isFav() ? R.drawable.circle_green_button_active
                                : R.drawable.circle_green_button, otherUser.isFav());
            } else {
                favContainer.setVisibility(View.GONE);
                chatContainer.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_chat)
                        .setOnClickListener(this::onChatClick);
            }
        }


        // view handlers

        private void applyButtonState(ImageView icon, ImageButton button, int drawableId, boolean isActive) {
            if (icon != null) {
                if (isActive) {
                    icon.setImageAlpha(150);
                } else {
                    icon.setImageAlpha(255);
                }
            }
            if (button != null) {
                button.setImageResource(drawableId);
            }
        }

        /**
         * Posts the redraw, so it can be called from backgroundExecutor as well as from the main
         * thread.
         */
        private void refreshFavouriteState() {
            if (getActivity() != null && rootView != null) {
                UiHandler.mainHandler.post(this::applyFavouriteState);
            }
        }

        /**
         * Called on the main thread after loadContact, so the rebuilt menu sees contactLoaded.
         */
        private void refreshOptionsMenu() {
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
                refreshFavouriteState();
            }
        }

        private void updateLikeIcon() {
            if (getActivity() == null) {
                return;
            }

            // Posts the redraw so callbacks from other threads can use it.
            UiHandler.mainHandler.post(this::applyLikeState);
        }

        /**
         * Unlike getTitle, the header always adds ", age". A null name gives the fixed fallback
         * text. The online icon is set only when the current user has isStar.
         */
        private void updateHeader() {
            if (rootView != null) {
                String userName = otherUser.name == null ? "имя неизвестно"
                        : otherUser.name.trim() + ", " + otherUser.age;
                
                TextView nameAgeStatus = rootView.findViewById(R.id.action_bar_user_name_status_row);
                nameAgeStatus.setText(userName);
                rootView.findViewById(R.id.action_bar_user_name_status_row).setContentDescription(
                        otherUser.name != null ? otherUser.name.trim() : "имя неизвестно");

                AbstractUser mainUser = apiClient.getCurrentUser();
                if (mainUser != null &&  mainUser.isStar) {
                    ImageView onlineStatusIcon = rootView.findViewById(R.id.search_online);
                    onlineStatusIcon.setImageResource(otherUser.getUserOnlineStatusResId(false));
                }

                TextView distanceView = rootView.findViewById(R.id.otheuser_photoalbum_fullscreen_tv_distance);

                String formattedDistance = distanceFormatter.formatDistance(apiClient.getCurrentUser(), otherUser.distance);
                // A null or blank distance hides the view with INVISIBLE, which keeps its space in
                // the layout.
                if (formattedDistance != null && !formattedDistance.trim().isEmpty()) {
                    distanceView.setText(formattedDistance);
                    distanceView.setVisibility(View.VISIBLE);
                } else {
                    distanceView.setVisibility(View.INVISIBLE);
                }

                TextView statusView = rootView.findViewById(R.id.otheuser_photoalbum_fullscreen_tv_status);
                statusView.setText(otherUser.getStatus());
                
                if (getActivity() != null)
                    getActivity().invalidateOptionsMenu();
            }
        }

        /**
         * Position is 1-based: page index 2 of 5 gives "3/5". In mode 2 the text, written "3 / 5",
         * goes to countText and the menu is rebuilt. An empty adapter shows the no-photos text
         * instead.
         */
        private void updatePhotoCounter() {
            View buttons = rootView.findViewById(R.id.otheruser_photoalbum_buttons);
            buttons.setVisibility(View.VISIBLE);

            // photo position index
            int pos = viewPager.getCurrentItem() + 1;
            // photo count
            int size = photoAdapter.getCount();
            if (size != 0) {
                if (mode == 2) {
                    countText = pos + " / " + size;
                    if (getActivity() != null)
                        getActivity().invalidateOptionsMenu();
                } else {
                    positionText.setText(pos + "/" + size);
                }
            } else {
                positionText.setText(R.string.str_cant_photo);
            }
            rootView.findViewById(R.id.countPhotosLayout).setVisibility(View.VISIBLE);
        }

        /**
         * The album list fragment is created on the main thread, while its setup and navigation
         * run on backgroundExecutor. Actions are disabled at once to stop a second tap.
         */
        private void onAlbumsClick(View view) {
            // блокировка
            if (rootView.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).getAlpha() < 0.1F)
                return;
            if (UserHomeActivity.getInstance() == null || !isActionAllowed())
                return;

            final AlbumListFragment albumListFragment = new AlbumListFragment();
            // The target fragment is prepared and opened from backgroundExecutor.
            backgroundExecutor.execute(() -> showAlbums(albumListFragment));
            setActionsEnabled(false);
        }

        private void showAlbums(AlbumListFragment albumListFragment) {
            albumListFragment.setOtherUser(otherUser);
            fragmentNavigator.showFragment(albumListFragment, FragmentTag.VIEW_ALBUMS_TAG);
        }

        private void onLikeClick(View v) {
            // блокировка
            if (rootView.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).getAlpha() < 0.1F)
                return;

            if (!actionInProgress && otherUser!=null && isActionAllowed()) {
                // Sends "2" when the user is already liked and "1" otherwise.
                sendLike(otherUser.isLike() ? "2" : "1");
                setActionsEnabled(false);
            }
        }

        private void onFavouriteClick(View v) {
            // блокировка
            if (rootView.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).getAlpha() < 0.1F)
                return;

            if (!actionInProgress && isActionAllowed()) {
                // Asks for the opposite of the current favourite state.
                toggleFavourite(!otherUser.isFavourite);
                setActionsEnabled(false);
            }
        }

        private void onChatClick(View v) {
            // блокировка
            if (rootView.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).getAlpha() < 0.1F)
                return;

            if (!isActionAllowed())
                return;

            if (otherUser != null) {
                // As with albums, the chat fragment is given its user and shown from
                // backgroundExecutor, and the profile_message event is logged.
                final ChatFragment frag = new ChatFragment();
                backgroundExecutor.execute(() -> showChatFragment(frag));
                setActionsEnabled(false);
                analytics.logEvent("profile_message");
            }
        }

        private void showChatFragment(ChatFragment frag) {
            frag.setUser(otherUser);
            fragmentNavigator.showFragment(frag, FragmentTag.CHAT_TAG);
        }

        private void applyFavouriteState() {
            // Only mode 1 sets up the favourite button, so other modes skip the redraw.
            if (mode != 1 || otherUser == null) {
                return;
            }

            applyButtonState(favouriteIcon, favouriteButton,
                    (otherUser.isFav() ? R.drawable.circle_green_button_active
                            : R.drawable.circle_green_button),
                    otherUser.isFav());
        }

        private void applyLikeState() {
            if (otherUser == null) {
                return;
            }

            applyButtonState(likeIcon, likeButton,
                    otherUser.isLike() ? R.drawable.circle_blue_button_active
                            : R.drawable.circle_blue_button, otherUser.isLike());
        }


        /**
         * Needs a user login and a like value. It marks a like as pending, shows the loader and
         * sends the vote with the current page's photo id, or 0 when the adapter has no photo at
         * that index.
         */
        private void sendLike(final String likeNum) {
            Timber.tag(TAG).e("start like:%s", likeNum);

            if (otherUser != null && otherUser.login != null && likeNum != null) {
                final View loaderView = rootView.findViewById(R.id.loading_round_like);
                actionInProgress = true;
                loaderView.setVisibility(View.VISIBLE);

                Timber.tag(TAG).e("start like, likeNum " + likeNum +
                        " user.ownLike:" + otherUser.ownLike);

                int idx = viewPager.getCurrentItem();


                int photoId = photoAdapter.getPhoto(idx) != null ? photoAdapter.getPhoto(idx).id : 0;

                likeRequester.voteSympathy(new VoteCallback() {
                    @Override
                    public void onResult(ApiResult result) {
                        hideLoadingIndicator(loaderView);
                        actionInProgress = false;
                        setActionsEnabled(true);
                        // 15: likes limit reached, offer the elite service
                        if (result.errorCode == 15) {
                            apiClient.sendPaySourceAsync(PaySource.PREMIUM_LIKES_LIMIT_REACHED);
                            paymentManager.launchService(paymentContext, PaymentService.PAYMENT_SERVICE_ELITE);
                        }
                    }

                    @Override
                    public void onLikeRedirect(String option) {
                        // Returns early once the view is gone, so no state is saved and no UI is
                        // touched.
                        if (rootView == null) return;
                        // The option returned by the server becomes the new ownLike; it is saved
                        // and sent to the shared store.
                        otherUser.ownLike = Integer.parseInt(option);

                        otherUser.saveUser();

                        Timber.tag(TAG).e("end like, user.ownLike %s", otherUser.ownLike);
                        hideLoadingIndicator(loaderView);
                        updateLikeIcon();
                        userViewModel.updateLike(otherUser);
                        analytics.logEvent("profile_like");
                        setActionsEnabled(true);
                        // The mutual-like view is shown only when both sides' like values are 1.
                        if (UserHomeActivity.getInstance() != null && otherUser.ownLike == 1 && otherUser.usrLike == 1) {
                            likeManager.showMutualLike(UserHomeActivity.getInstance(), otherUser);
                        }

                        int likeCount = Integer.parseInt(likeNum);
                        analytics.logLike(likeCount,1, otherUser.uid,null,fragmentNavigator);

                        actionInProgress = false;
                    }
                }, otherUser.login, likeNum, String.valueOf(photoId));

            }
        }

        /**
         * Moves the contact request off the main thread.
         */
        private void loadContactInBackground(String login) {
            backgroundExecutor.execute(() -> loadContact(login));
        }

        /**
         * Reads the folder id of the first "user" entry: 2 means favourite, 3 blocked, 4 deleted,
         * and a missing fid is 0, which clears all three. The menu is refreshed on any successful
         * response, but contactLoaded is set only when that entry exists. Any exception, including
         * JSON errors, is logged and dropped.
         */
        private void loadContact(String login) {
            try {
                ApiResult result = apiClient.getMapiByGui(login);

                if (!result.success) {
                    Timber.tag(TAG).e("can not load contact, %s", result.errorMessage);
                } else {
                    JSONObject jsonContact = result.data;
                    if (jsonContact.has("user") && jsonContact.optJSONArray("user").length() > 0) {
                        int folderId = jsonContact.optJSONArray("user").getJSONObject(0)
                                .optInt("fid", 0);
                        otherUser.isFavourite = folderId == 2;
                        otherUser.isBlocked = (folderId == 3);
                        otherUser.isDeleted = (folderId == 4);
                        contactLoaded = true;
                    }

                    UiHandler.mainHandler.post(this::refreshOptionsMenu);
                }
            } catch (Exception ex) {
                Timber.tag(TAG).e(ex);
            }
        }

        /**
         * Snapshots the current photo ids before loading, so the result can be compared with them.
         */
        private void loadUserPhotos(final Album userAlbum) {
            if (otherUser == null) {
                // something is broken
                Timber.tag(TAG).e("loadUserPhotos: user is null");
                return;
            }
            photoIds.clear();
            if (userAlbum != null) {
                // collecting IDs
                for (Photo photo : userAlbum.photos) {
                    photoIds.add(photo.id);
                }
            }
            // No album, or the main album, reloads the whole profile, which brings the main album
            // with it. Any other album loads only its photos.
            if (userAlbum == null || userAlbum.isMain) {
                backgroundExecutor.execute(this::saveUserAndRefresh);
            } else {
                currentAlbum = userAlbum;
                backgroundExecutor.execute(() -> applyAlbum(userAlbum));
            }
        }

        /**
         * Runs on backgroundExecutor. The UI update is posted only while the fragment is still
         * added and its view exists.
         */
        private void saveUserAndRefresh() {
            // Nothing is saved or shown when the profile request fails.
            if (apiClient.loadOtherUserProfile(otherUser).success) {
                if (otherUser != null) {
                    otherUser.saveUser();
                    if (isAdded() && rootView != null) {
                        UiHandler.mainHandler.post(this::applyLoadedUser);
                    }
                }
            }
        }

        /**
         * Runs on the main thread and rebuilds the pager from currentAlbum. Mode 4 passes -1 where
         * other modes pass the user's avatar photo id. The third argument is true unless this
         * fragment implements DefaultSettingsHolder. Any exception is logged and ends the update.
         */
        private void updateUi() {
            if (UserHomeActivity.getInstance() == null) {
                return;
            }

            try {
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }

                if (currentAlbum == null) {
                    Timber.tag(TAG).e("updateUi: album is null");
                    return;
                }
                Timber.tag(TAG).e("updateUi: userAlbum.photos.size() %s", currentAlbum.photos.size());

                if (this.mode == 4) {
                    photoAdapter.updatePhotos(currentAlbum, -1,
                            !(this instanceof DefaultSettingsHolder));
                    getActivity().invalidateOptionsMenu();
                } else {
                    photoAdapter.updatePhotos(currentAlbum, otherUser.avatarPhotoId,
                            !(this instanceof DefaultSettingsHolder));
                }

                photoAdapter.notifyDataSetChanged();
                // Opens the page chosen with setPhotoIndex, then refreshes the counter for that
                // page.
                viewPager.setCurrentItem(currentPhotoIndex);
                updatePhotoCounter();

                // The placeholder image is hidden only when there are photos; the progress shade
                // below is hidden in both cases.
                if (!currentAlbum.photos.isEmpty()) {
                    rootView.findViewById(R.id.stub).setVisibility(View.GONE);
                    View shadeItem = rootView.findViewById(R.id.image_loader_progress_stub);
                    shadeItem.setVisibility(View.GONE);
                }

                View shadeItem = rootView.findViewById(R.id.image_loader_progress_stub);
                shadeItem.setVisibility(View.GONE);
            } catch (Exception ex) {
                Timber.tag(TAG).e(ex);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A result for request code 120 with RESULT_OK is only logged.
            if (requestCode == 120 ) {
                if (resultCode == Activity.RESULT_OK) {
                    Timber.tag(TAG).e("complain send");
                }
            }
        }

    /**
     * Hilt field injection needs non-private fields, so these collaborators are public.
     */
    @Inject public PaymentController paymentManager;
    @Inject public PagerFactory adapterFactory;
    @Inject public PlaceholderProvider placeholderProvider;
    @Inject public SympathyVoter likeRequester;
    @Inject
    public AppConfig likeManager;
    @Inject
    public StringUtils distanceFormatter;
    @Inject
    public ProfileOpener userActionHelper;
    @Inject public BillingHelper paymentContext;
    @Inject public ComplainCallbacks navigator;
}
