package i2;

import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.UserBlockAttr;

/**
 * One attribute of the profile form: its key (name), block, title, display pattern and format,
 * and how a user's value of it reads.
 */
public abstract class Attribute2 {
    public String name;
    public String blockName;
    public String title;
    public String icon;
    public String format;
    public String pattern;

    protected Attribute2(String blockName, String name, String title, String icon, String format) {
        this.blockName = blockName;
        this.name = name;
        this.title = title;
        this.icon = icon;
        this.format = format;
    }

    /** The user's value of this attribute as text. */
    public abstract String formatValue(AbstractUser user, UserBlockAttr attr);

    /** The user's value of this attribute as the server takes it in a request. */
    public abstract String getValue(AbstractUser user, UserBlockAttr attr);
}
