package unnamed;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * A change the image loader applies to a loaded bitmap.
 */
public abstract class BitmapTransform extends BitmapTransformation {
}
