/*
 * A list element that supplies its own row layout and binds itself.
 */
package app.adapters;

public interface DelegateItem {

    void bind(ItemViewHolder holder, int position);

    int getLayoutId();
}
