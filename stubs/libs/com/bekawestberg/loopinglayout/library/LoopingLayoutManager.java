// Replacement for the looping-layout library's LoopingLayoutManager (not served): a linear layout
// whose scroll targets wrap around the item count, so a carousel can scroll past its last card.
package com.bekawestberg.loopinglayout.library;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoopingLayoutManager extends LinearLayoutManager {
    public LoopingLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    private int wrap(int position) {
        int count = getItemCount();
        return count == 0 ? 0 : (position % count + count) % count;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(wrap(position));
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, wrap(position));
    }
}
