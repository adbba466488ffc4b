/*
 * Shows and sends a number attribute where 0 stands for not set: the form shows nothing for a
 * null, empty or "0" value, while the server always gets a number, with "0" for a missing value.
 */
package ru.zendavex.data.profile;

import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.UserBlockAttr;

/**
 * A number attribute with its bounds (-1 for none); 0 means not set.
 */
public class ProfileAttrInt extends ProfileAttrAbstract {
    public final int min;
    public final int max;

    public ProfileAttrInt(String blockName, String key, String desc, String icon, String format, int min, int max) {
        super(blockName, key, desc, icon, format);
        this.min = min;
        this.max = max;
    }

    @Override
    public EProfileType getType() {
        return EProfileType.INT;
    }

    @Override
    public String convertValueToString(AbstractUser user, UserBlockAttr profileAttr) {
        String value = profileAttr.getValue();
        // Example: a stored "25" shows as "25", and a stored "0" shows as an empty field.
        return value == null || value.isEmpty() || "0".equals(value) ? "" : value;
    }

    @Override
    public String convertValueToUrl(AbstractUser user, UserBlockAttr profileAttr) {
        // Unlike convertValueToString, this accepts a null attribute, which is sent as "0".
        String value = profileAttr == null ? null : profileAttr.getValue();
        return value == null || value.isEmpty() ? "0" : value;
    }
}
