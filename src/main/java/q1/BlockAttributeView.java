package q1;

import ru.zendavex.data.user.UserBlock;
import ru.zendavex.data.user.UserBlockAttr;

/**
 * One row of a profile block as it is shown: the attribute's title and its value as text.
 */
public class BlockAttributeView {
    public final UserBlock block;
    public final UserBlockAttr attr;
    public final String title;
    public final String text;
    /** The value text under the name the stream screen reads. */
    public final String value;
    public final Object icon;

    public BlockAttributeView(UserBlock block, UserBlockAttr attr, String title, String text, Object icon) {
        this.block = block;
        this.attr = attr;
        this.title = title;
        this.text = text;
        this.value = text;
        this.icon = icon;
    }
}
