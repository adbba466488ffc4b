// Replacement for the Paginate library (not served): asks its callbacks for the next page when a
// RecyclerView is scrolled within the threshold of its last item, and can show a loading row at the end.
package com.paginate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.paginate.recycler.LoadingListItemCreator;
import com.paginate.recycler.LoadingListItemSpanLookup;

public final class Paginate {
    public interface Callbacks {
        void onLoadMore();

        boolean isLoading();

        boolean hasLoadedAllItems();
    }

    private final RecyclerView recyclerView;
    private final Callbacks callbacks;
    private final int threshold;
    private final LoadingAdapter wrapper;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            check();
        }
    };
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            recyclerView.post(Paginate.this::check);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            recyclerView.post(Paginate.this::check);
        }
    };
    private final RecyclerView.Adapter<?> adapter;

    private Paginate(Builder builder) {
        recyclerView = builder.recyclerView;
        callbacks = builder.callbacks;
        threshold = builder.threshold;
        adapter = recyclerView.getAdapter();
        // Without a creator, this stub adds no loading row; the Paginate library falls back to its
        // default loading row instead.
        if (builder.addLoadingListItem && builder.creator != null && adapter != null) {
            wrapper = new LoadingAdapter(adapter, builder.creator);
            recyclerView.setAdapter(wrapper);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) manager;
                GridLayoutManager.SpanSizeLookup original = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (wrapper.isLoadingRow(position)) {
                            return builder.spanLookup != null ? builder.spanLookup.getSpanSize() : grid.getSpanCount();
                        }
                        return original.getSpanSize(position);
                    }
                });
            }
        } else {
            wrapper = null;
        }
        recyclerView.addOnScrollListener(scrollListener);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        check();
    }

    public static Builder with(RecyclerView recyclerView, Callbacks callbacks) {
        return new Builder(recyclerView, callbacks);
    }

    public void setHasMoreDataToLoad(boolean hasMore) {
        if (wrapper != null) {
            wrapper.setShowLoading(hasMore);
        }
    }

    public void unbind() {
        recyclerView.removeOnScrollListener(scrollListener);
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        if (wrapper != null && recyclerView.getAdapter() == wrapper) {
            recyclerView.setAdapter(adapter);
        }
    }

    private void check() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null || callbacks.isLoading() || callbacks.hasLoadedAllItems()) {
            return;
        }
        int total = manager.getItemCount();
        int last;
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            last = positions.length == 0 ? 0 : positions[0];
            for (int p : positions) {
                last = Math.max(last, p);
            }
        } else {
            // Any other layout manager counts as scrolled to the end, so every check asks for
            // more; the library rejects such a manager with an exception.
            last = total - 1;
        }
        if (total == 0 || last + threshold >= total - 1) {
            callbacks.onLoadMore();
        }
    }

    public static final class Builder {
        private final RecyclerView recyclerView;
        private final Callbacks callbacks;
        private int threshold = 5;
        private boolean addLoadingListItem = true;
        private LoadingListItemCreator creator;
        private LoadingListItemSpanLookup spanLookup;

        Builder(RecyclerView recyclerView, Callbacks callbacks) {
            this.recyclerView = recyclerView;
            this.callbacks = callbacks;
        }

        public Builder setLoadingTriggerThreshold(int threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder addLoadingListItem(boolean add) {
            this.addLoadingListItem = add;
            return this;
        }

        public Builder setLoadingListItemCreator(LoadingListItemCreator creator) {
            this.creator = creator;
            return this;
        }

        public Builder setLoadingListItemSpanSizeLookup(LoadingListItemSpanLookup lookup) {
            this.spanLookup = lookup;
            return this;
        }

        public Paginate build() {
            return new Paginate(this);
        }
    }

    /** The screen's adapter with one loading row after its items while more can come. */
    private static final class LoadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int LOADING_TYPE = Integer.MAX_VALUE - 50;
        @SuppressWarnings("rawtypes")
        private final RecyclerView.Adapter inner;
        private final LoadingListItemCreator creator;
        private boolean showLoading = true;

        LoadingAdapter(RecyclerView.Adapter<?> inner, LoadingListItemCreator creator) {
            this.inner = inner;
            this.creator = creator;
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        void setShowLoading(boolean show) {
            if (show != showLoading) {
                showLoading = show;
                notifyDataSetChanged();
            }
        }

        boolean isLoadingRow(int position) {
            return showLoading && position == inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (showLoading ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return isLoadingRow(position) ? LOADING_TYPE : inner.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == LOADING_TYPE ? creator.onCreateViewHolder(parent, viewType) : inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (isLoadingRow(position)) {
                creator.onBindViewHolder(holder, position);
            } else {
                inner.onBindViewHolder(holder, position);
            }
        }
    }
}
