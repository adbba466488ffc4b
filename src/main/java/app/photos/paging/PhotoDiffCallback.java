/*
 * Tells DiffUtil that two PhotoItem entries are the same item when their ids are equal, and that
 * their contents match when compareContents returns 0.
 */
package app.photos.paging;

import androidx.recyclerview.widget.DiffUtil;

import model.PhotoItem;

public class PhotoDiffCallback extends DiffUtil.ItemCallback<PhotoItem> {
    @Override
    public boolean areItemsTheSame(PhotoItem a, PhotoItem b) {
        return areIdsEqual(a, b);
    }

    @Override
    public boolean areContentsTheSame(PhotoItem a, PhotoItem b) {
        return areContentsEqual(a, b);
    }

    public boolean areIdsEqual(PhotoItem a, PhotoItem b) {
        return a.id == b.id;
    }
    public boolean areContentsEqual(PhotoItem a, PhotoItem b) {
        // Any nonzero result, negative or positive, counts as changed content.
        return a.compareContents(b) == 0;
    }
}
