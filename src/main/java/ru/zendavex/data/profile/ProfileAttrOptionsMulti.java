/*
 * Describes a multiple-choice profile attribute whose stored value is an integer bit mask: option
 * key k corresponds to bit k-1, so option keys are parsed as integers. It converts the mask into
 * comma-separated display text and into a form-style query fragment with one "=on" parameter per
 * selected option. With the "other" flag set, the stored value is a JSON object holding the mask
 * under "value" and free text under "other". getValueName and getValueIds are direct lookups over
 * the same option list, which ProfileManager installs after construction.
 */
package ru.zendavex.data.profile;

import java.util.ArrayList;
import java.util.List;

import android.util.Log;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.UserBlockAttr;

public class ProfileAttrOptionsMulti extends ProfileAttrAbstract{
	private static final String TAG = ProfileAttrOptionsMulti.class.getSimpleName();

    private ProfileAttrOptionFields[] mFieldsAttr;
    private int mOther = 0;

    public ProfileAttrOptionsMulti(String blockName, String key, String desc, String icon, String format) {
        super(blockName, key, desc, icon , format);
    }

    public void putElements(ProfileAttrOptionFields[] fields) {
        mFieldsAttr = fields;
    }

    public ProfileAttrOptionFields[] getFieldsAttr() {
        return mFieldsAttr;
    }

    /** The text of the option with this key, or "" when there is none. */
    public String getValueName(String key) {
        for (ProfileAttrOptionFields f : getFieldsAttr()) {
            if (f.key.equals(key)) return f.value;
        }
        return "";
    }

    /** The keys of the options whose bits (key 1 is bit 0) are set in the mask. */
    public List<Integer> getValueIds(int mask) {
        List<Integer> ids = new ArrayList<>();
        for (ProfileAttrOptionFields f : getFieldsAttr()) {
            int key = Integer.parseInt(f.key);
            if ((mask & (1 << (key - 1))) != 0) ids.add(key);
        }
        return ids;
    }

    public void setOther(int other) {
        mOther = other;
    }

    public int getOther() {
        return mOther;
    }

    public boolean isOther() { return mOther == 1; }

    @Override
    public EProfileType getType() { return EProfileType.OPTION_MULTI; }

    @Override
    public String convertValueToString(AbstractUser user, UserBlockAttr profileAttr) {
        Integer value = 0;
        String result = "";
        Integer t = null;
        // Any failure inside, such as a non-numeric stored value, is logged, and the method then
        // returns whatever free text was read so far.
        try {
            if(mOther!=0) {
                try {
                    JSONObject object = new JSONObject(profileAttr.getValue());
                    // optInt gives 0 when "value" is missing, so a JSON object with only free text
                    // selects no options.
                    t = object.optInt("value");
                    result = object.optString("other").trim();
                } catch (JSONException e) {
                    // The stored value is not JSON, so it is read as a plain mask, with null or
                    // empty meaning 0.
                    t = profileAttr.getValue() != null && profileAttr.getValue().length() > 0
                            ? Integer.parseInt(profileAttr.getValue()) : 0;
                }
            }
            else
                t = profileAttr.getValue() != null && profileAttr.getValue().length()>0
                    ? Integer.parseInt(profileAttr.getValue()):0;
            value = t;

            StringBuilder builder = new StringBuilder();
            boolean first = true;
            for(ProfileAttrOptionFields f : getFieldsAttr())
                if((1 << Integer.valueOf(Integer.valueOf(f.key).intValue()-1) & value) != 0) {
                    if(!first)
                        builder.append(", ");
                    builder.append(f.value);
                    first = false;
                }
            // The free text is joined after the options with the same separator, and "first" keeps
            // a leading comma out when no option is selected.
            if(result!= null&&result.length() > 0) {
                if(!first)
                    builder.append(", ");
                builder.append(result);
            }
            return builder.toString();
        } catch (Exception e) { Log.e(TAG, "", e); }
        return result;
    }

    @Override
    public String convertValueToUrl(AbstractUser user, UserBlockAttr profileAttr) {
        Integer value = 0;
        String result = null;
        try {
            if(mOther!=0) {
                try {
                    JSONObject object = new JSONObject(profileAttr.getValue());
                    // getInt throws when "value" is missing or not numeric, which sends control to
                    // the plain-mask fallback below.
                    value = object.getInt("value");
                    result = object.get("other").toString().trim();
                } catch (JSONException e) {
                    e.printStackTrace();
                    value = profileAttr != null && profileAttr.getValue().length()>0
                            ? Integer.parseInt(profileAttr.getValue()):0;
                }
            }
            else
            value = profileAttr != null && profileAttr.getValue().length()>0
                    ? Integer.parseInt(profileAttr.getValue()):0;

            StringBuilder builder = new StringBuilder(128);
            // The fragment begins with "on", and each selected option adds "&<name><key>=on". Mask
            // 6 with keys 1, 2, 3 gives "on&<name>2=on&<name>3=on".
            builder.append("on");
            for(ProfileAttrOptionFields f : getFieldsAttr()) {
                Integer option = Integer.parseInt(f.key);
                if((1 << option-1 & value) != 0) {
                    builder.append("&");
                    builder.append(name);
                    builder.append(option);
                    builder.append("=on");
                }
            }
            // Only flag value 1 appends the free-text parameter, and it does so even when the text
            // is empty, ending in "&<name>o=". Other non-zero flags parse JSON but send no free
            // text.
            if(mOther==1) {
                builder.append("&");
                builder.append(name);
                builder.append("o=");
                result = (result==null || result.length()==0)? "": URLEncoder.encode(result);
                builder.append(result);
            }
            return builder.toString();
        } catch (Exception e) { e.printStackTrace(); }
        // Any exception, such as a non-numeric key or stored value, yields an empty fragment.
        return "";
    }
}
