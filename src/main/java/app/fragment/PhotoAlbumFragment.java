/*
 * Shows one album's photos full screen in a ViewPager, with a counter line and a menu of actions
 * on the current photo. The album and start index are either set from outside or restored by row
 * id, and then reloadAlbum fills the pager and jumps to that index. A menu action runs its server
 * call on the executor and posts the result back to the UI thread, which either leaves the screen
 * or reloads at the same index. The busy flag spans that round trip.
 */
package app.fragment;

import app.ui.UiHandler;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiResult;

import com.activeandroid.sebbia.Model;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import app.navigation.Analytics;

import app.attrs.BackgroundExecutor;

import app.factory.PagerFactory;

import app.photos.ui.FullscreenPhotoPagerAdapter;

import app.net.ApiClient;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.view.LPViewPager;

/**
 * Представление для показа полноэкранного фото в статике.
 */
@AndroidEntryPoint
public class PhotoAlbumFragment
        extends HiltContextFragmentSecond {

    @Inject
    public ApiClient apiClient;

    @Inject
    public BackgroundExecutor executor;

    @Inject
    public PagerFactory pagerFactory;

    @Inject
    public Analytics analytics;

    private User currentUser;
    /**
     * Фотоальбом для просмотра.
     */
    private Album album;
    /**
     * Позиция для стартового показа фото.
     */
    private int startPosition = 0;

    /**
     * ViewPager для показа фото.
     */
    private LPViewPager viewPager;

    /**
     * Адаптер пейджера с фото.
     */
    private FullscreenPhotoPagerAdapter pagerAdapter;

    /**
     * Текст со счётчиком фото в альбоме.
     */
    private TextView positionText;

    /**
     * Флаг выполнения одного действия.
     */
    private boolean busy;

    /**
     * Конструктор без параметров.
     */
    public PhotoAlbumFragment() {
        showBottomBar = false;
        hideStatusBar = true;
        hideNavigationBar = true;
        fullscreen = true;
        handleInsets = true;
        darkBackground = true;
        statusBarColor = 0;
        navigationBarColor = 16777216;
        lightStatusBar = false;
        lightNavigationBar = false;
    }

    private void updateTitle() {
        if (getActivity() == null)
            return;

        // The counter is one-based: with the second of five photos showing, currentPos is 2 and
        // the text reads "2 <from> 5".
        int currentPos = viewPager.getCurrentItem() + 1;
        int total = pagerAdapter.getCount();
        String useInfoStr = "";
        if (album != null) {
            // The label is built only when the pager index is inside the adapter's count and the
            // photo is present. The else below binds to the isMain test, so the cover check shares
            // this guard.
            if (viewPager.getCurrentItem() < total && pagerAdapter.getPhoto(viewPager.getCurrentItem()).getPhoto() != null)
                if (album.isMain) {
                    // In the main album, the avatar and photos with state 2 are labelled; a photo
                    // that is both shows avatar, the "and" word, then hidden, inside one
                    // parenthesis.
                    boolean isAvatar = currentUser.avatarPhotoId == pagerAdapter.getPhoto(viewPager.getCurrentItem()).getPhoto().id;
                    boolean isHidden = pagerAdapter.getPhoto(viewPager.getCurrentItem()).getPhoto().state == 2;
                    if (isAvatar || isHidden)
                        useInfoStr = " (" + (isAvatar ? getResources().getText(R.string.str_avatar) : "") + (isAvatar && isHidden ? " " + getResources().getText(R.string.str_and) + " " : "") + (isHidden ? getResources().getText(R.string.str_hidden) : "") + ")";
                } else if (album.cover_id >= 0 && pagerAdapter.getPhoto(viewPager.getCurrentItem()).getPhoto().id == album.cover_id)
                    useInfoStr = "(" + getResources().getText(R.string.str_thumbnail) + ")";
        }
        if (total != 0)
            positionText.setText(currentPos + " " + getResources().getText(R.string.str_from) + " " + total + useInfoStr);
        else
            positionText.setText(R.string.str_cant_photo);
    }

    /**
     * Загрузка фото.
     */
    private void reloadAlbum() {
        if (getActivity() == null || album == null)
            return;

        // New photos are loaded and announced before setCurrentItem, because ViewPager limits the
        // target index to the page count it currently knows.
        pagerAdapter.updatePhotos(album, 0, true);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(startPosition, false);
        updateTitle();
    }

    private void onCloseClicked(View v) {
        getActivity().onBackPressed();
    }

    /**
     * Вызов меню управления фото.
     *
     * @param view нажатая кнопка меню.
     */
    private void onManageClicked(View view) {
        showManageMenu(view);
    }

    private void onPhotoActionDone(ApiResult apiResult, int currentPos, View view) {
        // Results are applied only while the fragment is attached; code 2 is handled like success.
        if (isAdded() && (apiResult.success || apiResult.code == 2)) {
            // удаление последнего фото из альбома
            if (album.photos.size() == 0)
                getActivity().onBackPressed();
            else {
                // The index captured at click time is clamped, so after deleting the last of five
                // photos, index 4 becomes 3.
                setPhotoIndex(currentPos);
                reloadAlbum();
            }
        }
        // These steps run whatever the outcome, so a failed action still restores the button and
        // allows the menu to open again.
        analytics.onPhotosChanged();
        view.setAlpha(1f);
        busy = false;
    }

    /**
     * Меню управления фото - обработчик событий нажатий по пунктам меню.
     */
    private void runPhotoAction(int item, int currentPos, View view) {
        ApiResult apiResult = new ApiResult(-1, "", null);
        switch (item) {
            case R.id.make_thumbnail:
                apiResult = apiClient.setThumbnail(album, pagerAdapter.getPhoto(currentPos).getPhoto());
                break;
            case R.id.make_avatar:
                apiResult = apiClient.setAvatarPhoto(pagerAdapter.getPhoto(currentPos).getPhoto());
                break;
            case R.id.hide:
            case R.id.unhide:
                apiResult = apiClient.setPhotoHidden(pagerAdapter.getPhoto(currentPos).getPhoto(), (item == R.id.hide));
                break;
            case R.id.delete:
                apiResult = apiClient.deletePhoto(album, pagerAdapter.getPhoto(currentPos).getPhoto());
                break;
        }

        if (apiResult.success) apiClient.getUser().saveUser();

        // A final copy is needed because apiResult is reassigned, and a lambda may only capture
        // effectively final locals.
        ApiResult result = apiResult;
        // This method runs on the executor thread, so the result is passed to the UI handler
        // before any view is touched.
        UiHandler.handler.post(() -> onPhotoActionDone(result, currentPos, view));
    }

    private boolean onMenuItemSelected(View view, MenuItem menuItem) {
        int item = menuItem.getItemId();
        // The position is captured now, so swiping while the request runs does not change which
        // photo is acted on or where the pager returns.
        int currentPos = viewPager.getCurrentItem();
        // busy makes showManageMenu refuse to open until onPhotoActionDone clears it; the dimmed
        // button shows the wait.
        busy = true;
        view.setAlpha(0.5f);

        executor.execute(() -> runPhotoAction(item, currentPos, view));
        return true;
    }

    /**
     * Показ меню для действий над фото.
     *
     * @param anchorView кнопка, вызвавшая меню.
     */
    public void showManageMenu(View anchorView) {
        // The popup is anchored to the buttons wrapper, not to the pressed button, which is used
        // only for dimming.
        PopupMenu popup = new PopupMenu(getActivity(), rootView.findViewById(R.id.otheruser_photoalbum_buttons_wrapper));
        popup.getMenuInflater().inflate(R.menu.manage_photo_popup_menu, popup.getMenu());
        // The menu opens only with an album, at least one photo in the pager and no action in
        // progress; otherwise nothing is shown.
        if (album != null && viewPager != null && viewPager.getAdapter().getCount() != 0 && pagerAdapter != null && pagerAdapter.getCount() != 0 && !busy) {
            // Pruning rules: make avatar stays only for a main-album photo that has no state 1 and
            // is not already the avatar. Hide or unhide appear only for such main-album photos,
            // whichever flips the current state. The thumbnail item appears only outside the main
            // album, and not for the current cover. Delete always stays.
            boolean currentPhotoIsRestricted = pagerAdapter.getPhoto(viewPager.getCurrentItem()).getPhoto().state == 1;

            if (!album.isMain || (currentUser.avatarPhotoId == pagerAdapter.getPhoto(viewPager.getCurrentItem()).getPhoto().id || currentPhotoIsRestricted))
                popup.getMenu().removeItem(R.id.make_avatar);

            if (album.isMain && !currentPhotoIsRestricted) {
                boolean currentPhotoIsHidden = pagerAdapter.getPhoto(viewPager.getCurrentItem()).getPhoto().state == 2;
                if (currentPhotoIsHidden)
                    popup.getMenu().removeItem(R.id.hide);
                else
                    popup.getMenu().removeItem(R.id.unhide);

                popup.getMenu().removeItem(R.id.make_thumbnail);
            } else {
                popup.getMenu().removeItem(R.id.unhide);
                popup.getMenu().removeItem(R.id.hide);
            }

            if (!album.isMain) {
                popup.getMenu().removeItem(R.id.make_avatar);

                if (album.cover_id >= 0 && pagerAdapter.getPhoto(viewPager.getCurrentItem()).getPhoto().id == album.cover_id)
                    popup.getMenu().removeItem(R.id.make_thumbnail);
            } else {
                popup.getMenu().removeItem(R.id.make_thumbnail);
            }

            // The listener always consumes the click and passes the manage button, not the
            // wrapper, to be dimmed.
            popup.setOnMenuItemClickListener((menuItem) -> {
                onMenuItemSelected(anchorView, menuItem);
                return true;
            });
            popup.show();
        }
    }

    @Override
    public void onNoInsets() {

    }

    @Override
    public void onWindowInsets(WindowInsetsCompat insets) {
        // Only the top padding changes, to the base class's topInset, so the top panel clears the
        // inset while its other paddings stay as laid out.
        View containerTop = rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel);
        containerTop.setPadding(
                containerTop.getPaddingStart(),
                topInset,
                containerTop.getPaddingEnd(),
                containerTop.getPaddingBottom());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The signed-in user is read once here and used by the title, the menu rules and the stub
        // image.
        currentUser = apiClient.getUser();
        rootView = inflater.inflate(R.layout.fragment_user_photoalbum_fullscreen, null);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Album and user ids are written only for rows already stored; the start position is
        // always kept.
        if (currentUser != null && currentUser.getId() != null)
            outState.putLong("user_id", currentUser.getId());

        if (album != null && album.getId() != null)
            outState.putLong("user_album_id", album.getId());

        outState.putInt("startPos", startPosition);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        busy = false;

        rootView.findViewById(R.id.photo_before_loading_stub).setVisibility(View.GONE);

        rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel).bringToFront();
        ((ImageView) rootView.findViewById(R.id.stub)).setImageResource(analytics.getStubResource(currentUser));

        viewPager = rootView.findViewById(R.id.user_photoalbum_pag_view_image);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each swipe refreshes the counter and the label for the newly shown photo.
                PhotoAlbumFragment.this.updateTitle();
            }
        });

        pagerAdapter = pagerFactory.create(rootView, PhotoAlbumFragment.this);

        viewPager.setAdapter(pagerAdapter);
        positionText = rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_tv_position);

        if (savedInstanceState != null) {
            // если фрагмент уже был загружен ранее
            if (savedInstanceState.containsKey("user_album_id") && album == null) {
                // An album set through setAlbum takes precedence. A load failure is ignored and
                // leaves album null, so reloadAlbum does nothing, but startPos is still restored.
                try {
                    Album storedAlbum = Model.load(Album.class, savedInstanceState.getLong("user_album_id", 0));
                    if (storedAlbum != null) {
                        storedAlbum.initORMData();
                        album = storedAlbum;
                    }
                } catch (Exception e) {
                }
                startPosition = savedInstanceState.getInt("startPos");
            }
        }

        // Runs on a fresh start too, showing the album set from outside at the index given by
        // setPhotoIndex.
        reloadAlbum();

        rootView.findViewById(R.id.close_photo_album_btn).setOnClickListener((v) -> {
            onCloseClicked(v);
        });

        rootView.findViewById(R.id.manage_photo_menu_btn).setOnClickListener((v) -> {
            onManageClicked(v);
        });
    }

    /**
     * album must already be set. With 5 photos an index of 7 becomes 4, and with none it becomes
     * 0.
     */
    public void setPhotoIndex(int startPosition) {
        // позиция за пределами альбома сдвигается на последнее фото
        if (startPosition >= album.photos.size())
            startPosition = (album.photos.size() != 0 ? album.photos.size() - 1 : 0);

        this.startPosition = startPosition;
    }

    /**
     * Установка альбома для показа.
     *
     * @param album альбом для показа.
     */
    public void setAlbum(Album album) {
        this.album = album;
    }

    /** The signed-in user, whose albums these screens show. */
    public static User getCurrentUser() {
        return ApiClient.getInstance().getUser();
    }
}
