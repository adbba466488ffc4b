package cache;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Pictures of stickers already shown, by sticker id, so a set's grid does not load them again.
 */
public class StickerCache {
    private final Map<Integer, Drawable> drawables = new HashMap<>();

    public Drawable get(int stickerId) {
        return drawables.get(stickerId);
    }

    public void put(int stickerId, Drawable drawable) {
        if (drawable != null) {
            drawables.put(stickerId, drawable);
        }
    }
}
