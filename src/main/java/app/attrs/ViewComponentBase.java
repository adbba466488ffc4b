/*
 * View-level Hilt component type with no entry points of its own.
 */
package app.attrs;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponentBase implements ViewComponent, GeneratedComponent {
}
