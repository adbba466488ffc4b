/*
 * Wraps each Photo as a row for a delegate adapter. The row's data binding gets the photo, its
 * position and the adapter's full photo count. The card is sized to a square of the shared static
 * itemSize.
 */
package profile.photos;

import app.adapters.DelegateItem;
import app.adapters.ItemViewHolder;
import app.binding.PhotoItemBinding;

import java.util.ArrayList;

import ru.zendavex.app.R;
import ru.zendavex.data.user.photo.Photo;

public class PhotoItem implements DelegateItem {

    /**
     * itemSize is shared by every item and must be set before binding. Left at 0, cards get width
     * and height 0.
     */
    public static int itemSize;
    Photo photo;
    ProfilePhotoAdapter adapter;

    public PhotoItem(Photo photo, ProfilePhotoAdapter adapter) {
        this.photo = photo;
        this.adapter = adapter;
    }

    /**
     * Keeps the input order and makes one item per element. Each element is cast to Photo, so any
     * other type throws ClassCastException. An empty list gives an empty list.
     */
    public static ArrayList toItems(ArrayList photos, ProfilePhotoAdapter adapter) {
        ArrayList<PhotoItem> items = new ArrayList<>();
        for (Object photo : photos) {
            items.add(new PhotoItem((Photo) photo, adapter));
        }
        return items;
    }

    @Override
    public void bind(ItemViewHolder holder, int position) {
        ((PhotoItemBinding) holder.getBinding()).setPhoto(photo);
        ((PhotoItemBinding) holder.getBinding()).setImageSize(itemSize);
        ((PhotoItemBinding) holder.getBinding()).setItemSize(itemSize);
        ((PhotoItemBinding) holder.getBinding()).setPosition(position);
        ((PhotoItemBinding) holder.getBinding()).setPhotoCount(this.adapter.getPhotoCount());

        ((PhotoItemBinding) holder.getBinding()).cardView.getLayoutParams().width = itemSize;
        ((PhotoItemBinding) holder.getBinding()).cardView.getLayoutParams().height = itemSize;
        ((PhotoItemBinding) holder.getBinding()).executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_profile_photo_list_item;
    }
}
