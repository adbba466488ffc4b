/*
 * Creates a FullscreenPhotoPagerAdapter for the given root view and hosting fragment; presenter
 * and callback still have to be injected.
 */
package app.photos.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FullscreenPhotoPagerAdapterFactory {
    public static FullscreenPhotoPagerAdapter createFullscreenPhotoPagerAdapter(View view, Fragment fragment) {
        return new FullscreenPhotoPagerAdapter(view, fragment);
    }
}
