package sticker;

import app.textwatch.StringUtils;
import ru.zendavex.data.sticker.StickerSet;

/**
 * One sticker of a set: its id, set, and the cell it takes on the sticker panel.
 */
public class StickerItem {
    public final int id;
    public final int setId;
    public final int x;
    public final int y;

    public StickerItem(int id, int setId, int x, int y) {
        this.id = id;
        this.setId = setId;
        this.x = x;
        this.y = y;
    }

    /** The sticker's picture, from the catalogue's URL template. */
    public String getUrl() {
        return StringUtils.replace(StickerSet.img_sticker_url_base, "@", String.valueOf(id));
    }
}
