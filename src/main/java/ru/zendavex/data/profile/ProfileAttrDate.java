/*
 * Passes a date attribute's stored text through unchanged: the form shows it, or an empty string
 * when none, and the server gets that same text URL-encoded.
 */
package ru.zendavex.data.profile;

import java.net.URLEncoder;

import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.UserBlockAttr;

/**
 * A date attribute, kept and sent as the server writes it.
 */
public class ProfileAttrDate extends ProfileAttrAbstract {

    public ProfileAttrDate(String blockName, String key, String desc, String icon, String format) {
        super(blockName, key, desc, icon, format);
    }

    @Override
    public EProfileType getType() {
        return EProfileType.DATE;
    }

    @Override
    public String convertValueToString(AbstractUser user, UserBlockAttr profileAttr) {
        return profileAttr.getValue() == null ? "" : profileAttr.getValue();
    }

    @Override
    public String convertValueToUrl(AbstractUser user, UserBlockAttr profileAttr) {
        // URLEncoder.encode without a charset uses the platform's default one; an unset value
        // encodes to an empty string, not to null.
        return URLEncoder.encode(convertValueToString(user, profileAttr));
    }
}
