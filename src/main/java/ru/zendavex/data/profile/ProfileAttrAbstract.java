package ru.zendavex.data.profile;

import i2.Attribute2;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.UserBlockAttr;

/**
 * An attribute of the profile form: its key, description (title) and icon, how a value reads and
 * how it is sent to the server.
 */
public abstract class ProfileAttrAbstract extends Attribute2 {

    public ProfileAttrAbstract(String blockName, String key, String desc, String icon, String format) {
        super(blockName, key, desc, icon, format);
    }

    public abstract EProfileType getType();

    public abstract String convertValueToString(AbstractUser user, UserBlockAttr profileAttr);

    public abstract String convertValueToUrl(AbstractUser user, UserBlockAttr profileAttr);

    @Override
    public String formatValue(AbstractUser user, UserBlockAttr attr) {
        return convertValueToString(user, attr);
    }

    @Override
    public String getValue(AbstractUser user, UserBlockAttr attr) {
        return convertValueToUrl(user, attr);
    }
}
