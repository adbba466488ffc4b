/*
 * Runnable that does one piece of a helper's set-up, chosen by index. Only index 19 does anything:
 * it decodes the three no-avatar drawables into the given ImageLoaderHelper's bitmap fields and
 * reads the star border colour into a static field that all helpers share.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;

/**
 * Set-up work of a helper: 19 loads the image loader's no-avatar pictures and the star border
 * colour.
 */
public class DispatchTask implements Runnable {
    private final Object owner;
    private final Context context;
    private final byte index;

    public DispatchTask(Object owner, Context context, byte index) {
        this.owner = owner;
        this.context = context;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 19) {
            ImageLoaderHelper helper = (ImageLoaderHelper) owner;
            helper.maleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.no_avatar_male);
            helper.femaleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.no_avatar_female);
            helper.defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.no_avatar);
            // A null theme resolves the colour without theme attributes.
            ImageLoaderHelper.starBorderColor = context.getResources().getColor(R.color.star_border, null);
        }
    }
}
