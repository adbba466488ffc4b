/*
 * Shows another member's profile and lets the viewer like, message, favourite, block or report
 * them. The member to show must be in otherUser before the view is built, set through setUser or
 * reloaded from the database id saved in the instance state. onCreateView builds a header (name,
 * zodiac, presence, status, location, avatar, interest tags), a horizontal photo strip and a
 * horizontal gift list that loads in pages, then calls updateUI and updatePhotoUI. Background
 * tasks fetch albums, interests and the profile attribute rows, and each redraws its part of the
 * screen when it finishes. The busyNow flag is shared by the like button and the favourite and
 * block actions, so these do not overlap.
 */
package ru.zendavex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.query.Select;
import com.commonsware.cwac.endless.LPEndlessAdapter;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.zendavex.adapter.BlocksAdapter;
import ru.zendavex.adapter.IAddData;
import ru.zendavex.adapter.PhotosListHorizontalAdapter;
import ru.zendavex.adapter.UserGiftHorizontalAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.photo.Album;
import app.tags.Interest;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.gift.UserGift;
import ru.zendavex.data.profile.ProfileAttrAbstract;
import ru.zendavex.data.profile.ProfileBlock;
import ru.zendavex.data.profile.ProfileManager;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.UserBlock;
import ru.zendavex.data.user.UserBlockAttr;
import ru.zendavex.manager.IManagerUsersCallback;
import ru.zendavex.manager.see.GiftManager;
import ru.zendavex.manager.sympathy.IManagerSympathyCallback;
import ru.zendavex.manager.sympathy.SympathyManager;
import ru.zendavex.utill.LPAsyncTask;
import app.analytics.PaySource;
import ru.zendavex.view.TagGroup;

/**
 * The screen's views live under root, which onCreateView inflates and which updateUI,
 * updatePhotoUI and initButtons all read.
 */
public class OtherUserProfileFragment extends BaseFragment {

    public static final String TAG = OtherUserProfileFragment.class.getSimpleName();

    public static final int MENU_ID_VIEW_USER_ALBUM = 1;
    /**
     * Menu item that opens ViewUserFragment for the same member.
     */
    public static final int MENU_ID_VIEW_USER_HEADER = 2;

    /**
     * Menu item that opens the manage-user popup; the popup also uses this number as the id of the
     * anchor view it looks up in the activity.
     */
    public static final int MENU_ID_POPUP_MENU = 3;

    /**
     * The member being shown. onCreateView reads otherUser.login without a null check, so setUser
     * or a saved-state restore must have set it first; most other methods return early when it is
     * null.
     */
    private OtherUser otherUser;

    /**
     * Screen variant chosen by setMode. In the shown code, 1 hides the chat button, 3 hides both
     * menu items and picks the "game_show_extend_profile" event, and 5 makes the opened
     * ViewUserFragment a root fragment; the value is saved with the member id and restored with
     * it.
     */
    private int mode = 2;

    private ImageButton btnLike;
    // set while a like or a folder move is in progress
    private boolean busyNow;
    private ImageButton btnFav;
    private ImageButton btnChat;
    /**
     * The hosting activity, taken in onCreateView and used as context for adapters and the popup
     * menu.
     */
    private Activity mContext;
    /**
     * Turns profile block elements into row views; updateUI fills it and copies its views into the
     * profile container under the header.
     */
    private BlocksAdapter mInfoAdapter;
    /**
     * Replaced with a new adapter each time updatePhotoUI runs.
     */
    public PhotosListHorizontalAdapter photosListAdapter;
    public HListView photoListView;

    /**
     * Inflated once per onCreateView and added as the first child of user_profile_list; updateUI
     * removes every child after the first, so the header must stay first.
     */
    private View header;
    private TagGroup mTagGroup;
    private View tagGroupContainer;
    /**
     * Interest names shown as tags, rebuilt from scratch on each successful interest load.
     */
    private List<String> myInterestList = new ArrayList<String>();
    private View addUserInterest;
    /**
     * Endless gift adapter wired to the gifts list; updateUI resets its manager offset and
     * restarts it.
     */
    private UserGiftListAdapter giftListEndlessAdapter;

    public OtherUserProfileFragment() {
    }

    /**
     * Wraps a UserGiftHorizontalAdapter and feeds it one page of gifts at a time from a
     * GiftManager bound to the member's login. Each fetched page is held in data until
     * appendCachedData moves it into the wrapped adapter.
     */
    public class UserGiftListAdapter extends LPEndlessAdapter {
        private List<UserGift> data = new ArrayList<UserGift>();

        private HListView view;
        private GiftManager manager;

        /**
         * Tells appendCachedData whether the page it is about to append is the first one, so the
         * list must be emptied first; it is written in cacheInBackground and read in
         * appendCachedData.
         */
        private AtomicBoolean is1stPage = new AtomicBoolean(true);

        public UserGiftListAdapter(Context context, ListAdapter wrapped, GiftManager manager, HListView view) {
            super(context, wrapped, R.layout.list_loading);
            this.manager = manager;
            this.view = view;
        }

        public GiftManager getManager() {
            return manager;
        }

        public HListView getView() {
            return view;
        }

        /**
         * The loading row is still created but hidden, so paging shows no visible spinner; a null
         * view from the parent is passed through unchanged.
         */
        @Override
        protected View getPendingView(ViewGroup parent) {
            View view = super.getPendingView(parent);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            return view;
        }

        /**
         * Marks the next append as a first page and as coming from the top; updateUI calls this
         * after setting the manager offset to 0 and before restartAppending.
         */
        @Override
        public void prepareAppendTask() {
            is1stPage.set(true);
            setFromTop(true);
        }

        /**
         * Clears the from-top mode that prepareAppendTask turned on.
         */
        @Override
        protected void cleanUpAppendTask() {
            setFromTop(false);
        }

        /**
         * Asks the manager for the next page and reports whether more pages remain. manager.isNext
         * is read after loadGifts returns, so it reflects what the manager holds at that moment.
         */
        @Override
        public boolean cacheInBackground() {

            // First page only when nothing has been paged yet: offset 0 gives true, so old gifts
            // are cleared; any other offset, for example 20, gives false and the page is added
            // after the existing items.
            is1stPage.set(manager.offset == 0);

            manager.loadGifts(new IManagerUsersCallback() {
                @Override
                public int onFinish(List result) {

                    // A null result keeps the previous buffer, which appendCachedData empties
                    // after each use, so nothing is appended.
                    if (result != null) {
                        data = result;
                    }

                    Log.e(TAG, "loadGifts: " + (result != null ? result.size() : 0) + " items");

                    // The callback returns the number of gifts now buffered.
                    return data.size();
                }

                @Override
                public void onException(LPResponse response) {
                    // Errors are only logged; the buffer stays as it was and the return value
                    // still comes from isNext.
                    Log.e(TAG, "loadGifts error: " + response.strErr);
                }
            });

            return manager.isNext();
        }

        /**
         * On a first page the wrapped adapter's items are cleared before adding, so restarting
         * from offset 0 replaces the list instead of doubling it.
         */
        @Override
        public void appendCachedData() {

            if (is1stPage.get()) {
                ((UserGiftHorizontalAdapter) getWrappedAdapter()).getItems().clear();
            }

            // The buffer is emptied after it is handed over, so a later append with no new result
            // cannot add the same gifts again.
            if (data.size() > 0) {
                ((IAddData) getWrappedAdapter()).addData(data);
                data.clear();
            }
        }
    }

    /**
     * Builds the profile screen, restoring the member from saved state if needed, then fills it
     * through updateUI and updatePhotoUI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Log.e(TAG, "onCreateView");

        // After recreation only the database id and mode are in the bundle; the member is reloaded
        // by id only when otherUser is still null, and mode is restored only in that case too.
        if (savedInstanceState != null && savedInstanceState.containsKey("other_user_id")) {
            if (otherUser == null) {
                // initORMData is run on the loaded row before use, as setUser does for rows it
                // finds; if no row has that id, otherUser stays null.
                OtherUser user = Model.load(OtherUser.class, savedInstanceState.getLong("other_user_id", 0));
                if (user != null) {
                    user.initORMData();
                    otherUser = user;
                }
                mode = savedInstanceState.getInt("mode");
            }
        }

        // Album loading runs in the background; when it succeeds it redraws the photo strip
        // through updatePhotoUI.
        loadUserAlbums();

        // Inflated with no parent; root is the view that updateUI, updatePhotoUI and initButtons
        // search for their child views.
        root = inflater.inflate(R.layout.fragment_other_user_profile, null);
        mContext = getActivity();

        // Publishes this root to the activity and rebuilds its menu indicator for the new screen.
        UserHomeActivity.currentInflatedRoot = root;
        UserHomeActivity.getInstance().recreateMenuIndicator();

        // When this load finishes it fills mTagGroup and tagGroupContainer, which are looked up
        // from the header just below.
        loadUserInterests();

        header = inflater.inflate(R.layout.include_profile_header, null);

        mTagGroup = (TagGroup) header.findViewById(R.id.tag_group);
        tagGroupContainer = header.findViewById(R.id.tag_group_container);
        addUserInterest = header.findViewById(R.id.add_user_interest);
        addUserInterest.setVisibility(View.GONE);

        // Tapping a tag opens a search by that interest name.
        mTagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                SearchByInterestsFragment fragment = new SearchByInterestsFragment();
                fragment.setInterest(tag);
                UserHomeActivity.addFragment(fragment, UserHomeActivity.SEARCH_BY_INTEREST_TAG, false);
            }
        });

        View addressWrapper = header.findViewById(R.id.profile_header_location);
        addressWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each navigation handler checks isAllowItemClick and then calls
                // setAllowItemClick(false), so a second tap before clicks are allowed again opens
                // nothing more.
                if (isAllowItemClick()) {
                    String distance = LPApplication.getInstance().getDistanceText(otherUser.distance);

                    // The map opens only when a distance text exists; setUserInfo uses the same
                    // null test to hide the distance views.
                    if (distance == null) {
                        return;
                    }

                    MapViewFragment fragment = new MapViewFragment();
                    fragment.setUser(otherUser);
                    UserHomeActivity.addFragment(fragment, "ru.zendavex.ui.MapViewFragment", false);
                    setAllowItemClick(false);
                }
            }
        });

        LinearLayout containerMain = (LinearLayout) root.findViewById(R.id.user_profile_list);
        // The two layouts are used for chapter titles and for attribute rows; the adapter starts
        // empty and updateUI fills it.
        mInfoAdapter = new BlocksAdapter(mContext,
                R.layout.view_otheruser_profile_chapter_header,
                R.layout.view_otheruser_profile_block_attribut, otherUser);

        // The header becomes child 0 of the container, which updateUI keeps when it rebuilds the
        // rows.
        containerMain.addView(header);

        // One gift manager per screen, bound to the member's login; its offset drives the
        // first-page test in the endless adapter.
        GiftManager manager = new GiftManager(otherUser.login);
        HListView gifts = (HListView) root.findViewById(R.id.gifts);
        // The inner adapter starts with an empty list; the endless wrapper fills it page by page.
        UserGiftHorizontalAdapter adapter = new UserGiftHorizontalAdapter(getActivity(), new ArrayList<UserGift>(), this, gifts);
        giftListEndlessAdapter = new UserGiftListAdapter(getActivity(), adapter, manager, gifts);
        gifts.setAdapter(giftListEndlessAdapter);

        root.findViewById(R.id.button_send_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.getInstance().showSendGiftPopup(otherUser);
                // Opening the gift popup also reports the pay source for sending a gift from a
                // profile.
                LPApplication.getInstance().getAccountService().sendPaySource(PaySource.PURSE_TRY_SEND_GIFT_FROM_USER_PROFILE);
            }
        });

        root.findViewById(R.id.all_gifts_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAllowItemClick()) {
                    MyGiftsFragment fragment = new MyGiftsFragment();
                    // Mode 0 with the member's login makes MyGiftsFragment list this member's
                    // gifts.
                    fragment.setMode(0);
                    fragment.setUserLogin(otherUser.login);
                    UserHomeActivity.addFragment(fragment, "ru.zendavex.ui.MyGiftsFragment", false);
                    setAllowItemClick(false);
                }
            }
        });

        // updateUI fills the header, buttons, gifts and attribute rows; updatePhotoUI draws photos
        // from the albums stored so far and runs again when loadUserAlbums succeeds.
        updateUI();

        updatePhotoUI();

        // The analytics event depends on mode: 3 reports the extended profile, any other value the
        // main profile.
        LPApplication.sendFireBaseEvent(mode == 3 ? "game_show_extend_profile" : "profile_show_main", null);

        return root;
    }

    /**
     * Fetches the member's album list, then re-checks each locked album that has a stored password
     * checksum. With errno -10 the checksum is cleared; with success it is kept; on any other
     * error the album is left unsaved. For example, a locked album with a checksum whose check
     * returns ok is saved with the same checksum, while one that gets -10 is saved with none.
     */
    public void loadUserAlbums() {
        new LPAsyncTask<Void, Void, LPResponse>(null) {
            @Override
            protected void onPreExecute() {
                // showDialog is cleared before super.onPreExecute runs, so the base step sees the
                // value set here.
                showDialog = false;
                super.onPreExecute();
            }

            @Override
            protected LPResponse doInBackground(Void... args) {
                LPResponse response = LPApplication.getInstance().getAccountService().loadAllAlbum(otherUser);
                if (response.ok) {
                    for (Album album : otherUser.albums) {
                        // Only locked albums with a non-empty checksum are re-requested; open
                        // albums and locked ones with no checksum are skipped.
                        if (album.isLocked() && album.passCRC != null && album.passCRC.length() > 0) {
                            if (album.passCRC != null && album.passCRC.length() > 0) {
                                // The checksum is copied before the request so the value written
                                // back below is exactly the one that was sent.
                                String savePassCRC = album.passCRC;

                                LPResponse albumResponse = LPApplication.getInstance().getAccountService().loadCurrentAlbum(otherUser, album, savePassCRC);
                                // errno -10 drops the saved password of the album
                                if (albumResponse.ok || albumResponse.errno == -10) {
                                    album.otherUser = otherUser;
                                    album.passCRC = (albumResponse.errno == -10) ? null : savePassCRC;
                                    album.saveAlbum();
                                }
                            }
                        }
                    }

                    // The member is saved only after a successful album list fetch, together with
                    // the album changes above.
                    otherUser.saveUser();
                }

                return response;
            }

            @Override
            protected void onPostExecute(LPResponse response) {
                super.onPostExecute(response);

                // The strip is redrawn only on success and only while a member is set.
                if (response.ok) {
                    if (otherUser != null) {
                        updatePhotoUI();
                    }
                }
            }
        }.executeInThreadPool();
    }

    /**
     * Fills the header from otherUser and the current account; does nothing when no member is set.
     */
    private void setUserInfo(View header) {

        if (otherUser == null) {
            return;
        }

        // A trimmed name is joined with the age, so a name " Max " with age 25 gives "Max, 25"; a
        // null name gives a fixed placeholder text.
        String nameText = otherUser.name != null ? otherUser.name.trim() + ", " + otherUser.age : "\u0438\u043c\u044f \u043d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u043e";
        TextView vName = (TextView) header.findViewById(R.id.profile_header_name);
        vName.setText(nameText);

        ImageView imageViewZodiac = (ImageView) header.findViewById(R.id.profile_header_zodiac);
        TextView textViewZodiac = (TextView) header.findViewById(R.id.profile_header_zodiac_text);
        // A zodiac value of zero or less means none; INVISIBLE keeps the space these views take so
        // the layout does not shift.
        if (otherUser.zodiac <= 0) {
            textViewZodiac.setVisibility(View.INVISIBLE);
            imageViewZodiac.setVisibility(View.INVISIBLE);
        } else {
            textViewZodiac.setText(otherUser.getZodiacName());
            imageViewZodiac.setImageResource(otherUser.getZodiacResId());
            textViewZodiac.setVisibility(View.VISIBLE);
            imageViewZodiac.setVisibility(View.VISIBLE);
        }

        TextView onlineStatus = (TextView) header.findViewById(R.id.profile_header_online);
        Spanned statusText = OtherUser.getPresenceText(otherUser);

        User user = LPApplication.getInstance().getAccountService().getUser();
        // The presence text is written only for a star account or a deleted member; otherwise the
        // view keeps its layout text.
        boolean shouldShowOnlineStatus = user.isStar || otherUser.isDeleted;

        if (shouldShowOnlineStatus) {
            onlineStatus.setText(statusText);
            // Green text for an online member, black otherwise.
            onlineStatus.setTextColor(otherUser.online ? 0xFF39D653 : 0xFF000000);
        }

        // Only star accounts see the device icon; for everyone else the whole presence row, the
        // parent of the presence text, is hidden. So for a deleted member seen by a non-star
        // account the text is set but not shown.
        if (user.isStar) {
            ImageView onlineIcon = (ImageView) header.findViewById(R.id.profile_header_device);
            int onlineIconResId = otherUser.getUserOnlineStatusResId(false);

            BitmapFactory.decodeResource(LPApplication.getInstance().getResources(), onlineIconResId);

            onlineIcon.setImageResource(onlineIconResId);
        } else {
            View status = (View) onlineStatus.getParent();
            status.setVisibility(View.GONE);
        }

        View statusWrapper = header.findViewById(R.id.profile_header_status);
        TextView status = (TextView) header.findViewById(R.id.profile_header_status_text);
        String statusValue = otherUser.getStatus().toString();
        // An empty status hides the status row and the location divider with it.
        if (statusValue.length() > 0) {
            status.setText(statusValue);
            statusWrapper.setVisibility(View.VISIBLE);
        } else {
            statusWrapper.setVisibility(View.GONE);
            header.findViewById(R.id.profile_location_divider).setVisibility(View.GONE);
        }

        TextView vLocation = (TextView) header.findViewById(R.id.profile_header_city);
        vLocation.setText(otherUser.getLocationName(mContext));

        String distance = LPApplication.getInstance().getDistanceText(otherUser.distance);

        // A null distance text hides both distance views; the location name is shown either way.
        if (distance == null) {
            header.findViewById(R.id.profile_header_distance_1).setVisibility(View.GONE);
            header.findViewById(R.id.profile_header_distance_2).setVisibility(View.GONE);
        }

        // The gifts divider is hidden only when both the distance and the status are missing; for
        // example an empty status with a distance of "5 km" keeps it.
        boolean hasLocation = distance == null && statusValue.length() == 0;

        if (hasLocation) {
            header.findViewById(R.id.profile_gifts_divider).setVisibility(View.GONE);
        }

        ImageView vPhoto = (ImageView) header.findViewById(R.id.profile_header_photo);

        // Avatar size comes from the search photo width for the column count, with two more
        // columns passed in landscape; the avatar is made square at that size.
        int width = LPApplication.getInstance().getSearchPhotoWidth(0, 0,
                LPApplication.SEARCH_COLUMNS_COUNT + ((LPApplication.currentOrientation != Configuration.ORIENTATION_LANDSCAPE) ? 0 : 2));
        ViewGroup.LayoutParams params = vPhoto.getLayoutParams();
        params.height = width;
        params.width = width;

        // The avatar is loaded as a circle at the computed width and height.
        ImageLoaderHelper.getInstance().setCircleAvatar(otherUser, vPhoto, true, width, width, null, true, 300, null, null);
    }

    /**
     * Rebuilds the photo strip from all of the member's albums. It is synchronized on the
     * fragment, as updateUI is, and needs root, otherUser and its mainAlbum to be set.
     */
    synchronized public void updatePhotoUI() {

        // Main album photos come first, then each other album's photos in list order; for example
        // 2 main photos and an album of 3 give a strip of 5.
        ArrayList<Photo> photos = new ArrayList<Photo>();
        photos.addAll(otherUser.mainAlbum.photos);
        for (Album album : otherUser.albums) {
            photos.addAll(album.photos);
        }

        photoListView = (HListView) root.findViewById(R.id.photoHorizontalList);

        // Drawing caches are turned off for the strip.
        photoListView.setAnimationCacheEnabled(false);
        photoListView.setScrollingCacheEnabled(false);

        // A new adapter is made on each call, so photos fetched since the last call appear.
        photosListAdapter = new PhotosListHorizontalAdapter(mContext, photos, otherUser, photoListView);

        View photoContainer = root.findViewById(R.id.photos_container);
        // With no photos the whole photos block is hidden; otherwise it is shown and tapping it
        // opens the member's albums.
        if (photos.size() == 0) {
            photoContainer.setVisibility(View.GONE);
        } else {
            photoContainer.setVisibility(View.VISIBLE);
            photoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAllowItemClick()) {
                        OtherUserAlbumsFragment fragment = new OtherUserAlbumsFragment();
                        fragment.setUser(otherUser);
                        UserHomeActivity.addFragment(fragment, "ru.zendavex.ui.UserAlbumsFragment", false);
                        setAllowItemClick(false);
                    }
                }
            });

        }

        photoListView.setAdapter(photosListAdapter);

        // The count comes from the adapter; 5 photos give "5 " followed by the photo-count label.
        int photosCount = photosListAdapter.getCount();
        TextView textViewPhotosCount = (TextView) root.findViewById(R.id.profile_header_photos_count);
        textViewPhotosCount.setText(String.valueOf(photosCount) + " "
                + LPApplication.getInstance().getString(R.string.str_other_user_profile_photo_count));
    }

    /**
     * Refreshes everything that depends on the member: buttons, header, gift list and the
     * attribute rows. The rows are built in the background and swapped in when the build ends.
     */
    @Override
    synchronized public void updateUI() {

        if (otherUser == null) {
            return;
        }

        initButtons();

        setUserInfo(header);

        // The offset must be 0 before prepareAppendTask and restartAppending, so the first page
        // loaded clears the old gifts.
        giftListEndlessAdapter.getManager().offset = 0;
        giftListEndlessAdapter.prepareAppendTask();
        giftListEndlessAdapter.restartAppending();

        // The member is passed as the task parameter and read as otherUsers[0] in the background
        // step.
        new LPAsyncTask<OtherUser, String, List<BlocksAdapter.BlockElement>>(null) {
            @Override
            protected void onPreExecute() {
                showDialog = false;
                super.onPreExecute();
            }

            // Builds the ordered rows. A "meet" title always comes first, then for each shown
            // block an optional chapter title and one row per non-empty attribute. After that come
            // the inserted summary rows: type, search wishes, who-views-me and about-self. Meet
            // attributes are gathered into local strings and never become rows of their own.
            @Override
            protected List<BlocksAdapter.BlockElement> doInBackground(OtherUser... otherUsers) {
                List<BlocksAdapter.BlockElement> items = new ArrayList<BlocksAdapter.BlockElement>();

                OtherUser user = null;

                try {
                    user = otherUsers[0];

                    List<UserBlock> blocks = user.getBlocks();

                    StringBuilder type = new StringBuilder();

                    // The meet title is always at index 0, so every later insert at index 1 or 2
                    // lands right under it.
                    UserBlock meetBlock = user.getBlocksMap().get("meet");
                    String chapterHeaderMeet = ProfileManager.getBlocks().get("meet").getChapterHeader();

                    BlocksAdapter.BlockElement title = new BlocksAdapter.BlockTitle(meetBlock, chapterHeaderMeet, null);
                    items.add(title);

                    // Position of the first "me" attribute, where the combined type row is later
                    // inserted; -1 means no such row was added.
                    int indexType = -1;

                    // Meet values and the self-description are collected here during the loop and
                    // turned into rows after it.
                    String mWhoViewMe = "";
                    String mPol = "", mBage = "", mTage = "", mPurp = "";
                    String selfwr = "";
                    String slang = "";

                    // Balance and photo blocks are never listed, and disabled blocks are skipped
                    // too.
                    for (UserBlock block : blocks) {

                        if (block.name.equals("balance")) {
                            continue;
                        }

                        if (block.name.equals("photo")) {
                            continue;
                        }

                        if (!block.isEnable()) {
                            continue;
                        }

                        // A block other than meet gets its own title only if its definition has a
                        // chapter header and at least one of its attributes has a non-empty value.
                        if (!"meet".equals(block.name)) {
                            if (ProfileManager.getBlocks().get(block.name).hasChapterHeader()) {

                                boolean isEmpty = true;

                                for (UserBlockAttr attr : block.getListAttr()) {
                                    if (attr.getValue().length() == 0) {
                                        continue;
                                    }
                                    isEmpty = false;
                                    break;
                                }
                                if (!isEmpty) {
                                    UserBlock uBlock = user.getBlocksMap().get(block.name);
                                    String chapterHeader = ProfileManager.getBlocks().get(block.name).getChapterHeader();

                                    BlocksAdapter.BlockElement chapterHeaderWrapper =
                                            new BlocksAdapter.BlockTitle(uBlock, chapterHeader, null);
                                    items.add(chapterHeaderWrapper);
                                }
                            }
                        }

                        // Block and attribute definitions come from ProfileManager by name; they
                        // give the row title and the optional format.
                        ProfileBlock mBlock = ProfileManager.getBlocks().get(block.name);

                        for (UserBlockAttr attr : block.getListAttr()) {
                            if (attr.getValue().length() == 0) {
                                continue;
                            }
                            ProfileAttrAbstract attrAbstract = mBlock.getElements().get(attr.name);

                            String description = ProfileManager.getBlocks().get(block.name)
                                    .getElements().get(attr.name).description;
                            String attrValue;

                            // A non-empty format wraps the converted value; for instance a format
                            // "%s cm" with the value "180" gives "180 cm".
                            if (null != attrAbstract.format && attrAbstract.format.length() > 0) {
                                attrValue = String.format(attrAbstract.format, attrAbstract.convertValueToString(user, attr));
                            } else {
                                attrValue = attrAbstract.convertValueToString(user, attr);
                            }

                            BlocksAdapter.BlockAttribut attribut = new BlocksAdapter.BlockAttribut(block, attr,
                                    description, attrValue, null);

                            // The sex preference has words in it swapped for the replacement
                            // string resources before it is used in the search sentence.
                            if (attr.name.equals("m_pol")) {
                                mPol = attribut.value.replace(getString(R.string.str_man_for_replace), getString(R.string.str_man_replacement))
                                        .replace(getString(R.string.str_women_for_replace), getString(R.string.str_women_replacement));
                            } else if (attr.name.equals("m_bage")) {
                                mBage = attribut.value;
                            } else if (attr.name.equals("m_tage")) {
                                mTage = attribut.value;
                            } else if (attr.name.equals("m_purp")) {
                                // Purpose lists use ";" in the value; they are shown with commas,
                                // so "a;b" becomes "a,b".
                                mPurp = attribut.value.replace(";", ",");
                            } else if (attr.name.equals("m_purp_new")) {
                                // not shown in the profile
                            } else if (attr.name.equals("m_who")) {
                                mWhoViewMe = attribut.value;
                            } else if (attr.name.equals("selfwr")) {
                                selfwr = attribut.value;
                            } else if ("type".equals(block.name)) {

                                // Type values are joined with ", " into one text, for example "x,
                                // y, ", and the last separator is cut off after the loop.
                                if (attribut.value.length() > 0) {
                                    type.append(attribut.value);
                                    type.append(", ");
                                }

                            } else {
                                if ("me".equals(block.name)) {
                                    // attributes of "me" are shown under the "personal" block
                                    UserBlock block1 = user.getBlocksMap().get("personal");
                                    // The new row carries an empty value; the shown text is the
                                    // description and value copied just below.
                                    UserBlockAttr attr1 = new UserBlockAttr(attr.name, "");

                                    String descr = attribut.title;
                                    String valueString = attribut.value;

                                    attribut = new BlocksAdapter.BlockAttribut(block1, attr1, descr, valueString, null);

                                    // Only the first "me" attribute sets the index, and that index
                                    // is taken before this row is added, so the type row goes in
                                    // front of it.
                                    if (indexType < 0) {
                                        indexType = items.size();
                                    }
                                    if (attr.name.equals("slang")) {
                                        slang = attr.getValue();
                                    }
                                    // With a non-empty language value, a marker row is added in
                                    // front of the language attribute row itself.
                                    if (attr.name.equals("slang") && slang.length() > 0) {
                                        String description1 = ProfileManager.getBlocks().get("me")
                                                .getElements().get("slang").description;

                                        UserBlock block2 = user.getBlocksMap().get("me");
                                        UserBlockAttr attr2 = new UserBlockAttr("slang", "");

                                        // The literal "slang" marks the row that BlocksAdapter fills with
                                        // the user's language skills.
                                        BlocksAdapter.BlockAttribut attribut2 = new BlocksAdapter.BlockAttribut(block2, attr2, description1, "slang", null);
                                        items.add(attribut2);
                                    }
                                }

                                // Rows whose value is null or only spaces are dropped, which also
                                // covers "me" rows after they are moved under "personal".
                                if (null != attribut.value && attribut.value.trim().length() > 0) {
                                    items.add(attribut);
                                }
                            }
                        }
                    }

                    // The gathered type values become one row under the personal block.
                    if (type.length() > 0) {
                        UserBlock block1 = user.getBlocksMap().get("personal");
                        UserBlockAttr attr1 = new UserBlockAttr("type", "");
                        String descr = ProfileManager.getBlocks().get("type").getDescription();

                        // The trailing ", " is cut off: "x, y, " has length 6, so substring(0, 4)
                        // gives "x, y".
                        String valueString = type.toString().substring(0, type.length() - 2);

                        BlocksAdapter.BlockAttribut attribut = new BlocksAdapter.BlockAttribut(block1, attr1, descr, valueString, null);

                        // Inserted where the first "me" row was added, or at 1, right under the
                        // meet title, when there was none.
                        items.add(indexType < 0 ? 1 : indexType, attribut);

                    }

                    // With no sex preference the build ends here, so the search, who-views-me and
                    // about-self rows are all left out.
                    if (null == mPol || mPol.trim().length() <= 0) {
                        return items;
                    }

                    String youWantFound;

                    // The sentence is chosen by which ages are present: both give the full form,
                    // only the lower age the "from" form, only the upper age the "to" form, and
                    // neither the short form; ages are trimmed.
                    if (null != mBage && mBage.trim().length() > 0) {
                        if (null != mTage && mTage.trim().length() > 0) {
                            youWantFound = getString(R.string.str_other_user_profile_look_for_value_full
                                    , mPol, mBage.trim(), mTage.trim());
                        } else {
                            youWantFound = getString(R.string.str_other_user_profile_look_for_value_from, mPol, mBage.trim());
                        }
                    } else {
                        if (null != mTage && mTage.trim().length() > 0) {
                            youWantFound = getString(R.string.str_other_user_profile_look_for_value_to, mPol, mTage.trim());
                        } else {
                            youWantFound = getString(R.string.str_other_user_profile_look_for_value_low, mPol);
                        }
                    }

                    // The purpose text is added to the end of the sentence as it is.
                    youWantFound += mPurp.length() > 0 ? mPurp : "";
                    SpannableString searchParamsSpan = new SpannableString(youWantFound);

                    UserBlock block1 = user.getBlocksMap().get("meet");

                    UserBlockAttr attr1 = new UserBlockAttr("m_search_params", "");

                    String descr = getString(R.string.str_other_user_profile_look_for_name);

                    // This constructor takes the text as a span instead of a plain value.
                    BlocksAdapter.BlockAttribut attribut = new BlocksAdapter.BlockAttribut(block1, attr1, descr, null, searchParamsSpan, null);

                    // Placed right under the meet title, which pushes any row already at index 1,
                    // such as the type row, one place down.
                    items.add(1, attribut);

                    // The who-views-me text becomes a row under the "find" block, placed second
                    // after the search row.
                    if (null != mWhoViewMe && mWhoViewMe.trim().length() > 0) {
                        block1 = user.getBlocksMap().get("find");
                        attr1 = new UserBlockAttr("find", "");
                        descr = "";
                        attribut = new BlocksAdapter.BlockAttribut(block1, attr1, descr, mWhoViewMe, null);

                        items.add(2, attribut);
                    }

                    // Without a self-description the list is returned as it is.
                    if (null == selfwr || selfwr.trim().length() <= 0) {
                        return items;
                    }

                    block1 = user.getBlocksMap().get("about");
                    attr1 = new UserBlockAttr("about", "");
                    descr = "";
                    attribut = new BlocksAdapter.BlockAttribut(block1, attr1, descr, selfwr, null);

                    // The about-self row goes after the who-views-me row when that row exists
                    // (index 3), otherwise right after the search row (index 2).
                    items.add(mWhoViewMe != null && mWhoViewMe.trim().length() > 0 ? 3 : 2, attribut);

                } catch (Exception e) {
                    // Any exception ends the build; the rows built so far are still returned and
                    // shown.
                    Log.e(TAG, "", e);
                }

                return items;
            }

            // Replaces the adapter content and the container's rows with the new list on the UI
            // side.
            @Override
            protected void onPostExecute(List<BlocksAdapter.BlockElement> items) {
                super.onPostExecute(items);

                mInfoAdapter.clear();
                for (BlocksAdapter.BlockElement value : items) {
                    // Rows whose block lookup gave null are skipped; for example with no "find"
                    // block the who-views-me row is not shown.
                    if (value.block == null) {
                        continue;
                    }

                    // Rows of the settings block are never shown.
                    if ("settings".equals(value.block.name)) {
                        continue;
                    }

                    mInfoAdapter.addElement(value);
                }

                mInfoAdapter.notifyDataSetChanged();

                LinearLayout containerMain = (LinearLayout) root.findViewById(R.id.user_profile_list);

                // keep only the header, the first child
                for (int i = containerMain.getChildCount(); i > 1; i--) {
                    // Counting down from the last child: with 5 children it removes indexes 4, 3,
                    // 2 and 1, leaving only the header.
                    containerMain.removeViewAt(i - 1);
                }

                for (int j = 0; j < mInfoAdapter.getCount(); j++) {
                    // Each row view is made fresh with no recycled view and added under the header
                    // in adapter order.
                    View view = mInfoAdapter.getView(j, null, containerMain);
                    containerMain.addView(view);
                }
            }
        }.executeInThreadPool(otherUser);
    }

    /**
     * Wires the like and chat buttons; updateUI calls it on every refresh, and each call replaces
     * the listeners set before.
     */
    private void initButtons() {

        btnLike = (ImageButton) root.findViewById(R.id.button_like);
        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A like is ignored while another like or a folder move is running.
                if (!busyNow && otherUser != null && isAllowItemClick()) {
                    // Toggles the like: "2" when the member is already liked, "1" when not.
                    like(otherUser.isLike() ? "2" : "1");
                    setAllowItemClick(false);
                }
            }
        });

        // The like icon is fully opaque when ownLike is 1 and dimmed to 150 of 255 otherwise.
        initButton(btnLike, otherUser.ownLike == 1 ? true : false);

        // On press the whole button drops by 0.4 alpha, for example from 1.0 to 0.6, and gets its
        // saved alpha back on release or cancel. While busy the press is not dimmed; returning
        // false lets the click still fire.
        btnLike.setOnTouchListener(new View.OnTouchListener() {
            private float savedAplha = 1f;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (busyNow) {
                            return false;
                        }
                        savedAplha = view.getAlpha();
                        view.setAlpha(savedAplha - 0.4f);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        view.setAlpha(savedAplha);
                        break;
                    }
                }
                return false;
            }
        });
        btnChat = (ImageButton) root.findViewById(R.id.button_chat);
        // In mode 1 the chat button is hidden but keeps its space; its listener is still set.
        if (mode == 1) {
            btnChat.setVisibility(View.INVISIBLE);
        }
        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAllowItemClick()) {
                    User me = LPApplication.getInstance().getAccountService().getUser();

                    // If the account may not chat, the get-live prompt opens instead and click
                    // gating is left untouched.
                    if (!me.chatWithoutLiveIsAllow()) {
                        UserHomeActivity.getInstance().showGetLive();
                        return;
                    }

                    CurrentChatFragment fragment = new CurrentChatFragment();
                    fragment.setOtherUser(otherUser);
                    UserHomeActivity.addFragment(fragment, "ru.zendavex.ui.CurrentChatFragment", false);
                    setAllowItemClick(false);
                    LPApplication.sendFireBaseEvent("profile_message", null);
                }
            }
        });

        initButton(btnChat, true);

        btnChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Chat press feedback dims the drawable, not the whole view.
                return onTouchHandler((ImageButton) v, event);
            }
        });
    }

    /**
     * Sets the like icon's opacity from the member's like state on the UI thread, whichever thread
     * the sympathy callback runs on; nothing happens once the fragment is detached.
     */
    private void setLike() {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Drawable dr = btnLike.getDrawable();
                if (dr != null && otherUser != null) {
                    dr.setAlpha(otherUser.isLike() ? 255 : 150);
                }
            }
        });
    }

    /**
     * Sends a like vote for the member and shows a spinner while it runs. busyNow is set before
     * the request and cleared in both the success and the error callback.
     */
    private void like(String likeNum) {

        Log.e(TAG, "start like:" + likeNum);

        if (otherUser == null) return;
        if (otherUser.login == null) return;
        if (likeNum == null) return;

        final View roundLike = root.findViewById(R.id.loading_round_like);

        busyNow = true;

        roundLike.setVisibility(View.VISIBLE);

        Log.e(TAG, "start like, likeNum " + likeNum + " user.ownLike:" + otherUser.ownLike);

        SympathyManager sympathyManager = new SympathyManager();
        sympathyManager.voteSympathy(mContext, new IManagerSympathyCallback() {

            @Override
            public void onFinish(String result) {
                // The result string is taken as the new own-like value, for example "1" for liked.
                otherUser.ownLike = Integer.valueOf(result);

                Log.e(TAG, "end like, user.ownLike " + otherUser.ownLike);

                hideLoadingProgress(roundLike);

                setLike();

                LPApplication.sendFireBaseEvent("profile_like", null);

                // When both sides now like each other, the mutual sympathy popup opens.
                if (otherUser.ownLike == 1 && otherUser.usrLike == 1) {
                    UserHomeActivity.getInstance().showMutualSympathyPopup(otherUser);
                }

                busyNow = false;
            }

            @Override
            public void onException(LPResponse response) {
                // On error only the spinner and the busy flag are reset; the like state stays as
                // it was.
                hideLoadingProgress(roundLike);
                busyNow = false;
            }
        }, otherUser.login, likeNum, String.valueOf(0));
    }

    /**
     * Hides the like spinner 250 ms later on the UI thread; nothing happens once the fragment is
     * detached.
     */
    private void hideLoadingProgress(final View roundLike) {

        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                roundLike.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        roundLike.setVisibility(View.INVISIBLE);
                    }
                }, 250);
            }
        });
    }

    /**
     * Press feedback for an image button: 150 alpha on press, 255 on release or cancel. It returns
     * false every time, so the click listener still runs.
     */
    private boolean onTouchHandler(ImageButton view, MotionEvent event) {

        boolean eventHandled = false;

        Drawable dr = view.getDrawable();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (dr != null) {
                    dr.setAlpha(150);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (dr != null) {
                    dr.setAlpha(255);
                }
                break;
            }
        }

        return eventHandled;
    }

    /**
     * Sets the button drawable to full opacity when selected and to 150 of 255 otherwise; a button
     * with no drawable is left alone.
     */
    private void initButton(ImageButton view, boolean select) {
        Drawable dr = view.getDrawable();

        Log.v("TEST", "view.getDrawable():" + view.getDrawable() + select);

        if (dr != null) {
            dr.setAlpha(select ? 255 : 150);
        }
    }

    @Override
    public void onBackEvent() {
    }

    @Override
    public void cleanUp() {
    }

    /**
     * Adds the profile and manage items only when attached, with a member set, and not in mode 3.
     * It returns true in every case, so the menu is shown even when empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if (getActivity() != null && otherUser != null) {

            if (mode != 3) {
                menu.add(0, MENU_ID_VIEW_USER_HEADER, 0, LPApplication.getInstance().getString(R.string.str_action_bar_menu_user_profile))
                        .setIcon(R.drawable.img_my_album_tab_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

                menu.add(0, MENU_ID_POPUP_MENU, 0, LPApplication.getInstance().getString(R.string.str_action_bar_menu_user_profile))
                        .setIcon(R.drawable.profile_popup_menu_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }

        return true;

    }

    /**
     * Handles the two menu items only while a member is set and clicks are allowed. The profile
     * item returns true; the popup item returns false even after it opens the popup.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (otherUser != null && isAllowItemClick()) {
            switch (item.getItemId()) {
                case MENU_ID_VIEW_USER_HEADER: {
                    ViewUserFragment fragment = new ViewUserFragment();
                    fragment.setUser(otherUser);
                    fragment.setMode(mode);

                    // In mode 5 the opened ViewUserFragment is made a root fragment.
                    if (mode == 5) {
                        fragment.isRootFragment = true;
                    }

                    UserHomeActivity.addFragment(fragment, "ru.zendavex.ui.ViewUserFragment", true);

                    setAllowItemClick(false);
                    return true;
                }
                case MENU_ID_POPUP_MENU: {
                    // While a like or folder move runs, the popup does not open.
                    if (busyNow) {
                        return false;
                    }

                    // The popup is anchored to the activity view whose id equals this menu item
                    // id.
                    PopupMenu popup = new PopupMenu(mContext, getActivity().findViewById(item.getItemId()));
                    popup.getMenuInflater().inflate(R.menu.manage_user_menu, popup.getMenu());

                    // Only one item of each pair is left: add or remove favourite by current
                    // state, block or unblock likewise.
                    if (otherUser.isFav()) {
                        popup.getMenu().removeItem(R.id.user_to_favorite);
                    } else {
                        popup.getMenu().removeItem(R.id.user_from_favorite);
                    }

                    if (otherUser.isBlocked()) {
                        popup.getMenu().removeItem(R.id.user_block);
                    } else {
                        popup.getMenu().removeItem(R.id.user_unblock);
                    }

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem view) {
                            switch (view.getItemId()) {
                                case R.id.user_to_favorite:
                                case R.id.user_from_favorite: {
                                    // Moves the member to the "fav" folder or back with "res". On
                                    // success the favourite flag flips and the blocked and deleted
                                    // flags are cleared; on failure only the error is logged.
                                    new LPAsyncTask<String, Void, String>(null) {
                                        private LPResponse response = null;

                                        @Override
                                        protected void onPreExecute() {
                                            showDialog = false;
                                            // The task cannot be cancelled and the busy flag is
                                            // set once the base pre-step has run, before the
                                            // background step starts.
                                            setCancelable(false);
                                            super.onPreExecute();
                                            busyNow = true;
                                        }

                                        @Override
                                        protected String doInBackground(String... dir) {

                                            // moveToDir gets the login and the folder name passed
                                            // to execute.
                                            response = LPApplication.getInstance().getAccountService().moveToDir(dir[0], dir[1]);

                                            if (!response.ok) {
                                                Log.e(TAG, "errno " + response.errno + ", " + response.strErr);
                                            } else {
                                                otherUser.isFavourite = !otherUser.isFavourite;
                                                otherUser.isBlocked = false;
                                                otherUser.isDeleted = false;
                                            }

                                            return null;
                                        }

                                        @Override
                                        protected void onPostExecute(String result) {
                                            super.onPostExecute(result);
                                            if (getActivity() != null) {
                                                // Rebuilding the options menu lets the next popup
                                                // show the opposite item, since the popup is built
                                                // from the current flags each time it opens.
                                                getActivity().invalidateOptionsMenu();
                                            }
                                            busyNow = false;
                                        }
                                    }.execute(otherUser.login, view.getItemId() == R.id.user_to_favorite ? "fav" : "res");
                                    break;
                                }
                                case R.id.user_block:
                                case R.id.user_unblock: {
                                    // Same flow as the favourite move, with "blk" to block and
                                    // "res" to unblock. Success flips the blocked flag and clears
                                    // favourite and deleted.
                                    new LPAsyncTask<String, Void, String>(null) {
                                        private LPResponse response = null;

                                        @Override
                                        protected void onPreExecute() {
                                            showDialog = false;
                                            setCancelable(false);
                                            super.onPreExecute();
                                            busyNow = true;
                                        }

                                        @Override
                                        protected String doInBackground(String... dir) {

                                            response = LPApplication.getInstance().getAccountService().moveToDir(dir[0], dir[1]);
                                            if (!response.ok) {
                                                Log.e(TAG, "errno " + response.errno + ", " + response.strErr);
                                            } else {
                                                otherUser.isBlocked = !otherUser.isBlocked;
                                                otherUser.isFavourite = false;
                                                otherUser.isDeleted = false;
                                            }
                                            return null;
                                        }

                                        @Override
                                        protected void onPostExecute(String result) {
                                            super.onPostExecute(result);
                                            if (getActivity() != null) {
                                                getActivity().invalidateOptionsMenu();
                                            }
                                            busyNow = false;
                                        }
                                    }.execute(otherUser.login, view.getItemId() == R.id.user_block ? "blk" : "res");
                                    break;
                                }
                                case R.id.user_show_complain: {
                                    // The complaint screen opens for the member's login without a
                                    // further click check.
                                    ComplainsFragment fragment = new ComplainsFragment();
                                    fragment.setLogin(otherUser.login);
                                    UserHomeActivity.addFragment(fragment, "ru.zendavex.ui.ComplainsFragment", false);
                                    break;
                                }
                            }

                            return true;
                        }
                    });

                    popup.show();

                    break;
                }
            }
        }
        return false;
    }

    /**
     * Sets the favourite button drawable to full or dimmed opacity by favourite state on the UI
     * thread, only while attached and with a member set.
     */
    private void setFav() {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Drawable dr = btnFav.getDrawable();
                if (dr != null && otherUser != null) {
                    dr.setAlpha(otherUser.isFav() ? 255 : 150);
                }
            }
        });
    }

    /**
     * Must be called before the view is built to take effect there; the value is saved with the
     * member id.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The title is the name, plus ", age" only for ages of 18 or more: age 25 gives "Max, 25", age
     * 0 gives "Max"; null when detached or no member is set.
     */
    @Override
    public String getActionBarTitle() {
        return (getActivity() != null && otherUser != null) ? otherUser.name + (otherUser.age >= 18 ? ", " + otherUser.age : "") : null;
    }

    /**
     * Prefers the stored row with the same uid over the passed object, so local data such as saved
     * album checksums is kept. An unknown member is saved first, which gives it a database id for
     * onSaveInstanceState.
     */
    public void setUser(OtherUser other) {

        OtherUser savedUser = new Select().from(OtherUser.class).where("uid = ?", other.uid).executeSingle();

        if (savedUser != null) {
            savedUser.initORMData();
            otherUser = savedUser;
        } else {
            this.otherUser = other;
            this.otherUser.saveUser();
        }
    }

    /**
     * The id and mode are stored only when the member has a database id; without one the restore
     * branch in onCreateView is skipped.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (otherUser != null && otherUser.getId() != null) {
            savedInstanceState.putLong("other_user_id", otherUser.getId());
            savedInstanceState.putInt("mode", mode);
        }
    }

    /**
     * Loads the member's interests in the background and shows their names as tags, hiding the tag
     * views when there are none.
     */
    private void loadUserInterests() {
        new LPAsyncTask<Void, Void, LPResponse>(null) {

            @Override
            protected LPResponse doInBackground(Void... params) {
                return LPApplication.getInstance().getAccountService().loadUserInterests(otherUser);
            }

            @Override
            protected void onPostExecute(LPResponse result) {
                super.onPostExecute(result);
                if (result.ok) {

                    // The name list is cleared only on success, so a failed load leaves the old
                    // tags in place.
                    myInterestList.clear();

                    // The container's visibility changes only when the interest list is not null;
                    // null entries inside it are skipped.
                    if (otherUser.interestList != null) {
                        if (otherUser.interestList.size() > 0) {
                            for (int i = 0; i < otherUser.interestList.size(); i++) {
                                Interest elem = otherUser.interestList.get(i);
                                if (elem != null) {
                                    myInterestList.add(elem.getName());
                                }
                            }
                            tagGroupContainer.setVisibility(View.VISIBLE);
                        } else {
                            tagGroupContainer.setVisibility(View.GONE);
                        }
                    }

                    // Old tag views are removed before the new names are set.
                    mTagGroup.removeAllViewsInLayout();

                    // With no names the tag group is hidden even if its container stays visible.
                    if (myInterestList.isEmpty()) {
                        mTagGroup.setVisibility(View.GONE);
                    } else {
                        mTagGroup.setTags(myInterestList);
                        mTagGroup.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            protected void onPreExecute() {
            }
        }.executeInThreadPool();
    }
}
