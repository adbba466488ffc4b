package app.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Базовый holder для RecyclerView.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    /**
     * Конструктор базового класса.
     *
     * @param binder компонент привязки данных.
     */
    public ItemViewHolder(ViewDataBinding binder) {
        // The holder's item view is the binding root, so the binding stays tied to this row.
        super(binder.getRoot());
        binding = binder;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
