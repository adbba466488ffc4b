/*
 * Gender-dependent variant of a single-choice profile attribute: it keeps separate option lists
 * for men and women and picks one by the user's sexId when producing display text. Stored values
 * follow the same scheme as the plain single choice: with a non-zero "other" flag they are JSON
 * with "value" and "other", otherwise a plain key. ProfileManager sets both lists and the flag
 * right after construction.
 */
package ru.zendavex.data.profile;

import java.net.URLEncoder;

import org.json.JSONObject;

import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.UserBlockAttr;

public class ProfileAttrOptionSingleGender extends ProfileAttrAbstract{
    private static final String TAG = ProfileAttrOptionSingleGender.class.getSimpleName();

    private ProfileAttrOptionFields[] mFieldsMAttr;
    private ProfileAttrOptionFields[] mFieldsWAttr;
    /**
     * The value 1 enables the JSON form in both converters. Other non-zero values enable it only
     * in convertValueToString.
     */
    private int mOther = 0;

    public ProfileAttrOptionSingleGender(String blockName, String key, String desc, String icon, String format) {
        super(blockName, key, desc, icon , format);
    }

    @Override
    public EProfileType getType() { return EProfileType.OPTION_SINGLE_GENDER; }

    public void putFieldsM(ProfileAttrOptionFields[] fields) {
        mFieldsMAttr = fields;
    }

    public void putFieldsW(ProfileAttrOptionFields[] fields) {
        mFieldsWAttr = fields;
    }

    public void setOther(int other) {
        mOther = other;
    }
    public boolean isOther() { return mOther == 1; }

    public ProfileAttrOptionFields[] getFieldsM() {
        return mFieldsMAttr;
    }

    public ProfileAttrOptionFields[] getFieldsW() {
        return mFieldsWAttr;
    }

    @Override
    public String convertValueToString(AbstractUser user, final UserBlockAttr profileAttr) {
        // sexId 1 selects the men's list, and any other value, including 0, selects the women's
        // list. The URL form does not depend on either list.
        ProfileAttrOptionFields[] fields = 1 == user.sexId ? getFieldsM() : getFieldsW();
        String value = profileAttr.getValue() == null ? "" : profileAttr.getValue();
        String result = "";
        if(mOther!=0) {
            try {
                JSONObject object = new JSONObject(profileAttr.getValue());
                value = object.get("value").toString();
                result = object.get("other").toString();
            } catch (Exception e) { e.printStackTrace(); }
        }
        // Matching works as in the plain single choice: key "2" with text "Tall" and other "very"
        // gives "Tall, very". If nothing matches, only the free text (or "") is returned, and a
        // non-JSON value under the flag stays the raw key with no free text.
        for(ProfileAttrOptionFields f : fields)
            if(value.equals(f.key))
                return result == null || result.length()<=0
                        ?f.value:(f.value + ", " + result);
        return result;
    }

    @Override
    public String convertValueToUrl(AbstractUser user, final UserBlockAttr profileAttr) {
        String value = "";
        if(profileAttr != null && profileAttr.getValue() != null) value = profileAttr.getValue();

        // Unlike the plain single choice, the "<name>o=" parameter is always appended here, even
        // when the free text is empty: {"value":"2","other":""} gives "2&<name>o=". The key is
        // appended unencoded, and a parse failure falls through to encoding the whole raw string.
        if(mOther==1 && value.length() > 0) {
            StringBuilder builder = new StringBuilder(256);
            try {
                JSONObject object = new JSONObject(value);
                String data = object.get("value").toString();
                data = data == null || data.length()==0? "0":data;
                builder.append(data); // value
                String dataOfOther = object.get("other").toString();
                dataOfOther = dataOfOther == null || dataOfOther.length()==0? "": URLEncoder.encode(dataOfOther);
                builder.append("&");
                builder.append(name);
                builder.append("o=");
                builder.append(dataOfOther);
                return builder.toString();
            } catch (Exception e) { e.printStackTrace(); }
        }

        // A missing, null or empty stored value is sent as "0".
        if(value.length()==0)
            value = "0";

        return  URLEncoder.encode(value);
    }
}
