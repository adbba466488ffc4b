/*
 * Loads another user's albums in the background and, once the load succeeds, fills a vertical list
 * on the main thread with a header and a fixed-height photo grid for each album. A tap on a grid
 * cell builds a new profile viewer for the same user, album and position and hands it to the home
 * activity's navigator.
 */
package app.otheruser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import app.api.ApiResult;
import app.executor.BackgroundExecutor2;
import app.navigation.FragmentTag;
import app.net.ApiClient;
import app.notify.DimensionUtils;
import app.photo.BaseFragment2;
import app.photos.ui.AlbumGridAdapter;
import app.ui.UiHandler;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.ui.activity.UserHomeActivity;

/**
 * Another user's albums (a-photo?login=), each a grid under its name, the main album first; a
 * photo opens the user's photo viewer at that album and photo.
 */
public class AlbumListFragment extends BaseFragment2 {
    /**
     * Must be set before the view is created, since onViewCreated passes it straight to the album
     * load.
     */
    private OtherUser otherUser;
    private ViewGroup albumList;

    public void setOtherUser(OtherUser otherUser) {
        this.otherUser = otherUser;
    }

    @Override
    public String getTitle() {
        // Null while detached, because getString needs the fragment attached.
        return getActivity() != null ? getString(R.string.str_name_albums) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_other_user_albums, container, false);
        albumList = rootView.findViewById(R.id.user_photoalbum_gallery_lin_lay_list);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A failed load posts nothing, so the list stays empty.
        BackgroundExecutor2.execute(() -> {
            ApiResult result = ApiClient.getInstance().loadOtherUserAlbums(otherUser);
            if (result.success) {
                UiHandler.handler.post(this::showAlbums);
            }
        });
    }

    private void showAlbums() {
        // The post can run after the fragment has left the screen; then there is nothing to fill.
        if (!isAdded() || rootView == null) {
            return;
        }
        // Cleared first so a second load does not show the albums twice.
        albumList.removeAllViews();
        albumList.addView(createAlbumView(otherUser.mainAlbum));
        for (Album album : otherUser.albums) {
            albumList.addView(createAlbumView(album));
        }
    }

    private View createAlbumView(Album album) {
        View albumView = getLayoutInflater().inflate(R.layout.view_albums_listview, albumList, false);
        TextView name = albumView.findViewById(R.id.view_albums_header);
        name.setText(album.name != null && album.name.length() > 0 ? album.name : getString(R.string.str_name_album_null));
        GridView grid = albumView.findViewById(R.id.gridview);
        grid.setNumColumns(AlbumGridAdapter.columnCount);
        AlbumGridAdapter adapter = new AlbumGridAdapter(otherUser, ImageLoaderHelper.getInstance());
        adapter.setAlbum(album);
        grid.setAdapter(adapter);
        // Rows are rounded up: 7 photos in 3 columns take 3 rows.
        int rows = (int) Math.ceil((double) adapter.getCount() / AlbumGridAdapter.columnCount);
        // A cell is a square of the screen width minus 10 dp on each side, split by the columns;
        // at 1080 px wide, density 3 and 3 columns that is (1080 - 60) / 3 = 340 px, so 3 rows
        // make the grid 1020 px tall, enough for all its rows.
        grid.getLayoutParams().height = rows * DimensionUtils.getItemSize(10, 0, AlbumGridAdapter.columnCount);
        grid.setOnItemClickListener((parent, v, position, id) -> {
            // Taps are dropped while the base disallows actions or there is no home activity to
            // navigate in.
            if (!isActionAllowed() || UserHomeActivity.getInstance() == null) {
                return;
            }
            UserProfileFragment viewer = new UserProfileFragment();
            viewer.setUser(otherUser);
            viewer.setCurrentAlbum(album);
            viewer.setPhotoIndex(position);
            UserHomeActivity.getInstance().fragmentNavigator.showFragment(viewer, FragmentTag.VIEW_USER_PROFILE_TAG);
        });
        return albumView;
    }
}
