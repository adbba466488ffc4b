package app.lists;

import java.util.Collection;

/**
 * A list adapter whose items can be replaced; returns how many items it took.
 */
public interface ListContract {
    int updateItems(Collection items);
}
