/*
 * Rebuilds a flow layout of chips from a list of names each time setTags is called. A click
 * anywhere on a chip goes to the single delete listener along with the chip, whose id gives its
 * list position.
 */
package ru.zendavex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

import ru.zendavex.app.R;

/**
 * Interest tags in rows: one chip per name; tapping a chip's cross asks the listener to delete it.
 */
public class TagGroup extends FlowLayout {
    private OnDeleteClickListener onDeleteClickListener;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(TagView tag);
    }

    /** One chip; its id is the name's position in the list. */
    public static class TagView extends TextView {
        private final int tagId;

        public TagView(Context context, String text, int tagId) {
            super(context);
            this.tagId = tagId;
            // Two spaces and a cross glyph are appended to the label, but the click listener
            // covers the whole chip.
            setText(text + "  \u2715");
            setBackgroundResource(R.drawable.tag_chip);
            // Uses 8 dp horizontal and 4 dp vertical padding; at density 2.0 that is 16 and 8
            // pixels.
            int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad / 2, pad, pad / 2);
        }

        public int getTagId() {
            return tagId;
        }

        @Override
        public int getId() {
            return tagId;
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    public void setTags(List<String> tags) {
        // Old chips are removed first, so indices restart at 0 and match the new list.
        removeAllViews();
        for (int index = 0; index < tags.size(); index++) {
            TagView chip = new TagView(getContext(), tags.get(index), index);
            // The listener field is read at click time, so a listener set after setTags still
            // takes effect.
            chip.setOnClickListener(v -> {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick((TagView) v);
                }
            });
            addView(chip);
        }
    }
}
