/*
 * Shows another user's photos full screen in a swipeable pager, with like, favourite or chat
 * buttons and an action-bar menu for opening the profile and managing the contact. The host calls
 * setUser, and optionally setMode, setUserAlbum and setCurrentPosInAlbum, before the view is
 * built; onCreateView then wires the views, and unless the mode is MODE_FROM_OTHER_USER it starts
 * two background loads, one for the photos or profile and one for contact data. Those loads fill
 * userAlbum, profileIsReady and contactDataIsReady, which gate the menu items. The busyNow flag
 * and the BaseFragment click gate keep taps from stacking while a server call is running.
 */
package ru.zendavex.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.query.Select;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import ru.zendavex.adapter.PhotoViewPagerAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.manager.sympathy.IManagerSympathyCallback;
import ru.zendavex.manager.sympathy.SympathyManager;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.view.LPViewPager;

public class ViewUserFragment extends BaseFragment {
	/**
	 * Request code that onActivityResult checks for; a matching OK result is only logged.
	 */
	private static final int COMPLAINS_REQUEST = 120;
	public static final String TAG = ViewUserFragment.class.getSimpleName();
	/**
	 * Entry modes set through setMode; they decide which buttons, panels and menu items appear and
	 * whether data is loaded.
	 */
	public static final int MODE_FROM_CHAT = 1;
	public static final int MODE_FROM_OTHER_USER = 2;
	public static final int MODE_FROM_DATINGS = 3;
	public static final int MODE_FROM_GIFTS = 4;
	public static final int MODE_FROM_MENU_GALLERY = 5;
	public static final int MODE_FROM_STREAM = 6;
	public static final int MODE_FROM_MAIL_WITH_PHOTO_NUMBER = 7;

	public static final int MENU_ID_VIEW_USER_ALBUM = 1;
	public static final int MENU_ID_VIEW_USER_HEADER = 2;
	public static final int MENU_ID_POPUP_MENU = 3;
	/**
	 * Folder ids that the contacts response reports in its "fid" field; loadUserContactData maps
	 * each one to a single user flag.
	 */
	public static final int FOLDER_FAVOURITE_ID = 2;
	public static final int FOLDER_BLOCKED_ID = 3;
	public static final int FOLDER_DELETED_ID = 4;
	/**
	 * Position text such as "2 / 5", shown in the action bar only in MODE_FROM_OTHER_USER.
	 */
	private String photosQty;
	protected int mode;
	private ImageButton btnLike;
	private ImageButton btnFav;
	private ImageView btnLikeIcon;
	private ImageView btnFavIcon;
	/**
	 * True while a like or menu folder change is running; like and the popup menu refuse new
	 * requests until it clears.
	 */
	private boolean busyNow;
	private Activity context;

	private Album userAlbum = null;
	private OtherUser user;
	private LPViewPager photoPager;
	private TextView tvPosition;
	private PhotoViewPagerAdapter photoAdapter;

	/**
	 * Page to open once photos arrive; the default -1 is handed to ViewPager.setCurrentItem, which
	 * clamps negative values to the first page.
	 */
	private int currentPosInAlbum = -1;
	/**
	 * Set when the profile has loaded or was found in the database; enables the profile item in
	 * the action bar.
	 */
	private boolean profileIsReady = false;
	/**
	 * Set when contact folder data has arrived or the user was found in the database; enables the
	 * popup menu item.
	 */
	private boolean contactDataIsReady = false;
	/**
	 * Photo ids shown before the latest reload, in order; checkAlbumEquality compares against them
	 * so the pager is rebuilt only when the list really changed.
	 */
	private ArrayList<Integer> currentPhotoIDs = new ArrayList<Integer>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The user and album are restored by their database ids, which onSaveInstanceState wrote.
		// The mode is restored only when no user was set by setUser.
		super.onCreateView(inflater, container, savedInstanceState);
		Log.e(TAG, "onCreateView");

		if (savedInstanceState != null && savedInstanceState.containsKey("other_user_id")) {
			if(user == null) {
				OtherUser user = Model.load(OtherUser.class, savedInstanceState.getLong("other_user_id",0));
				if(user != null) {
					user.initORMData();
					this.user = user;
				}

				mode = savedInstanceState.getInt("mode", mode);
			}
		}
		// Restores the album saved under "other_user_album_id" only when setUserAlbum or setUser
		// has not supplied one already.
		UserHomeActivity.getInstance().getSupportActionBar().show();

		if (savedInstanceState != null && savedInstanceState.containsKey("other_user_album_id")) {
			if(userAlbum == null) {
				Album album = Model.load(Album.class, savedInstanceState.getLong("other_user_album_id",0));
				if(album != null) {
					album.initORMData();
					this.userAlbum = album;
				}
			}
		}

		// The root is published to the activity so that it can refresh its menu indicator against
		// this screen.
		root = inflater.inflate(R.layout.fragment_view_user, null);
		context = getActivity();
		UserHomeActivity.currentInflatedRoot = root;
        UserHomeActivity.getInstance().recreateMenuIndicator();

		// The user must already be set, either by setUser or from the saved state, because it is
		// dereferenced here without a null check.
		if(this.user.isAnonymousUser) {
			// anonymous users can't be viewed, close the screen
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					ViewUserFragment.this.getActivity().onBackPressed();
				}
			}, 200);
		} else {
			// Brings the top panel and the button row above the pager so they stay visible and
			// clickable over the photos.
			root.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel).bringToFront();
			root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).bringToFront();
			((ImageView) root.findViewById(R.id.stub)).setImageResource(LPApplication.getInstance().getDefaultBigPhotoStubResId(user));
			// Applies the current orientation layout now. It is applied again with the app-wide
			// configuration after setup.
			onConfigurationChanged(getResources().getConfiguration());
			setUserData();
			initButtons();

			tvPosition = (TextView) root.findViewById(R.id.otheruser_photoalbum_fullscreen_tv_position);
			photoPager = (LPViewPager) root.findViewById(R.id.otheruser_photoalbum_pag_view_image);
			// Only page selection matters: each new page refreshes the "n/m" counter.
			photoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					updateNumPhotoText();
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			});

			// The stub drawable depends on the user, so the placeholder matches the profile.
			photoAdapter = new PhotoViewPagerAdapter(getActivity(), root, this, photoPager,
					LPApplication.getInstance().getDefaultBigPhotoStubResId(user));
			photoPager.setAdapter(photoAdapter);
			photoAdapter.setPhotoStubResId(LPApplication.getInstance().getDefaultBigPhotoStubResId(user));

			// When coming from another user's screen this view is a bare photo viewer: the buttons
			// and both panels are hidden, and the counter moves to the action bar.
			if (mode == MODE_FROM_OTHER_USER) {
				root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).setVisibility(View.INVISIBLE);
				root.findViewById(R.id.otheruser_photoalbum_fullscreen_rel_lay_bottom_panel).setVisibility(
						View.INVISIBLE);
				root.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel).setVisibility(
						View.INVISIBLE);
			}

			// Shows an album that was already supplied or restored right away, before the network
			// reload finishes.
			if (userAlbum != null && userAlbum.photos.size() > 0) {
				updateUi();
			}

			// In MODE_FROM_OTHER_USER no network load is started, so only the supplied album is
			// shown.
			if (mode != MODE_FROM_OTHER_USER) {
				loadUserPhotos(userAlbum);
				loadUserContactData(user.login);
			}

			onConfigurationChanged(LPApplication.currentConfig);
			LPApplication.sendFireBaseEvent("profile_show", null);
		}

		return root;
	}

	/**
	 * Wires the albums, like, and either favourite or chat buttons. In MODE_FROM_CHAT the
	 * favourite button replaces chat, because the user is already chatting.
	 */
	private void initButtons() {
		((ImageButton) root.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_albums))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// An alpha below 0.1 means the button row is faded out, so taps on the
						// invisible buttons are ignored. The same guard is used on every button.
						if (root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).getAlpha() < 0.1f) {
							return;
						}

						if (isAllowItemClick()) {
							OtherUserAlbumsFragment fr = new OtherUserAlbumsFragment();
							fr.setUser(user);
							// The click gate is closed after navigating, so a double tap cannot
							// push two fragments.
							UserHomeActivity.addFragment(fr, "ru.zendavex.ui.UserAlbumsFragment", false);
							setAllowItemClick(false);
						}
					}
				});
		btnLike = (ImageButton) root.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_like);
		btnLike.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).getAlpha() < 0.1f) {
					return;
				}
				if (!busyNow && user != null) {
					if (isAllowItemClick()) {
						// Sends "2" to undo an existing like and "1" to like.
						like(user.isLike() ? "2" : "1");
						setAllowItemClick(false);
					}
				}
			}
		});

		btnLikeIcon = ((ImageView)root.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_like_icon));
		// The like state comes from ownLike at build time; setLike refreshes it later from
		// isLike().
		setButtonActive(btnLikeIcon, btnLike,
				user.ownLike == 1 ? R.drawable.circle_blue_button_active : R.drawable.circle_blue_button,
                user.ownLike == 1);

		ViewGroup chatContainer = (ViewGroup)root.findViewById(R.id.btn_chat_container);
		ViewGroup favContainer = (ViewGroup)root.findViewById(R.id.btn_fav_container);
		btnFavIcon = ((ImageView)root.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_favourite_icon));
		btnFav = (ImageButton) root.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_favourite);
		if (mode == MODE_FROM_CHAT) {
			favContainer.setVisibility(View.VISIBLE);
			chatContainer.setVisibility(View.GONE);

			btnFav.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).getAlpha() < 0.1f) {
						return;
					}
					if (!busyNow && isAllowItemClick()) {
						fav(!user.isFavourite);
						setAllowItemClick(false);
					}
				}
			});

			setButtonActive(btnFavIcon, btnFav,
                    user.isFav() ? R.drawable.circle_green_button_active : R.drawable.circle_green_button,
                    user.isFav());
		} else {
			favContainer.setVisibility(View.GONE);
			chatContainer.setVisibility(View.VISIBLE);

			root.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_chat)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).getAlpha() < 0.1f) {
								return;
							}
							if (isAllowItemClick()) {
								// Chat opens only if the logged-in account allows chatting without
								// the paid option; otherwise the activity shows its offer screen
								// instead.
								if (LPApplication.getInstance().getAccountService().getUser().chatWithoutLiveIsAllow()) {
									CurrentChatFragment fr = new CurrentChatFragment();
									fr.setOtherUser(user);
									UserHomeActivity.addFragment(fr, CurrentChatFragment.class.getName(), false);
									setAllowItemClick(false);
									LPApplication.sendFireBaseEvent("profile_message", null);
								} else {
									UserHomeActivity.getInstance().showGetLive();
								}
							}
						}
					});
		}
	}

    /**
     * Marks a button state with icon opacity and drawable: 255 when active, 150 when inactive.
     * Either view may be null and is then skipped.
     */
    private void setButtonActive(ImageView btnIcon, ImageButton btn, int drawable, boolean active) {
        if (btnIcon != null) {
            if (active) {
                btnIcon.setAlpha(255);
            } else {
                btnIcon.setAlpha(150);
            }
        }
        if (btn != null) {
            btn.setImageResource(drawable);
        }
	}

	/**
	 * May be called from callbacks off the main thread, so the button update is posted to the UI
	 * thread. It returns quietly once the fragment is detached.
	 */
	private void setLike() {
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (user != null) {
                    setButtonActive(btnLikeIcon, btnLike,
                            user.isLike() ? R.drawable.circle_blue_button_active : R.drawable.circle_blue_button,
							user.isLike());
				}
			}
		});
	}

	/**
	 * Refreshes the favourite button only in MODE_FROM_CHAT, the only mode where that button is
	 * shown.
	 */
	private void setFav() {
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mode == MODE_FROM_CHAT && user != null) {
                    setButtonActive(btnFavIcon, btnFav,
                            user.isFav() ? R.drawable.circle_green_button_active : R.drawable.circle_green_button,
                            user.isFav());
				}
			}
		});
	}

	/**
	 * Sends a sympathy vote for the user, tied to the photo on the current page. It shows a
	 * spinner and sets busyNow until a callback clears both.
	 */
	private void like(String likeNum) {
		Log.e(TAG, "start like:" + likeNum);
		if (user != null && user.login != null && likeNum != null) {
			final View roundLike = root.findViewById(R.id.loading_round_like);
			busyNow = true;
			roundLike.setVisibility(View.VISIBLE);

			Log.e(TAG, "start like, likeNum " + likeNum + " user.ownLike:" + user.ownLike);
			SympathyManager manager = new SympathyManager();
			int position = photoPager.getCurrentItem();
			// photoId stays 0 when the adapter has no item at the current position, and "0" is
			// sent.
			int photoId = 0;
			if (photoAdapter.getItem(position) != null) {
				photoId = photoAdapter.getItem(position).id;
			}
			manager.voteSympathy(context, new IManagerSympathyCallback() {
				@Override
				public void onFinish(String answer) {
					// The server answer is parsed as the new ownLike value. A non-numeric answer
					// would throw NumberFormatException here, before the spinner and busyNow are
					// reset.
					user.ownLike = Integer.valueOf(answer);
					Log.e(TAG, "end like, user.ownLike " + user.ownLike);
					hideLoadingProgress(roundLike);
					setLike();
					LPApplication.sendFireBaseEvent("profile_like", null);
					setAllowItemClick(true);
					// A mutual like is both sides at 1, and it opens the mutual sympathy popup.
					if (user.ownLike == 1 && user.usrLike == 1) {
						UserHomeActivity.getInstance().showMutualSympathyPopup(user);
					}
					busyNow = false;
				}

				@Override
				public void onException(LPResponse response) {
					hideLoadingProgress(roundLike);
					setAllowItemClick(true);
					busyNow = false;
				}
			}, user.login, likeNum, String.valueOf(photoId));
		}
	}

	/**
	 * Hides a spinner from any thread: it switches to the UI thread and then posts to the view
	 * itself, so the hide runs after pending work on that view.
	 */
	private void hideLoadingProgress(final View roundProgress) {
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				roundProgress.post(new Runnable() {
					@Override
					public void run() {
						roundProgress.setVisibility(View.INVISIBLE);
					}
				});
			}
		});
	}

	/**
	 * Moves the user into the favourites folder ("fav") or back out ("res") in the background, and
	 * flips isFavourite only if the server answers ok.
	 */
	private void fav(final boolean fav) {
		Log.e(TAG, "start fav");
		if (user != null && user.login != null) {
			final View roundFav = root.findViewById(R.id.loading_round_fav);
			roundFav.setVisibility(View.VISIBLE);

			Log.e(TAG, "start fav, fav " + fav);
			(new LPAsyncTask<String, Void, String>(null) {
				private LPResponse r = null;

				@Override
				protected String doInBackground(String... params) {
					r = LPApplication.getInstance().getAccountService().moveToDir(params[0], params[1]);
					if (!r.ok) {
						Log.e(TAG, "errno " + r.errno + ", " + r.strErr);
					} else {
						// The flag is flipped rather than set from the argument, so it stays in
						// step with what was toggled on the server.
						user.isFavourite = !user.isFavourite;
					}
					return null;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					Log.e(TAG, "end fav, fav " + fav);
					// Runs whether the call succeeded or not, so the spinner and click gate are
					// always reset.
					setFav();
					setAllowItemClick(true);
					hideLoadingProgress(roundFav);
				}
			}).execute(user.login, fav ? "fav" : "res");
		}
	}

	/**
	 * Resizes the action buttons for the orientation. On phones it also moves the button column:
	 * in landscape it sits beside the photo at the right, in portrait between the two panels.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Called directly from onCreateView and onBackEvent as well as by the system, so a
		// detached fragment or a null configuration is ignored.
		if (getActivity() == null || newConfig == null) {
			return;
		}
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			View buttonsContainer = root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper);
			setButtonSize((ViewGroup) buttonsContainer,
					getResources().getDimensionPixelSize(R.dimen.view_user_button_size_land));
			// On phones the top and bottom panels get a 90 dp right margin to leave room for the
			// button column.
			if (!LPApplication.isTablet) {
				((ViewGroup.MarginLayoutParams) root.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel)
						.getLayoutParams()).rightMargin = LPApplication.getInstance().convertDPtoPX(90);
				((ViewGroup.MarginLayoutParams) root.findViewById(R.id.otheruser_photoalbum_fullscreen_rel_lay_bottom_panel)
						.getLayoutParams()).rightMargin = LPApplication.getInstance().convertDPtoPX(90);

				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) buttonsContainer
						.getLayoutParams();
				// removeRule exists only from API 17. On older devices the old rule stays in place
				// and the new ones are added on top of it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					layoutParams.removeRule(RelativeLayout.ABOVE);
				}

				// Anchors the button column from the top panel to the bottom of the parent in
				// landscape.
				layoutParams.addRule(RelativeLayout.ALIGN_TOP,
						R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				buttonsContainer.setLayoutParams(layoutParams);
			}
		} else {
			View buttonsContainer = root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper);
			setButtonSize((ViewGroup) buttonsContainer,
					getResources().getDimensionPixelSize(R.dimen.view_user_button_size_port));
			// Portrait removes the landscape margin and stacks the button column between the top
			// and bottom panels.
			if (!LPApplication.isTablet) {
				((ViewGroup.MarginLayoutParams) root.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel)
						.getLayoutParams()).rightMargin = LPApplication.getInstance().convertDPtoPX(0);
				((ViewGroup.MarginLayoutParams) root.findViewById(R.id.otheruser_photoalbum_fullscreen_rel_lay_bottom_panel)
						.getLayoutParams()).rightMargin = LPApplication.getInstance().convertDPtoPX(0);

				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) buttonsContainer
						.getLayoutParams();

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
				}

				layoutParams.addRule(RelativeLayout.BELOW, R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel);
				layoutParams.addRule(RelativeLayout.ABOVE,
						R.id.otheruser_photoalbum_fullscreen_rel_lay_bottom_panel);
				buttonsContainer.setLayoutParams(layoutParams);
			}
		}
	}

	/**
	 * Walks the view tree recursively and gives every ImageButton at any depth a size-by-size
	 * square. Other views keep their size.
	 */
	private void setButtonSize(ViewGroup buttonsLayout, int size) {
		for (int i = 0, s = buttonsLayout.getChildCount(); i < s; i++) {
			View child = buttonsLayout.getChildAt(i);
			if (child instanceof ImageButton) {
				ViewGroup.LayoutParams params = child.getLayoutParams();
				params.width = size;
				params.height = size;
				child.setLayoutParams(params);
			} else if (child instanceof ViewGroup) {
				setButtonSize((ViewGroup) child, size);
			}
		}
	}

	/**
	 * загрузка фотографий альбома или профиля пользователя
	 * 
	 * @param album
	 */
	private void loadUserPhotos(final Album album) {
		// Without a user no load is possible, so nothing is started.
		if (user == null) {
			Log.e(TAG, "loadUserPhotos: user is null");
			return;
		}

		// Snapshots the ids currently on screen, for example [5, 7], so that the reload can tell
		// whether the pager needs rebuilding.
		currentPhotoIDs.clear();
		if(album != null) {
			for (Photo p : album.photos) {
				currentPhotoIDs.add(p.id);
			}
		}

		// A non-main album is fetched on its own. A null or main album means the whole profile is
		// reloaded, and its main album is used.
		if (album != null && !album.isMain) {
			userAlbum = album;
			(new LPAsyncTask<Void, Void, LPResponse>(null) {
				@Override
				protected LPResponse doInBackground(Void... params) {
					// The album is filled in place in the background, then linked to the user and
					// saved to the database before the UI is touched.
					LPResponse r = LPApplication.getInstance().getAccountService().loadCurrentAlbum(user, album, null);
					if (r.ok) {
						Log.v("TEST", "album.size:" + album.photos.size() );
						album.otherUser = user;
						album.saveAlbum();
					}
					return r;
				}

				@Override
				protected void onPostExecute(LPResponse result) {
					super.onPostExecute(result);
					if (result.ok) {
						userAlbum = album;
						// The pager is rebuilt only when the ids differ from the snapshot, which
						// avoids a flicker when the cache was already up to date.
						if (!checkAlbumEquality(userAlbum)) {
							updateUi();
						}
					}
				}
			}).executeInThreadPool();
		} else {
			(new LPAsyncTask<Void, Void, LPResponse>(null) {
				@Override
				protected LPResponse doInBackground(Void... params) {
					LPResponse r = LPApplication.getInstance().getAccountService().loadOtherUserProfile(user);
					if (r.ok) {
						user.saveUser();
					}
					return r;
				}

				@Override
				protected void onPostExecute(LPResponse result) {
					super.onPostExecute(result);
					if (result.ok) {
						// After a profile load the main album becomes the shown album; an empty
						// one just hides the loading spinner.
						userAlbum = user.mainAlbum;
						if (userAlbum.photos.size() == 0) {
							root.findViewById(R.id.image_loader_progress_stub).setVisibility(View.INVISIBLE);
						}

						// Refreshes the like button only when the fresh profile says it is liked.
						if (user.ownLike == 1) {
							setLike();
						}

						setUserData();
						// The profile is now loaded, so the profile menu item can be enabled on
						// the next menu rebuild.
						profileIsReady = true;

						if(getActivity() != null) {
							getActivity().supportInvalidateOptionsMenu();
						}

						if (!checkAlbumEquality(userAlbum)) {
							updateUi();
						}
					}
				}
			}).executeInThreadPool();
		}

	}

	/**
	 * Returns true only when the album holds the same photo ids in the same order as the snapshot.
	 * For example, [5, 7] against [5, 8] or [7, 5] returns false.
	 */
	private boolean checkAlbumEquality(Album album) {
		if(currentPhotoIDs.size() != album.photos.size()) {
			return false;
		}
		for(int i=0;i<currentPhotoIDs.size();i++) {
			if(currentPhotoIDs.get(i) != album.photos.get(i).id) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Fetches the contact record for the login to learn which folder the user is in, then enables
	 * the popup menu.
	 */
	private void loadUserContactData(final String userLogin) {
		(new LPAsyncTask<Void, Void, LPResponse>(null) {
			@Override
			protected void onPreExecute() {
				// The load runs without a progress dialog.
				showDialog = false;
				super.onPreExecute();
			}

			@Override
			protected LPResponse doInBackground(Void... params) {
				try {
					LPResponse r = LPApplication.getInstance().getAccountService().loadContacts(userLogin);
					if (!r.ok) {
						Log.e(TAG, "can not load contact, " + r.strErr);
					} else {
						JSONObject jObject = new JSONObject(r.strServerResponse);
						// Only the first entry of the "user" array is read. Its "fid" sets at most
						// one flag: for example fid 3 makes isBlocked true and the other two
						// false, and a missing fid (0) clears all three.
						if (jObject.has("user") && jObject.optJSONArray("user").length() > 0) {
							JSONObject jUser = jObject.optJSONArray("user").getJSONObject(0);
							int fid = jUser.optInt("fid", 0);
							user.isFavourite = (fid == FOLDER_FAVOURITE_ID);
							user.isBlocked = (fid == FOLDER_BLOCKED_ID);
							user.isDeleted = (fid == FOLDER_DELETED_ID);
							if (UserHomeActivity.getInstance() != null) {
								UserHomeActivity.getInstance().stateHandler.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										setFav();
									}
								});
							}
							// The popup menu stays disabled when the response has no user entry or
							// the request fails.
							contactDataIsReady = true;
						}
					}
					return r;
				} catch (Exception e) {
					Log.e(TAG, "", e);
					return new LPResponse();
				}
			}

			@Override
			protected void onPostExecute(LPResponse result) {
				super.onPostExecute(result);
				if(getActivity() != null) {
					getActivity().supportInvalidateOptionsMenu();
				}
			}
		}).executeInThreadPool();
	}

	/**
	 * Shows the 1-based page number: for example the first of 5 pages gives "1 / 5" in the action
	 * bar in MODE_FROM_OTHER_USER, or "1/5" in the overlay otherwise. With no photos the overlay
	 * shows a no-photo message.
	 */
	private void updateNumPhotoText() {
		root.findViewById(R.id.otheruser_photoalbum_buttons).setVisibility(View.VISIBLE);

		int position = photoPager.getCurrentItem() + 1;
		int count = photoAdapter.getCount();
		if (count != 0) {
			if (mode == MODE_FROM_OTHER_USER) {
				photosQty = position + " / " + count;
				if(getActivity() != null) {
					getActivity().supportInvalidateOptionsMenu();
				}
			} else {
				tvPosition.setText(position + "/" + count);
			}
		} else {
			tvPosition.setText(R.string.str_cant_photo);
		}
		root.findViewById(R.id.countPhotosLayout).setVisibility(View.VISIBLE);
	}

	/**
	 * Rebuilds the pager from userAlbum, jumps to the requested page and refreshes the counter. It
	 * does nothing once the activity instance is gone.
	 */
	private void updateUi() {
		if (UserHomeActivity.getInstance() == null) {
			return;
		}
		// Errors while rebuilding are only logged, so a failed refresh leaves the previous pages
		// in place.
		try {
			if(getActivity() != null) {
				getActivity().supportInvalidateOptionsMenu();
			}

			if (userAlbum == null) {
				Log.e(TAG, "updateUi: album is null");
				return;
			}

			Log.e(TAG, "updateUi: userAlbum.photos.size() " + userAlbum.photos.size());

			// In the mail mode no avatar id is passed, -1, so the order of the album is kept; the
			// other modes pass the avatar photo id to the adapter.
			if (mode == MODE_FROM_MAIL_WITH_PHOTO_NUMBER) {
				photoAdapter.setPhotos(userAlbum, -1);
			} else {
				photoAdapter.setPhotos(userAlbum, user.avatarPhotoId);
			}
			photoAdapter.notifyDataSetChanged();

			photoPager.setCurrentItem(currentPosInAlbum);
			updateNumPhotoText();

			if (userAlbum.photos.size() > 0) {
				root.findViewById(R.id.stub).setVisibility(View.GONE);
				root.findViewById(R.id.image_loader_progress_stub).setVisibility(View.GONE);
			}

			root.findViewById(R.id.image_loader_progress_stub).setVisibility(View.GONE);
		} catch (Exception e) {
			Log.e(TAG, "", e);
		}
	}

	/**
	 * Fills the header with the name and age, the distance, and the status. Without a name a fixed
	 * Russian placeholder is shown, without the age.
	 */
	private void setUserData() {
		String uName = (user.name == null) ? "имя неизвестно" : user.name.trim() + ", " + user.age;
		((TextView) root.findViewById(R.id.action_bar_user_name_status_row)).setText(uName);
		// The online indicator is set only when the logged-in account has the isStar flag.
		if(LPApplication.getInstance().getAccountService().getUser().isStar) {
			((ImageView) root.findViewById(R.id.search_online)).setImageResource(user.getUserOnlineStatusResId(false));
		}

		TextView tvDistance = ((TextView) root.findViewById(R.id.otheuser_photoalbum_fullscreen_tv_distance));
		String tmpStr = LPApplication.getInstance().getDistanceText(user.distance);
		// Hides the distance when the formatted text is null or blank, and INVISIBLE keeps its
		// space in the layout.
		if (tmpStr != null && tmpStr.trim().length() > 0) {
			tvDistance.setText(tmpStr);
			tvDistance.setVisibility(View.VISIBLE);
		} else {
			tvDistance.setVisibility(View.INVISIBLE);
		}
		((TextView) root.findViewById(R.id.otheuser_photoalbum_fullscreen_tv_status)).setText(user.getStatus());
		if(getActivity() != null) {
			getActivity().supportInvalidateOptionsMenu();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == COMPLAINS_REQUEST && resultCode == Activity.RESULT_OK) {
			Log.e(TAG, "complain send");
		}
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	/**
	 * Reapplies the orientation layout 150 ms after a back event, so it runs after the fragment
	 * transition has settled.
	 */
	@Override
	public void onBackEvent() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				onConfigurationChanged(LPApplication.currentConfig);
			}
		}, 150);
	}

	/**
	 * MODE_FROM_DATINGS shows no items. MODE_FROM_OTHER_USER shows the photo counter as a custom
	 * action view. The other modes show a profile item and a manage item, each disabled and dimmed
	 * to alpha 100 until its data is ready.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (getActivity() != null && user != null) {
			switch (mode) {
            case MODE_FROM_DATINGS:
                break;
            case MODE_FROM_OTHER_USER: {
                MenuItem item = menu.add(Menu.NONE, MENU_ID_VIEW_USER_HEADER, Menu.NONE, getString(R.string.str_action_bar_menu_user_profile));
                View titleContainer = getActivity().getLayoutInflater().inflate(R.layout.action_bar_view_user, null);
                item.setActionView(titleContainer);
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                TextView appTitle = (TextView)titleContainer.findViewById(R.id.album_count);
                appTitle.setText(photosQty);
                appTitle.setVisibility(View.VISIBLE);
                break;
            }
            default:
                menu.add(Menu.NONE, MENU_ID_VIEW_USER_HEADER, Menu.NONE, LPApplication.getInstance().getString(R.string.str_action_bar_menu_user_profile)).setIcon(R.drawable.img_profile_tab_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.findItem(MENU_ID_VIEW_USER_HEADER).setEnabled(profileIsReady);
                menu.findItem(MENU_ID_VIEW_USER_HEADER).getIcon().setAlpha(profileIsReady ? 255 : 100);

                menu.add(Menu.NONE, MENU_ID_POPUP_MENU, Menu.NONE, LPApplication.getInstance().getString(R.string.str_action_bar_menu_user_profile)).setIcon(R.drawable.profile_popup_menu_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.findItem(MENU_ID_POPUP_MENU).setEnabled(contactDataIsReady);
                menu.findItem(MENU_ID_POPUP_MENU).getIcon().setAlpha(contactDataIsReady ? 255 : 100);
                break;
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Opens the full profile only when it has loaded; in gallery mode the profile is marked as
		// a root fragment. The selection is consumed even when nothing opens.
		if (item.getItemId() == MENU_ID_VIEW_USER_HEADER) {
			if (profileIsReady && user != null) {
				if (isAllowItemClick()) {
					OtherUserProfileFragment fragment = new OtherUserProfileFragment();
					fragment.setUser(user);
					fragment.setMode(mode);
					if (mode == MODE_FROM_MENU_GALLERY) {
						fragment.isRootFragment = true;
					}
					UserHomeActivity.addFragment(fragment, OtherUserProfileFragment.class.getName(), true);
					setAllowItemClick(false);
				}
			}
			return true;
		} else if (item.getItemId() == MENU_ID_POPUP_MENU) {
			if (!busyNow && contactDataIsReady && user != null) {
				if (isAllowItemClick()) {
					// Anchors the popup to the action-bar view whose id equals the menu item id.
					PopupMenu popupMenu = new PopupMenu(context, getActivity().findViewById(item.getItemId()));
					popupMenu.getMenuInflater().inflate(R.menu.manage_user_menu, popupMenu.getMenu());
					// Shows only the applicable choice of each pair: add or remove favourite,
					// block or unblock.
					if (user.isFav()) {
						popupMenu.getMenu().removeItem(R.id.user_to_favorite);
					} else {
						popupMenu.getMenu().removeItem(R.id.user_from_favorite);
					}

					if (user.isBlocked()) {
						popupMenu.getMenu().removeItem(R.id.user_block);
					} else {
						popupMenu.getMenu().removeItem(R.id.user_unblock);
					}
					popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(final MenuItem item) {
							switch (item.getItemId()) {
							case R.id.user_show_complain:
								ComplainsFragment fragment = new ComplainsFragment();
								fragment.setLogin(user.login);
								UserHomeActivity.addFragment(fragment, ComplainsFragment.class.getName(), false);
								LPApplication.sendFireBaseEvent("messenger_complain", null);
								break;
							case R.id.user_to_favorite:
							case R.id.user_from_favorite:
								(new LPAsyncTask<String, Void, String>(null) {
									private LPResponse r = null;

									@Override
									protected void onPreExecute() {
										showDialog = false;
										setCancelable(false);
										super.onPreExecute();
										busyNow = true;
									}

									@Override
									protected String doInBackground(String... params) {
										r = LPApplication.getInstance().getAccountService().moveToDir(params[0], params[1]);
										if (!r.ok) {
											Log.e(TAG, "errno " + r.errno + ", " + r.strErr);
										} else {
											user.isFavourite = !user.isFavourite;
											user.isBlocked = false;
											user.isDeleted = false;
											LPApplication.sendFireBaseEvent("messenger_fav", null);
										}
										return null;
									}

									@Override
									protected void onPostExecute(String result) {
										super.onPostExecute(result);
										setFav();
										busyNow = false;
									}
								}).execute(user.login, item.getItemId() == R.id.user_to_favorite ? "fav" : "res");
								break;
							case R.id.user_block:
							case R.id.user_unblock:
								(new LPAsyncTask<String, Void, String>(null) {
									private LPResponse r = null;

									@Override
									protected void onPreExecute() {
										showDialog = false;
										setCancelable(false);
										super.onPreExecute();
										busyNow = true;
									}

									@Override
									protected String doInBackground(String... params) {
										r = LPApplication.getInstance().getAccountService().moveToDir(params[0], params[1]);
										if (!r.ok) {
											Log.e(TAG, "errno " + r.errno + ", " + r.strErr);
										} else {
											user.isBlocked = !user.isBlocked;
											user.isFavourite = false;
											user.isDeleted = false;
											LPApplication.sendFireBaseEvent("messenger_ban", null);
										}
										return null;
									}

									@Override
									protected void onPostExecute(String result) {
										super.onPostExecute(result);
										setFav();
										busyNow = false;
									}
								}).execute(user.login, item.getItemId() == R.id.user_block ? "blk" : "res");
								break;
							}
							return true;
						}
					});
					popupMenu.show();
				}
			}
		}
		// Also reached after the popup is shown, so only the profile item reports the selection as
		// handled.
		return false;
	}

    @Override
    public String getActionBarTitle() {
        // The age is added only from 18 up: for example age 25 gives "name, 25", while age 0
        // leaves just the name.
        if (getActivity() == null || user == null || user.name == null) {
            return null;
        }

        String title = user.name;
        if (user.age >= 18)
            title += ", " + user.age;
        return title;
    }

	public OtherUser getOtherUser() {
		return user;
	}

	/**
	 * Uses the database copy of the user when one exists with the same uid, marks both profile and
	 * contacts as ready, and takes its main album. Otherwise it keeps the passed object, marks
	 * both as not ready, and saves it so that its id can be stored in onSaveInstanceState.
	 */
	public void setUser(OtherUser user) {
		OtherUser u = new Select().from(OtherUser.class).where("uid = ?", user.uid).executeSingle();
		if(u != null) {
			u.initORMData();
			this.user = u;
			profileIsReady = true;
			contactDataIsReady = true;
			if(getActivity() != null) {
				getActivity().supportInvalidateOptionsMenu();
			}
			userAlbum = this.user.mainAlbum;
		}else {
			this.user = user;
			profileIsReady = false;
			contactDataIsReady = false;
			this.user.saveUser();
		}
	}

	public void setPasswords(Map<Integer, String> passwords) {/*no password*/}

	@Override
	public void cleanUp() {
	}

	/**
	 * Stores only the database ids and the mode; onCreateView reloads the objects from them.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(user != null && user.getId() != null) {
			outState.putLong("other_user_id", user.getId());
		}
		if(userAlbum != null && userAlbum.getId() != null) {
			outState.putLong("other_user_album_id",userAlbum.getId());
		}
		outState.putInt("mode", mode);
	}

	public void setUserAlbum(Album album) {
		this.userAlbum = album;
	}

	/**
	 * Must be set before the photos arrive, because updateUi reads it when the pager is filled.
	 */
	public void setCurrentPosInAlbum(int currentPosInAlbum) {
		this.currentPosInAlbum = currentPosInAlbum;
	}

}
