/*
 * Shows the current user's photo albums as a vertical list of grids and starts photo uploads from
 * an add cell in each grid. onViewCreated draws any cached albums, shows a loading view and
 * reloads albums on the background executor. Results come back through UiHandler.handler to
 * rebuildAlbumList, which replaces every album view and the albumAdapters list together.
 * showLoading and hideLoading switch the adapters' uploading flag, and a pending albumToUpload
 * turns off both the add menu and the server reloads. Messages for this fragment come from an
 * activity-scoped shared view model and are matched by fragment tag.
 */
package app.fragment;

import app.ui.UiHandler;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.api.ApiResult;

import dagger.hilt.android.AndroidEntryPoint;

import app.navigation.FragmentTag;

import java.util.ArrayList;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.viewmodels.EventWrapper;

import app.viewmodels.shared.SharedViewModel;

import app.net.ApiClient;
import app.photos.ui.AlbumGridAdapter;
import app.notify.DimensionUtils;

@AndroidEntryPoint
public class AlbumsFragment extends HiltContextFragmentAlt {
	public static final String TAG = "OtherUserAlbumsFragment";

	/**
	 * Holds one AlbumGridAdapter per album view now in the list, main album first. Only
	 * rebuildAlbumList clears and refills it, so it always matches the grids on screen.
	 */
	private ArrayList albumAdapters = new ArrayList<>();

	private User currentUser;
	/**
	 * The placeholder shown while albums load. It is inflated once and then moved in and out of
	 * the album list.
	 */
	private View loadingView;

	/**
	 * Set by AlbumsFragment_MembersInjector; it supplies the cached user and the album and profile
	 * calls.
	 */
	public ApiClient userRepository;

	private SharedViewModel albumsViewModel;

	/**
	 * Fixes the upload options the base fragment reads: no cropping, both gallery and camera
	 * offered, and the size bounds below.
	 */
	public AlbumsFragment() {
		cropRequired = false;
		minPhotoSize = 0;
		maxPhotoSize = 16777216;
		galleryEnabled = true;
		cameraEnabled = true;
	}

	/**
	 * Rebuilds the whole album list from the repository's current user. It does nothing when the
	 * fragment is detached or before onCreateView has set rootView. Otherwise it drops every view
	 * and adapter, so no stale grid is left, then adds the main album and then each other album in
	 * list order. synchronized keeps two rebuilds from interleaving their adapter lists.
	 */
	private synchronized void rebuildAlbumList() {
		if (!isAdded()) {
			return;
		}

		if (rootView == null) {
			return;
		}

		currentUser = userRepository.getUser();

		ViewGroup albumListView = (LinearLayout) rootView.findViewById(R.id.user_photoalbum_gallery_lin_lay_list);
		albumListView.removeAllViews();

		albumAdapters.clear();

		View mainAlbum = createAlbumView(currentUser.mainAlbum);
		albumListView.addView(mainAlbum);

		for (Album album : currentUser.albums) {
			albumListView.addView(createAlbumView(album));
		}

		fragmentState = 2;
	}

	/**
	 * Pushes the uploading flag into every adapter and redraws each one. A later rebuild sets each
	 * new adapter's flag from albumToUpload again.
	 */
	private void setAllAdaptersEditable(boolean editable) {
		for (Object obj: albumAdapters) {
			AlbumGridAdapter adapter = (AlbumGridAdapter) obj;
			adapter.uploading = editable;
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Inflates one album block: a header with the album name and a grid. The grid's first cell
	 * opens the add-photo menu and its later cells open the photo viewer. The grid gets a fixed
	 * height that fits every row.
	 */
	private View createAlbumView(Album album) {
		View albumView = getLayoutInflater().inflate(R.layout.view_albums_listview, null);
		GridView gridview = albumView.findViewById(R.id.gridview);

		// Set # of columns
		int columnCount = AlbumGridAdapter.columnCount;
		gridview.setNumColumns(columnCount);
		gridview.setClickable(true);
		gridview.setFocusable(true);

		// Album name header
		TextView nameTextView = albumView.findViewById(R.id.view_albums_header);
		nameTextView.setClickable(false);
		nameTextView.setFocusable(false);

		// Create AlbumGridAdapter
		AlbumGridAdapter adapter = new AlbumGridAdapter(currentUser, imageLoader);
		// New grids start in uploading mode while an upload is pending.
		adapter.uploading = albumToUpload != null;
		albumAdapters.add(adapter);

		adapter.setAlbum(album);

		gridview.setAdapter(adapter);

		// A null or empty name falls back to the default album title string.
		if (album.name != null && album.name.length() > 0) {
			nameTextView.setText("" + album.name);
		} else {
			nameTextView.setText("" + getResources().getString(R.string.str_name_album_null));
		}

		int itemSizePx = DimensionUtils.getItemSize(10, 0, columnCount);
		int itemCount = adapter.getCount();

		// Set view height
		gridview.getLayoutParams().height = (int) Math.ceil(((double) itemCount / columnCount)) * itemSizePx;
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				if (!isActionAllowed()) {
					return;
				}

				// Cell p > 0 shows the album's photo at index p - 1; for example, cell 3 opens
				// photo 2. Further taps are then blocked until actions are enabled again.
				if (position > 0) {
					PhotoAlbumFragment albumFragment = new PhotoAlbumFragment();
					albumFragment.setAlbum(album);
					albumFragment.setPhotoIndex(position - 1);
					navigator.showFragment(albumFragment, FragmentTag.VIEW_ALBUM_TAG);
					setActionsEnabled(false);
				} else {
					// the first cell opens the add-photo menu, unless an upload is pending
					if (albumToUpload != null) {
						return;
					}
					// The popup is anchored to this album's header, which is found through the
					// grid's parent block.
					View viewHeading = ((View) parent.getParent()).findViewById(R.id.view_albums_header);

					PopupMenu popupMenu = new PopupMenu(viewHeading.getContext(), viewHeading);
					popupMenu.getMenuInflater().inflate(R.menu.add_photo_popup_menu, popupMenu.getMenu());

					popupMenu.setOnMenuItemClickListener(item -> onAlbumMenuItem(album, item));

					popupMenu.show();
				}
			}

			// Records which album the new photo goes to before the picker is launched. An unknown
			// menu id launches nothing, but the click still counts as handled.
			private boolean onAlbumMenuItem(Album album, MenuItem item) {
				preSelectedAlbum = album;

				int id = item.getItemId();
				if (id != R.id.select_from_gallery) {
					if (id == R.id.take_camera_shot) {
						launchCameraIfPermitted();
					}
				} else {
					launchGalleryIfAllowed();
				}


				return true;
			}
		});

		adapter.notifyDataSetChanged();

		return albumView;
	}


	/**
	 * The tablet column count must be set before any album view is created, because
	 * createAlbumView reads the static AlbumGridAdapter.columnCount.
	 */
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);

		if (DimensionUtils.isTablet) {
			AlbumGridAdapter.columnCount = 5;
		}

		loadingView = getLayoutInflater().inflate(R.layout.simple_loading, null);
		currentUser = userRepository.getUser();

		// Cached albums are drawn at once only when the main album has a photo or the user has any
		// other album; otherwise the list waits for the reload.
		if (!currentUser.mainAlbum.photos.isEmpty() || !currentUser.albums.isEmpty()) {
			rebuildAlbumList();
		}

		showLoadingPlaceholderView();
		albumsViewModel.events.observe(this.getViewLifecycleOwner(), new Observer() {
			@Override
			public void onChanged(Object event) {
				handleEvent((EventWrapper) event);
			}

			private void handleEvent(EventWrapper wrapper) {
				Pair pair = (Pair) wrapper.getContentIfNotHandled(this);
				if (pair == null) {
					return;
				}

				// Only events whose first value equals this fragment's tag are shown. Other events
				// are ignored, and so is every event when the fragment has no tag.
				if (getTag() == null || !getTag().equals(pair.first)) {
					return;
				}

				loadingController.showMessage(getTag(), (String) pair.second);
			}
		});
	}


	@Override
	public void hideLoading() {
		rebuildAlbumList();
	}

	@Override
	public void onNoInsets() {
	}

	@Override
	public String getTitle() {
		if (getActivity() != null) {
			return getString(R.string.str_name_albums);
		}

		return null;
	}

	@Override
	public void showLoading() {
		setAllAdaptersEditable(true);
	}

	/**
	 * Runs on the executor. It fetches the user's albums and, only on success, saves the user and
	 * posts a rebuild to the main thread. On failure the loading view stays up.
	 */
	private void saveAndReloadAlbums() {
		ApiResult result = userRepository.loadMyAlbums();
		if (!result.success) {
			return;
		}

		currentUser.saveUser();
		UiHandler.handler.post(this::reloadAlbums);


	}

	@Override
	public void onPhotoUploaded(Photo photo) {
		reloadAlbumsInBackground();

		User user = userRepository.getUser();
		user.saveUser();
	}

	private void reloadAlbumsInBackground() {
		executor.execute(this::loadAlbumsAsync);
	}

	/**
	 * Background step. With no upload pending, it refreshes the user, fetches albums only if that
	 * refresh succeeded, and saves the user either way. With an upload pending, no call is made
	 * and the fresh ApiResult is passed on as it is. finalResult exists because the posted lambda
	 * can only capture an effectively final value.
	 */
	private void loadAlbumsAsync() {
		ApiResult result = new ApiResult();
		if (albumToUpload == null) {
			result = userRepository.refreshCurrentUser();
			if (result.success) {
				result = userRepository.loadMyAlbums();
			}

			User user = userRepository.getUser();
			user.saveUser();
		}

		ApiResult finalResult = result;

		UiHandler.handler.post(() -> showAlbumsIfAttached(finalResult));
	}

	/**
	 * Main-thread step. A failed result or a detached fragment leaves the list as it is.
	 */
	private void showAlbumsIfAttached(ApiResult result) {
		if (!result.success) {
			return;
		}

		if (!isAdded()) {
			return;
		}

		if (albumToUpload == null) {
			// removeAllViews first detaches the loading view, so adding it back cannot fail
			// because it already has a parent.
			ViewGroup listView = (LinearLayout) rootView.findViewById(R.id.user_photoalbum_gallery_lin_lay_list);
			listView.removeAllViews();
			listView.addView(loadingView, 0);
		}

		rebuildAlbumList();
	}

	private void reloadAlbums() {
		rebuildAlbumList();
	}

	/**
	 * Returns early before the view exists. Otherwise it appends the loading view under any albums
	 * already shown and runs saveAndReloadAlbums on the executor.
	 */
	public void showLoadingPlaceholderView() {
		View view = rootView;
		if (view == null) {
			return;
		}

		((LinearLayout) view.findViewById(R.id.user_photoalbum_gallery_lin_lay_list)).addView(loadingView);

		executor.execute(this::saveAndReloadAlbums);
	}

	@Override
	public void refreshContent() {
		reloadAlbumsInBackground();
		enableHomeButton();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (getActivity() == null) {
			return;
		}

		if (newConfig == null) {
			return;
		}

		rebuildAlbumList();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The view model is scoped to the activity, so events posted by other fragments of the
		// same activity reach this one.
		albumsViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
		rootView = inflater.inflate(R.layout.fragment_other_user_albums, null);

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		enableHomeButton();
	}

	public void enableHomeButton() {
		// Turns on the up arrow in the action bar of the running UserHomeActivity, if there is
		// one.
		AppCompatActivity activity = UserHomeActivity.getInstance();

		if (activity == null) {
			return;
		}

		activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
