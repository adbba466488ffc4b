/*
 * Loads an image from a URL into an ImageView with Glide, using the view's own context for the
 * request.
 */
package app.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Загрузка изображений через Glide.
 */
public abstract class ImageBindings {

    public static void loadImage(ImageView view, String url,int width,int height)
    {
        Glide.with(view.getContext())
                .load(url)
                .into(view);
    }
}
