/*
 * Declares one conversion: build a ViewItem from a PhotoSelectionListener.
 */
package app.mapping;

import app.items.ViewItem;

import app.listeners.PhotoSelectionListener;

public interface ItemMapper {
  ViewItem map(PhotoSelectionListener listener);
}
