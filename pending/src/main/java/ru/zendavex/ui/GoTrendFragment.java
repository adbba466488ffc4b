/*
 * Builds a screen where the user picks one of their approved photos and a count on a slider, then
 * sends the chosen photo and a note to the account service. On success it requests the payment
 * service "up" with that count as "item". The shared fields photoId, selectedPhotoIndex and
 * numPhoto hold the current choice. They are set first by getApprovedPhotoList and the slider
 * setup, then by row taps and slider moves, and read when the button is pressed. The photo list is
 * rebuilt after a background user refresh at creation and again three seconds after each resume.
 */
package ru.zendavex.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import ru.zendavex.adapter.IAddData;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.user.User;
import ru.zendavex.utill.FireBaseRemoteConfigHelper;
import ru.zendavex.utill.LPAsyncTask;
import app.analytics.PaySource;

public class GoTrendFragment extends BaseFragment {

	private static final String TAG = "GoTrendFragment";
	private static final int MAX_CHAT_NAME_LENGTH = 128;
	/**
	 * Static, so it is read from the application resources once when the class loads; every row
	 * uses it as both avatar width and height.
	 */
	private static int avatarSize = LPApplication
			.getInstance().getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);
	private Context mContext;
	EditText galleryNotice;
	private Button goTrendButton;
	/**
	 * A value of -1 means no photo is chosen; getApprovedPhotoList only overwrites a negative
	 * value, so a user's tap survives later list refreshes.
	 */
	private int photoId = -1;
	/**
	 * Index into the adapter's current list, compared with each bound position to decide which row
	 * shows the selector.
	 */
	private int selectedPhotoIndex;
	private SeekBar numPhotoBar;
	private String[] garnoVikList;
	/**
	 * Count sent as the "item" parameter of the payment request; kept equal to slider progress
	 * plus one.
	 */
	private int numPhoto = 1;
	private int startNum;
	/**
	 * Highest count the slider accepts, recomputed from the user's balance in onCreateView.
	 */
	private int maxNum = 10;
	/**
	 * Code points turned into strings by getEmojiByUnicode and appended to the scale labels in
	 * getScaledText.
	 */
	private int trend_emoji_1 = 0x1F44D;
	private int trend_emoji_2 = 0x1F44C;
	private int  trend_emoji_3 = 0x1F60D;
	private int  trend_emoji_4 = 0x1F451;
	private GoTrendPhotoListAdapter viewsListAdapter;
	/**
	 * Bound to the main looper so the delayed refresh runs on the UI thread; pending posts are
	 * dropped in onResume before a new post and in onPause.
	 */
	private final Handler initUserHandler = new Handler(Looper.getMainLooper());

	@Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
		LPApplication.sendGoogleAnalyticsScreenView("Go_trend");
		LPApplication.sendFireBaseEvent("scr_in_trend", null);
		garnoVikList = getResources().getStringArray(R.array.trending_text_scale);
		if (paramBundle != null) {
			if (paramBundle.containsKey("currentChatColorIndex")) {

			}
		}
		// Captured once; the click listener below checks the avatar of this same object, not of a
		// user loaded later.
		final User user = LPApplication.getInstance().getAccountService().getUser();
		root = paramLayoutInflater.inflate(R.layout.fragment_go_trend, paramViewGroup, false);
		mContext = getActivity();
		galleryNotice = (EditText) root.findViewById(R.id.gallery_notice);
		goTrendButton = (Button) root.findViewById(R.id.go_trend_btn);
		numPhotoBar = (SeekBar) root.findViewById(R.id.trends_slider);
		goTrendButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				LPApplication.getInstance().hideSoftKeyboard(getActivity(), 0);
				if (isAllowItemClick()) {
					// Without an avatar the upload prompt is shown and no request is made.
					if ((LPApplication.getInstance() != null) && (user != null) && ((user.avatarURL == null) || (user.avatarURL.length() == 0))) {
						// NO USER AVATAR USER
						UserHomeActivity.getInstance().showUploadPhoto();
						return;
					}
					// Read on the main thread before the task starts, because doInBackground must
					// not touch the view.
					final String notice = galleryNotice.getText().toString();
					new LPAsyncTask<Void, Void, LPResponse>(getActivity()) {
						@Override
						protected void onPreExecute() {
							// Set before super.onPreExecute() so the base class sees the new value
							// when it runs.
							showDialog = false;
							super.onPreExecute();
							// Disabled and dimmed until the result arrives so repeated taps cannot
							// start a second request; onPostExecute restores it on both success
							// and failure.
							goTrendButton.setEnabled(false);
							goTrendButton.setAlpha(0.5f);
						}
						@Override
						protected LPResponse doInBackground(Void... paramAnonymousVarArgs) {
							// photoId is read when the task runs, so it is whichever photo was
							// selected at the time of the tap.
							return LPApplication.getInstance().getAccountService().setGoTrendPhoto(photoId, notice);
						}
						@Override
						protected void onPostExecute(LPResponse paramAnonymousLPResponse) {
							super.onPostExecute(paramAnonymousLPResponse);
							// Only a successful response leads to the payment-source and payment
							// requests, with numPhoto sent as a decimal string.
							if (paramAnonymousLPResponse.ok) {
								ArrayList<BasicNameValuePair> service_params = new ArrayList<BasicNameValuePair>();
								service_params.add(new BasicNameValuePair("item", String.valueOf( numPhoto)));
								LPApplication.getInstance().getAccountService().sendPaySource(PaySource.GO_TO_TRENDS);
								LPApplication.getInstance().getAccountService().makePaymentServiceRequest("up",service_params);
								LPApplication.sendFireBaseEvent("trends_buy", null);
							} else {
								LPApplication.getInstance().showToast(paramAnonymousLPResponse.strErr.toString(), 1);
							}
							goTrendButton.setEnabled(true);
							goTrendButton.setAlpha(1f);
						}

					}.executeInThreadPool(new Void[0]);
				}
			}
		});
		TextView testt = (TextView) root.findViewById(R.id.trending_set_photo_num);
		testt.setText(LPApplication.getInstance().getString(R.string.str_trending_set_photo_num, Integer.valueOf(1)));
		RecyclerView photosListWidget = (RecyclerView) root.findViewById(R.id.photos_list);
		viewsListAdapter = new GoTrendPhotoListAdapter(getApprovedPhotoList(user));
		photosListWidget.setAdapter(viewsListAdapter);
		photosListWidget.setHasFixedSize(true);
		photosListWidget.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
		final TextView photoNum = (TextView) root.findViewById(R.id.trending_set_photo_num);
		final TextView trend = (TextView) root.findViewById(R.id.trending_scale);
		// Worked example: a balance of 500 gives maxNum 6, so startNum is max(5, 0) = 5; any
		// maxNum of 10 or more caps startNum at 9.
		maxNum = (int) (user.balance / 80);
		startNum = ((maxNum < 10) ? Math.max(maxNum - 1, 0) : 10 - 1);
		// A percent of 10 or less resets the start to the first step, 11 to 99 scales it down with
		// integer division, and 100 or more leaves it as is. For example, startNum 9 with 50
		// percent gives 4, shown as count 5.
		int percent =  (FireBaseRemoteConfigHelper.getGoTrendBasePercent());
		if ( percent <= 10) {
			startNum = 0;
		} else if (percent < 100) {
			startNum = startNum *  FireBaseRemoteConfigHelper.getGoTrendBasePercent() / 100;
		}
		Log.v("TEST", "percent:" +percent + " startNum:"+ startNum + " base:" + FireBaseRemoteConfigHelper.getGoTrendBasePercent());
		photoNum.setText(LPApplication.getInstance().getString(R.string.str_trending_set_photo_num, Integer.valueOf(startNum + 1)));
		// Progress is zero-based while the displayed and sent count is progress plus one.
		numPhotoBar.setProgress(startNum);
		trend.setText(getScaledText(startNum + 1));
		numPhoto = startNum+1;
		numPhotoBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int paramInt, boolean paramBoolean) {
				String previous = trend.getText().toString();
				int current = paramInt + 1;
				// A count above maxNum is pushed back to the last allowed step; setProgress then
				// calls this listener again with that step, which updates the texts and numPhoto.
				if (current > maxNum) {
					numPhotoBar.setProgress(maxNum - 1);
					return;
					}
				String newText = getScaledText(current);
				trend.setText(newText);
				photoNum.setText(LPApplication.getInstance().getString(R.string.str_trending_set_photo_num, Integer.valueOf(current)));
				numPhoto = current;
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		// Refreshes the user in the background; the photo list is rebuilt from the result in
		// setUserInfo.
		updateUserData();
        return root;
    }

	/**
	 * Re-reads the current user, replaces the adapter's whole list with the approved photos and
	 * redraws every row.
	 */
	private void setUserInfo() {
		User localUser = LPApplication.getInstance().getAccountService().getUser();
		this.viewsListAdapter.addData(getApprovedPhotoList(localUser));
		this.viewsListAdapter.notifyDataSetChanged();
	}

	/**
	 * Saves pending profile edits first and calls initUser only when no unsaved change remains.
	 * Otherwise it returns the prebuilt error response. The photo list is rebuilt whatever the
	 * result.
	 */
	private void updateUserData() {
		new LPAsyncTask<Void, Void, LPResponse>(LPApplication.getInstance()) {
			@Override
			protected void onPreExecute() {
				showDialog = false;
				super.onPreExecute();
			}
			@Override
			protected LPResponse doInBackground(Void... paramAnonymousVarArgs) {
				// Default result, returned when the profile is still marked changed after the save
				// attempt.
				LPResponse localLPResponse = new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed), "");
				if (LPApplication.getInstance().isProfileChanged()) {
					UserHomeActivity.getInstance().saveProfileSync();
				}
				if (!LPApplication.getInstance().isProfileChanged()) {
					localLPResponse = LPApplication.getInstance().getAccountService().initUser();
				}
				return localLPResponse;
			}

			@Override
			protected void onPostExecute(LPResponse paramAnonymousLPResponse) {
				super.onPostExecute(paramAnonymousLPResponse);
				setUserInfo ();
			}
		}.executeInThreadPool(new Void[0]);
	}


	/**
	 * Keeps photos whose state is 0 and whose intim flag is not 1. When no photo is chosen yet,
	 * the first kept photo becomes the selection at index 0; an existing choice is left untouched.
	 */
	private List<Photo> getApprovedPhotoList(User paramUser) {
		List<Photo> approvedPhotoList = new ArrayList();
		for (Photo localPhoto : paramUser.mainAlbum.photos) {
			if ((localPhoto.state == 0) && (localPhoto.intim != 1)) {
				approvedPhotoList.add(localPhoto);
				if ( photoId < 0) {
					photoId = localPhoto.id;
					selectedPhotoIndex = 0;
				}
			}
		}
		return approvedPhotoList;
	}

    @Override
    public void onSaveInstanceState(Bundle paramBundle) {
        super.onSaveInstanceState(paramBundle);
    }

    @Override
    public String getActionBarTitle() {
        if (getActivity() != null) {
            getString(R.string.str_geo_chat_create_chat_title);
        }
        return null;
    }

    @Override
    public void cleanUp() {

    }

    public View getRoot() {
        return root;
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }


	@Override
	public void onResume() {
		super.onResume();
		/* Обновить список фотографий спустя три секунды */
		initUserHandler.removeCallbacksAndMessages(null);
		initUserHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setUserInfo();
			}
		}, 3000) ;
	}

	@Override
	public void onPause() {
		// Removes a refresh still waiting so it does not run while the fragment is paused.
		initUserHandler.removeCallbacksAndMessages(null);
		super.onPause();
	}

	/**
	 * Horizontal list of approved photos that highlights the row at selectedPhotoIndex and writes
	 * taps back into the fragment's selection fields.
	 */
	private class GoTrendPhotoListAdapter extends RecyclerView.Adapter<GoTrendPhotoListAdapter.ViewHolder>
			implements IAddData<Photo> {
		private List<Photo> photos;
		private final LayoutInflater mInflater;

		public GoTrendPhotoListAdapter(List<Photo> photos) {
			this.photos = photos;
			mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public List<Photo> getItems() {
			return photos;
		}

		@Override
		public int getItemCount() {
			return photos.size();
		}

		/**
		 * Returns null for an empty list or an index past the end instead of throwing.
		 */
		public Photo getItem(int index) {
			if (getItemCount() == 0) {
				return null;
			}
			return index < getItemCount() ? photos.get(index) : null;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			final View itemView = mInflater.inflate(R.layout.view_row_trends_select_photo, parent, false);
			ViewHolder viewHolder = new ViewHolder(itemView);
			viewHolder.contactContainerInner.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(ViewHolder viewHolder, int i) {
			final Photo item = getItem(i);
			if (item != null) {
				ImageLoaderHelper.getInstance().setCircleAvatar(null, viewHolder.img, true, avatarSize, avatarSize, null, true, 300, item.getImage100x100(), null);
				// Only the selected position shows its selector image; all other rows hide it.
				viewHolder.selector.setVisibility(selectedPhotoIndex == i ? View.VISIBLE : View.GONE);
				viewHolder.img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// A tap on another row stores its index and photo id, then redraws every
						// row so the old selector disappears.
						if (i != selectedPhotoIndex) {
							selectedPhotoIndex = i;
							photoId = item.id;
							notifyDataSetChanged();
						}
					}
				});
			}
		}

		@Override
		public void addData(Collection<? extends Photo> collection) {
			// Replaces the list rather than appending to it; the cast needs an ArrayList, which
			// getApprovedPhotoList returns.
			this.photos = (ArrayList) collection;
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the stable id.
			return position;
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			ImageView img;
			ImageView selector;
			View contactContainerInner;

			public ViewHolder(View itemView) {
				super(itemView);
				img = (ImageView) itemView.findViewById(R.id.go_trend_photo);
				selector =  (ImageView) itemView.findViewById(R.id.go_trend_photo_selector);
				contactContainerInner = itemView.findViewById(R.id.contact_container_inner);
			}
		}

	}
	/**
	 * Maps a count to a label: 1–3, 4–5, 6–8 and 9 or more use garnoVikList[0..3]. Values of 0 or
	 * less fall into the first group. The array needs at least four entries.
	 */
	private String getScaledText(int paramInt) {
		String result = "";
		// Each branch appends one emoji after its label; for example 7 falls in the 6 to 8 group
		// and yields garnoVikList[2] followed by trend_emoji_3.
		if (paramInt <= 3)
			result =  garnoVikList[0] + getEmojiByUnicode(trend_emoji_1);
		else if ((paramInt > 3) && (paramInt <= 5))
			result =  garnoVikList[1] + getEmojiByUnicode(trend_emoji_2);
		else if ((paramInt > 5) && (paramInt <= 8))
			result =  garnoVikList[2] + getEmojiByUnicode(trend_emoji_3);
		else if (paramInt > 8)
			result =  garnoVikList[3] + getEmojiByUnicode(trend_emoji_4);
		return result;
	}

	/**
	 * Character.toChars returns a surrogate pair for code points above 0xFFFF, so each trend emoji
	 * yields a two-char string.
	 */
	public String getEmojiByUnicode(int unicode){
		return new String(Character.toChars(unicode));
	}

}
