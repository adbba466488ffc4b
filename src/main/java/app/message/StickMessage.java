/*
 * Sticker message whose body is StickerSet.img_sticker_url_base with "@" replaced by the sticker
 * id, plus "x" and the density when the density exceeds 1. Example: id 42 at density 2 gives 42x2.
 */
package app.message;

import app.textwatch.StringUtils;

import ru.zendavex.data.sticker.StickerSet;

public class StickMessage extends MessageType {

    private int stickerId;

    private int scale = 1;

    public StickMessage(int stickerId) {
        super(TYPE_STICKER);
        this.stickerId = stickerId;
    }

    public int getStickerId() {
        return stickerId;
    }

    @Override
    public String getBody() {
        int dpi = StickerSet.getDensity();
        return StringUtils.replace(StickerSet.img_sticker_url_base, "@", stickerId + (dpi > 1 ? "x" + dpi : ""));
    }
}
