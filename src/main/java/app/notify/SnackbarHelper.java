/*
 * Shows custom snackbars, with or without a remote avatar. The image variants load the picture
 * with Glide as a bitmap. On failure, the request listener builds the snackbar without an image
 * and consumes the failure. On success, the listener lets the bitmap through to a SimpleTarget,
 * which scales it and builds the snackbar with it. Every variant passes iconAlias.get(activity) to
 * the snackbar factory. The activity is checked only before the load starts, and exceptions while
 * building the snackbar are swallowed, so nothing is shown in that case.
 */
package app.notify;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import javax.inject.Inject;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.view.customsnackbar.Snackbar;
import ru.zendavex.view.customsnackbar2.Snackbar2;

/**
 * Хелпер для отображения snackbar уведомлений.
 */
public class SnackbarHelper {

    @Inject
    public IconAliasProvider iconAlias;
    @Inject
    public ImageLoaderHelper imageLoader;

    /**
     * Empty constructor for the injection factory. iconAlias and imageLoader stay null until
     * SnackbarHelperMembersInjector sets them.
     */
    public SnackbarHelper() {
    }

    /**
     * Builds the snackbar and shows it at once with the caller's duration, then returns it so the
     * caller can act on it.
     */
    public Snackbar showSnackbar(AppCompatActivity activity,
                                        View rootView,
                                        int layoutId,
                                        final int iconResId,
                                        final String text,
                                        final int duration) {
        Snackbar snackbar = Snackbar.make(activity, rootView, layoutId, iconResId,
                text, duration, iconAlias.get(activity));
        snackbar.show();
        return snackbar;
    }
    
    public void showImageSnackbar(final AppCompatActivity activity,
                                  final View rootView,
                                  final int layoutId,
                                  final int iconResId,
                                  String imagePath,
                                  final String text,
                                  final View.OnClickListener onClickListener,
                                  final View.OnClickListener onActionClickListener) {
        // A null, finishing or destroyed activity, or a null root view, means no image load and no
        // snackbar at all.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && rootView != null) {
            // Glide.with(activity) ties the request to the activity's lifecycle, so the callbacks
            // below may never run if the activity goes away first.
            Glide.with(activity)
                    .asBitmap()
                    .load(imagePath)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(
                                GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Fallback path: the snackbar shows iconResId and no picture, with
                            // duration 0 just as on the image path.
                            try {
                                Snackbar snackbar = Snackbar.make(activity, rootView, layoutId,
                                        iconResId, text, 0,
                                        iconAlias.get(activity));
                                if (onClickListener != null) {
                                    snackbar.setOnClickListener(onClickListener);
                                }
                                if (onActionClickListener != null) {
                                    snackbar.setOnActionClickListener(onActionClickListener);
                                }
                                snackbar.show();
                            } catch (Exception ignored) { }
                            // Returning true marks the failure as handled, so the target's own
                            // failure callback is not called.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(
                                Bitmap resource, Object model, Target<Bitmap> target,
                                DataSource dataSource, boolean isFirstResource) {
                            return handleBitmap(resource, model, target, dataSource, isFirstResource);
                        }

                        // false lets Glide hand the bitmap on to the target
                        private boolean handleBitmap(Bitmap resource, Object model, Target<Bitmap> target,
                                                     DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            showBitmap(resource, transition);
                        }

                        private void showBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Any exception from the transform or the snackbar is swallowed, so
                            // the notification is silently skipped.
                            try {
                                Resources resources = activity.getResources();
                                // The size is half the platform's large notification icon width; a
                                // 256 px icon width, for example, gives a 128 by 128 bitmap.
                                final int size = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width) / 2;
                                resource = imageLoader.transformBitmap(resource, 0, null, false, size, size, null, Glide.get(activity).getBitmapPool());
                                // On this path the icon is always R.drawable.icon_add; iconResId
                                // is used only on the failure path.
                                Snackbar snackbar = Snackbar.make(activity, rootView, layoutId,
                                        R.drawable.icon_add, text, 0,
                                        iconAlias.get(activity));
                                snackbar.setImage(resource);
                                // Only listeners that are non-null are attached.
                                if (onClickListener != null) {
                                    snackbar.setOnClickListener(onClickListener);
                                }
                                if (onActionClickListener != null) {
                                    snackbar.setOnActionClickListener(onActionClickListener);
                                }
                                snackbar.show();
                            } catch (Exception ignored) { }
                        }
                    });
        }
    }

    /**
     * Same flow as showImageSnackbar, but with the Snackbar2 layout, which takes a title, a
     * description and a button title. placeholderResId and iconResId go to the snackbar on both
     * paths. The click listener is bound to the button through setAction rather than set as a
     * click on the whole view.
     */
    public void showImageSnackbar2(final AppCompatActivity activity,
                                   final View rootView,
                                   final int placeholderResId,
                                   String imagePath,
                                   final int iconResId,
                                   String title,
                                   String description,
                                   String buttonTitle,
                                   final View.OnClickListener onClickListener,
                                   final View.OnClickListener onActionClickListener,
                                   boolean blur) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && rootView != null) {
            Glide.with(activity)
                    .asBitmap()
                    .load(imagePath)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(
                                GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            try {
                                // The blur flag applies only to a loaded bitmap, so it is not used
                                // on this failure path.
                                Snackbar2 snackbar = Snackbar2.make(
                                        activity, rootView, R.layout.layout_snackbar_2,
                                        placeholderResId, iconResId, title, description, buttonTitle, 0,
                                        iconAlias.get(activity));
                                if (onClickListener != null) {
                                    // The listener is bound together with buttonTitle, the same
                                    // title also passed to make.
                                    snackbar.setAction(buttonTitle, onClickListener);
                                }
                                if (onActionClickListener != null) {
                                    snackbar.setOnActionClickListener(onActionClickListener);
                                }
                                snackbar.show();
                            } catch (Exception ignored) { }
                            // Returning true again keeps the target's failure callback from
                            // running after this fallback snackbar.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(
                                Bitmap resource, Object model, Target<Bitmap> target,
                                DataSource dataSource, boolean isFirstResource) {
                            return handleBitmap(resource, model, target, dataSource, isFirstResource);
                        }

                        // false lets Glide hand the bitmap on to the target
                        private boolean handleBitmap(Bitmap resource, Object model, Target<Bitmap> target,
                                                     DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            showBitmap(resource, transition);
                        }

                        private void showBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
                            try {
                                Resources resources = activity.getResources();
                                final int size = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width) / 2;
                                resource =
                                        imageLoader.transformBitmap(resource, 0, null, false, size,
                                                size, null, Glide.get(activity).getBitmapPool());
                                Snackbar2 snackbar = Snackbar2.make(
                                        activity, rootView, R.layout.layout_snackbar_2,
                                        placeholderResId, iconResId, title, description, buttonTitle, 0,
                                        iconAlias.get(activity));
                                // blur comes from the caller; PushNotifier passes true for users
                                // who are not stars.
                                snackbar.setImage(resource, blur);
                                if (onClickListener != null) {
                                    snackbar.setAction(buttonTitle, onClickListener);
                                }
                                if (onActionClickListener != null) {
                                    snackbar.setOnActionClickListener(onActionClickListener);
                                }
                                snackbar.show();
                            } catch (Exception ignored) {}
                        }
                    });
        }
    }
    
}
