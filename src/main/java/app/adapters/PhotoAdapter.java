/*
 * Binds paged PhotoItem entries to gift rows; the PagingDataAdapter base supplies the items and
 * diffs them with the callback given to the constructor. For each row the gift's picture address
 * comes from DictionaryManager.giftsById by the item's gift id, and the sender, text and date are
 * shown as stored.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.DictionaryManager;
import app.gift.GiftItem;
import model.PhotoItem;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;

/**
 * The gifts list's rows: the gift's picture from the catalogue, its sender, message and date.
 */
public class PhotoAdapter extends PagingDataAdapter<PhotoItem, PhotoAdapter.GiftHolder> {
    /** The screen's page size; each row shows one gift. */
    private int pageSize = 1;

    public PhotoAdapter(DiffUtil.ItemCallback<PhotoItem> diffCallback) {
        super(diffCallback);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @NonNull
    @Override
    public GiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gift_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftHolder holder, int position) {
        PhotoItem item = getItem(position);
        // getItem returns null for a placeholder not yet loaded; the row is left untouched until
        // the data arrives and it is bound again.
        if (item == null) {
            return;
        }
        // The catalogue lookup may find nothing for an id, so gift can be null here.
        GiftItem gift = (GiftItem) DictionaryManager.giftsById.get(item.giftId);
        // An id missing from the catalogue passes an empty address, with the stub as placeholder.
        ImageLoaderHelper.getInstance().loadImageWithPlaceholder(gift != null ? gift.getText(1) : "", holder.image, R.drawable.stub_default_photo, 0, null, 1);
        holder.sender.setText(item.sender);
        holder.text.setText(item.text);
        holder.date.setText(item.date);
    }

    static class GiftHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView sender, text, date;

        GiftHolder(View view) {
            super(view);
            image = view.findViewById(R.id.gift_image);
            sender = view.findViewById(R.id.gift_sender);
            text = view.findViewById(R.id.gift_text);
            date = view.findViewById(R.id.gift_date);
        }
    }
}
