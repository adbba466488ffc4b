/*
 * Shows one album's photos as equal square cells in a grid. setAlbum chooses the album, and
 * getCount and getItem read its photo list. For the user's own albums, position 0 is an "add
 * photo" cell and the photos move down by one. getView works out the cell size from the parent
 * width and the screen orientation on every call. It stores that size in imgW, which getItemSize
 * returns, and it overwrites the static PADDING.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;

public class UserPhotoAdapter extends BaseAdapter
{
	private final LayoutInflater mInflater;
	/**
	 * Copied into each newly created Holder; rows already created keep the value they were made
	 * with.
	 */
	public int startPos;
	private boolean otherUserAlbums;
	private Album currentAlbum;
	private int imgW;

	public boolean inUploadingState = false;

	public static int ALBUM_PHOTOS_NUMBER_IN_ROW     = 4;


	// Отступ между фотками в альбоме:
	public static int PADDING = 3;

	public UserPhotoAdapter(AbstractUser user)
	{
		this.otherUserAlbums = user instanceof OtherUser;
		mInflater            = (LayoutInflater) LPApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setAlbum(Album album)
	{
		currentAlbum = album;
	}

	/**
	 * Returns the cell width from the most recent getView call, so it is 0 until a cell has been
	 * laid out.
	 */
	public int getItemSize()
	{
		return imgW;
	}

	public class Holder
	{
		ImageView img;

		public int startPos;
	}

	@Override
	public int getCount()
	{
		// With no album set, both branches report a single cell: the add button for the owner, and
		// a stub image for another user.
		if (otherUserAlbums)
		{
			// Для друзей:
			return currentAlbum != null ? currentAlbum.photos.size() : 1;
		}
		else
		{
			// Для себя:
			return currentAlbum != null ? currentAlbum.photos.size() + 1 : 1;
		}
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public Photo getItem(int position)
	{
		return currentAlbum != null && position < currentAlbum.photos.size() ? currentAlbum.photos.get(position) : null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Holder holder;

		// The owner's add-photo cell is always inflated again rather than reused, because its
		// progress view and alpha differ from a photo cell's.
		if (convertView != null && (position != 0 || otherUserAlbums))
		{
			holder = (UserPhotoAdapter.Holder) convertView.getTag();
		}
		else
		{
			convertView = mInflater.inflate(R.layout.view_photo, parent, false);
			holder      = new Holder();
			holder.img  = (ImageView) convertView.findViewById(R.id.view_photo_iv);
			holder.startPos = startPos;
			convertView.setTag(holder);
		}
		ViewGroup.LayoutParams lp =convertView.getLayoutParams();

                // Columns are 4 in portrait, 5 on a landscape tablet and 7 on a landscape phone;
                // with a 700 px parent, cells are 175, 140 and 100 px wide.
                imgW = parent.getWidth()
			/ (ALBUM_PHOTOS_NUMBER_IN_ROW
				+ (LPApplication.currentOrientation == Configuration.ORIENTATION_LANDSCAPE
					? (LPApplication.isTablet ? 1 : 3)
					: 0));

        // Scales the static gap with the cell, so it is shared by every instance: a 175 px cell
        // gives a gap of 8 and an image of 167 px.
        PADDING = imgW / 20;

        lp.height = imgW - PADDING;
        lp.width  = imgW - PADDING;

		ViewGroup.LayoutParams lp2 = holder.img.getLayoutParams();
		lp2.height       = imgW - PADDING;
		lp2.width        = imgW - PADDING;
		convertView.setLayoutParams(new AbsListView.LayoutParams(imgW, imgW));
		convertView.setClickable(false);
		convertView.setFocusable(false);
		holder.img.setClickable(false);
		holder.img.setFocusable(false);
		if (position == 0 && !otherUserAlbums)
		{
			// 0 Add Photo button
			if (inUploadingState)
			{
				holder.img.setImageResource(R.drawable.img_cancel_photo_upload);
				holder.img.setAlpha(0.5f);
				convertView.findViewById(R.id.photo_loader_progress).setVisibility(View.VISIBLE);
			}
			else
			{
				holder.img.setImageResource(R.drawable.img_add_photo);
				holder.img.setAlpha(1f);
				convertView.findViewById(R.id.photo_loader_progress).setVisibility(View.GONE);
			}

			return convertView;
		}
		else
		{
			convertView.findViewById(R.id.photo_loader_progress).setVisibility(View.GONE);
			// The owner's list is shifted by the add cell, so position 3 shows photos[2].
			Photo photo = getItem(otherUserAlbums ? position : position - 1);

			if (photo == null)
			{
				holder.img.setImageResource(R.drawable.stub_default_photo);
			}
			else
			{
				String url = photo.getImage100x100();

				ImageLoaderHelper.getInstance().loadAndDisplayImage(url, holder.img, R.drawable.stub_default_photo, true, 300, null, null, 5);

				// state 2: photo is dimmed
				if (photo.state == 2)
				{
					holder.img.setAlpha(0.5f);
				}
				else
				{
					holder.img.setAlpha(1f);
				}
			}

			return convertView;
		}
	}
}
