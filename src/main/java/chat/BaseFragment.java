package chat;

import android.content.pm.PackageManager;
import android.view.Menu;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.attrs.BackgroundExecutor;
import app.catalog.AppPreferences;
import app.fragment.PhotoAlbumFragment;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.notify.ToastHelper;
import app.photo.BaseFragment2;
import app.textwatch.MainHandler;
import app.util.ScreenUtils;
import app.lanravo.ui.LanraVoFragment;
import app.lanravo.ui.LanraVoFragmentInjector;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import input.KeyboardListener;

import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.user.photo.Photo;

/**
 * The chat screens' base: the helpers a chat screen is given, the window insets handed on as keyboard
 * changes, the photo and sticker pickers' results and the permission check.
 */
public abstract class BaseFragment extends BaseFragment2 implements KeyboardListener {
    public BackgroundExecutor executor;
    public MainHandler uiHandler;
    public ToastHelper toastHelper;
    public FragmentNavigator fragmentNavigator;
    public ScreenUtils screenUtils;
    public ImageLoaderHelper avatarLoader;
    public AppPreferences subscriptionRefresher;
    public User currentUser;
    /** Height of the navigation bar, taken from the insets; the keyboard's height is the ime inset less this. */
    protected int navBarHeight;
    protected int elevation;
    protected int backgroundColor;
    /** The album a picked photo or sticker goes to. */
    protected Album pendingAlbum;
    private boolean photoClickEnabled = true;
    /** Window settings a screen asks for in its constructor; applyWindowStyle puts them on the window. */
    protected int layoutMode;
    protected int windowFlags;
    protected boolean consumesInsets;
    private boolean injected;

    /** The Hilt base's injection: once, when the screen attaches, as the chat or the geo chat. */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            Object component = ((GeneratedComponentManagerHolder) this).generatedComponent();
            if (this instanceof ChatFragment) {
                ((ChatFragmentInjector) component).injectChatFragment((ChatFragment) this);
            } else if (this instanceof LanraVoFragment) {
                ((LanraVoFragmentInjector) component).injectFragment((LanraVoFragment) this);
            }
        }
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(backgroundColor);
        ViewCompat.setElevation(view, elevation);
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            onWindowInsetsChanged(insets);
            return consumesInsets ? WindowInsetsCompat.CONSUMED : insets;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setScreenActive(true);
        onResumeActions();
    }

    @Override
    public void onBecameTop() {
        super.onBecameTop();
        onResumeActions();
    }

    @Override
    public void onDestroy() {
        onDestroyResources();
        super.onDestroy();
    }

    protected void applyWindowStyle() {
        if (getActivity() != null && windowFlags != 0) {
            getActivity().getWindow().addFlags(windowFlags);
        }
    }

    /** Runs each time the screen comes back to the top. */
    public void onResumeActions() {
    }

    /** Drops what the screen holds beyond its views. */
    public void onDestroyResources() {
    }

    /** The window's insets changed (keyboard shown, hidden or resized). */
    public void onWindowInsetsChanged(WindowInsetsCompat insets) {
    }

    /** The shell asks the screen to close its keyboard. */
    @Override
    public void onHideSoftKeyboard() {
    }

    /** A photo was picked for the screen. */
    public void onPhotoSelected(Photo photo) {
    }

    /** The shell builds its options menu from the top screen's items. */
    @Override
    public void addMenuItems(Menu menu) {
        onCreateOptionsMenu(menu);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    public void updateInputVisibility() {
    }

    public String getSubtitle() {
        return null;
    }

    /** While inactive (another screen is opening over it) the screen takes no clicks. */
    public void setScreenActive(boolean active) {
        setActionsEnabled(active);
    }

    public boolean isResumedSafe() {
        return isAdded() && isResumed();
    }

    public boolean isPhotoClickEnabled() {
        return photoClickEnabled;
    }

    public void setPhotoClickEnabled(boolean enabled) {
        photoClickEnabled = enabled;
    }

    /** Opens pendingAlbum to pick photos from; the picked photos come back to the screen. */
    public void openPhotoPicker() {
        if (fragmentNavigator != null && pendingAlbum != null) {
            PhotoAlbumFragment albumFragment = new PhotoAlbumFragment();
            albumFragment.setAlbum(pendingAlbum);
            fragmentNavigator.showFragment(albumFragment, FragmentTag.VIEW_ALBUM_TAG);
        }
    }

    /** The sticker album is picked from the same way as photos. */
    public void openStickerPicker() {
        openPhotoPicker();
    }

    /** True when the permission is granted; otherwise it is asked for with the request code. */
    public boolean checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    protected void unbindClick(int viewId) {
        if (rootView != null) {
            View view = rootView.findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(null);
            }
        }
    }
}
