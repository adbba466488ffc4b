/*
 * Shows up to four photos of another user's profile, with a label holding the number of photos
 * left out. Taps are reported to the listener with the user and the tapped photo's id. Until
 * setUserData is called, taps are ignored.
 */
package profile.photos;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BaseDelegateAdapter;
import app.adapters.ItemViewHolder;
import app.binding.PhotoItemBinding;
import app.listeners.PhotoSelectionListener;

import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;

public class ProfilePhotoAdapter extends BaseDelegateAdapter {

    private PhotoSelectionListener listener;
    private OtherUser user;

    private void onPhotoClick(ItemViewHolder holder, View v) {
        if (listener != null) {
            // A holder can report NO_POSITION while its item is being removed or the layout is
            // pending. Such taps are dropped.
            int index = holder.getAbsoluteAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            PhotoItem selectedItem = (PhotoItem) items.get(index);
            listener.onPhotoSelected(user, selectedItem.photo.id);
        }
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        // The "more" label shows all photos minus visible ones. With 7 photos it shows 7 − 4 = 3;
        // with 3 photos it shows 0.
        super.bindItem(holder, position);
        ((PhotoItemBinding) holder.getBinding()).cardView.setOnClickListener(v -> onPhotoClick(holder, v));
        ((PhotoItemBinding) holder.getBinding()).moreText.setText(((PhotoItemBinding) holder.getBinding()).moreText.getContext().getString(R.string.str_profile_more_photo_plus, String.valueOf(getPhotoCount() - getItemCount())));
    }

    @Override
    public int getItemCount() {
        // Ограничиваем 4 видимыми фото
        return items.size() < 5 ? items.size() : 4;
    }

    public int getPhotoCount() {
        return items.size();
    }

    public void setUserData(OtherUser user, PhotoSelectionListener listener) {
        this.listener = listener;
        this.user = user;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is cast to ItemViewHolder, so the adapter must create only that type.
        bindItem((ItemViewHolder) holder, position);
    }
}
