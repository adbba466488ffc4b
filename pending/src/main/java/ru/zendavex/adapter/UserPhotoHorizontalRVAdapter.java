/*
 * Shows photos in a RecyclerView row, as 100 dp thumbnails with optional "published" or "on
 * moderation" badges. The list passed to the constructor is kept and changed in place by addData
 * and clearData. Tapping a thumbnail opens UserCurrentAlbumViewFragment on that photo's album at
 * the photo's index. It then turns off item clicks on the parent fragment. The fragment is held
 * through a WeakReference, so clicks do nothing once it has been collected.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.BaseFragment;
import ru.zendavex.ui.UserCurrentAlbumViewFragment;
import ru.zendavex.ui.UserHomeActivity;

public class UserPhotoHorizontalRVAdapter extends RecyclerView.Adapter<UserPhotoHorizontalRVAdapter.ViewHolder>
	implements IAddData<Photo>
{

	public class ViewHolder
		extends RecyclerView.ViewHolder
	{
		ImageView img;
		ImageView onModeration;
		ImageView published;


		public ViewHolder(View itemView)
		{
			super(itemView);

			img = (ImageView) itemView.findViewById(R.id.search_result_horiz_item_btn_image);
			onModeration = (ImageView) itemView.findViewById(R.id.photo_on_moderation);
			published = (ImageView) itemView.findViewById(R.id.photo_published);
		}
	}

	private static final String TAG = PhotosListHorizontalAdapter.class.getSimpleName();
	private final LayoutInflater mInflater;
	private ArrayList<Photo> list;
	private ArrayList<WeakReference<View>> views = new ArrayList<>();

	private final Context mContext;

	/**
	 * Must be a BaseFragment subclass, because the click handler casts it to reach
	 * isAllowItemClick and setAllowItemClick.
	 */
	private WeakReference<Fragment> parentFragment;
	private User user;


	public UserPhotoHorizontalRVAdapter(Context context, ArrayList<Photo> list, Fragment fragment, User user)
	{
		this.list  = list;
		mContext  = context;
		this.user = user;

		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		parentFragment = new WeakReference<>(fragment);
		views.ensureCapacity(list.size());
	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View v = mInflater.inflate(R.layout.view_row_photo_list_horiz, parent, false);
		return new ViewHolder(v);
	}


	@Override
	public void onBindViewHolder(ViewHolder holder, final int position)
	{
		Photo photo = getItem(position);

		// Converts 100 dp to pixels for the current display; at a density of 2.0 this gives 200,
		// which is used for both width and height of the requested image.
		int dimen = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, LPApplication.getInstance().getResources().getDisplayMetrics());

		String url = ImageLoaderHelper.getInstance().getImageUrl(user, photo.mUrl, dimen, dimen);

		// Both badges are hidden first, because a recycled holder may still show the badge of the
		// photo it held before.
		holder.published.setVisibility(View.GONE);
		holder.onModeration.setVisibility(View.GONE);

		// Status badges only for ordinary, unlocked albums
		if (photo.album != null
			&& photo.album.systemAlbumType == 0
			&& photo.album.locked != 1
		)
		{
			// Only state 0 (published) and state 1 (on moderation) get a badge; every other state
			// leaves both hidden.
			if (photo.state == 0)
			{
				holder.published.setVisibility(View.VISIBLE);
				holder.published.bringToFront();
			}
			else if (photo.state == 1)
			{
				holder.onModeration.setVisibility(View.VISIBLE);
				holder.onModeration.bringToFront();
			}
		}

		ImageLoaderHelper.getInstance().loadAndDisplayImage(url, holder.img, R.drawable.img_photos_icon_stub, false, 300, null, null, 5, 0, 0);

		holder.img.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Clicks are ignored until the parent fragment allows them again; the flag is set
				// to false after one click opens the album view.
				if (parentFragment.get() == null || !((BaseFragment) parentFragment.get()).isAllowItemClick())
				{
					return;
				}

				if (getItem(position) != null && getItem(position).album != null)
				{
					UserCurrentAlbumViewFragment f2 = new UserCurrentAlbumViewFragment();
					f2.setUserAlbum(getItem(position).album);

					int startPos = 0;
					// Finds the tapped photo by reference in its album's list; if it is not there,
					// startPos ends up equal to the album's size.
					for (Photo c: getItem(position).album.photos)
					{
						if (c == getItem(position))
						{
							break;
						}
						startPos  ++;
					}

					f2.setStartPos(startPos);
					UserHomeActivity.addFragment(f2, "ru.zendavex.ui.UserCurrentAlbumViewFragment", false);
					((BaseFragment) parentFragment.get()).setAllowItemClick(false);
				}
			}
		});
	}


	public ArrayList<Photo> getItems()
	{
		return list;
	}


	@Override
	public int getItemCount()
	{
		return list != null ? list.size() : 0;
	}


	public Photo getItem(int position)
	{
		// Out-of-range indexes return null instead of throwing; a negative index is caught by the
		// handler below.
		if (position >= list.size())
		{
			return null;
		}

		Photo obj = null;

		try
		{
			obj = list.get(position);
		}
		catch (IndexOutOfBoundsException e)
		{
		}

		return obj;
	}


	/**
	 * Replaces the whole contents rather than appending: for data holding 5 photos, the list ends
	 * with exactly those 5. A null argument leaves everything unchanged.
	 */
	@Override
	public void addData(Collection<? extends Photo> data)
	{
		if (data != null)
		{
			clearData();
			list.addAll(data);

			views.clear();
			views.ensureCapacity(list.size());
		}
	}


	/**
	 * Empties the same list object that was passed to the constructor, so any other holder of that
	 * list sees it emptied too.
	 */
	public void clearData()
	{
		list.clear();
	}


	@Override
	public long getItemId(int position)
	{
		return position;
	}
}
