/*
 * Lets each list element choose its own row: every element is a DelegateItem that names its layout
 * and binds itself into a data-binding holder.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Базовый класс для адаптеров с делегированием.
 */
public abstract class BaseDelegateAdapter extends RecyclerView.Adapter {

    /**
     * Элементы для рендеринга.
     */
    protected List items = new ArrayList<>();

    /**
     * @param holder holder для работы.
     * @param position позиция элемента.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        // Every element must implement DelegateItem; any other object fails here with a
        // ClassCastException.
        DelegateItem item = (DelegateItem) items.get(position);
        item.bind(holder, position);
    }

    /**
     * The viewType received here is the layout resource id returned by getItemViewType, so it is
     * inflated directly; attachToParent is false because RecyclerView attaches the row itself.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int layoutId) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ViewDataBinding binder = DataBindingUtil.inflate(
                layoutInflater,
                layoutId,
                viewGroup,
                false);
        return new ItemViewHolder(binder);
    }

    @Override
    public int getItemViewType(int position) {
        DelegateItem item = (DelegateItem) items.get(position);
        return item.getLayoutId();
    }

    /**
     * Установка новых данных для рендеринга.
     *
     * @param items новые данные.
     */
    public void setItems(List items) {
        // Keeps the caller's list reference, not a copy, and redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }
}
