/*
 * Describes a single-choice profile attribute: it holds a list of key/text options and an "other"
 * flag, and turns a user's stored value into display text or a URL parameter fragment. When the
 * flag is non-zero, the stored value is read as a JSON object with "value" (the chosen key) and
 * "other" (free text); otherwise it is the plain key. ProfileManager installs the options and the
 * flag right after construction, and convertValueToString walks those options.
 */
package ru.zendavex.data.profile;

import java.net.URLEncoder;

import org.json.JSONObject;

import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.UserBlockAttr;

public class ProfileAttrOptionSingle extends ProfileAttrAbstract {
    private static final String TAG = ProfileAttrOptionSingle.class.getSimpleName();

    private ProfileAttrOptionFields[] mFieldsAttr;
    /**
     * Set from the entity's "other" number. String conversion treats any non-zero value as JSON,
     * but URL conversion parses JSON only when it equals 1.
     */
    private int mOther = 0;

    public ProfileAttrOptionSingle(String blockName, String key, String desc, String icon, String format) {
        super(blockName, key, desc, icon ,format);
    }

    @Override
    public EProfileType getType() { return EProfileType.OPTION_SINGLE; }

    public void putElements(ProfileAttrOptionFields[] fields) {
        mFieldsAttr = fields;
    }

    public ProfileAttrOptionFields[] getElements() {
        return mFieldsAttr;
    }

    public int getOther() {
        return mOther;
    }

    public boolean isOther() { return mOther == 1; }

    public void setOther(int other) {
        mOther = other;
    }

    @Override
    public String convertValueToString(AbstractUser user, final UserBlockAttr profileAttr) {
        // If the flag is set but the value is not JSON, the exception is swallowed and the raw
        // string stays the key. A missing "other" throws only after "value" was read, so the key
        // still matches with no extra text.
        String value = profileAttr.getValue() == null ? "" : profileAttr.getValue();
        String result = "";
        if(mOther!=0) {
            try {
                JSONObject object = new JSONObject(profileAttr.getValue());
                value = object.get("value").toString();
                result = object.get("other").toString();
            } catch (Exception e) { e.printStackTrace(); }
        }
        // The first option whose key equals the chosen key wins, and its text is joined with the
        // free text: key "3" with text "Blue" and other "dark" gives "Blue, dark". With no match,
        // only the free text comes back, possibly "".
        for(ProfileAttrOptionFields f : getElements())
            if(value.equals(f.key))
                return result == null || result.length()<=0
                    ?f.value:(f.value + ", " + result);
        return result;
    }

    @Override
    public String convertValueToUrl(AbstractUser user, final UserBlockAttr profileAttr) {
        String value = "";
        if(profileAttr != null) value = profileAttr.getValue();

        // The JSON path builds "<key>&<name>o=<encoded other>", so {"value":"3","other":"dark
        // red"} gives "3&<name>o=dark+red". The key itself is not URL-encoded here, and an empty
        // key becomes "0". A parse failure drops to the plain path below, which encodes the raw
        // string.
        if(mOther==1 && value != null && value.length() > 0) {
            StringBuilder builder = new StringBuilder(256);
            String valueOfOther = "";
            String data = value;
            try {
                if(value.length() > 0) {
                    JSONObject object = new JSONObject(data);
                    data = object.get("value").toString();
                    valueOfOther = object.get("other").toString();
                }
                data = data == null || data.length()==0? "0":data;
                builder.append(data); // value
                if(valueOfOther!= null&&valueOfOther.length() > 0) {
                    builder.append("&");
                    builder.append(name);
                    builder.append("o=");
                    builder.append(URLEncoder.encode(valueOfOther));
                }
                return builder.toString();
            } catch (Exception e) { e.printStackTrace(); }
         } if(value==null || value.length()==0)
            value = "0";

        // A null or empty value has already been replaced by "0", so only a non-empty string is
        // encoded here.
        return  URLEncoder.encode(value);
    }
}
