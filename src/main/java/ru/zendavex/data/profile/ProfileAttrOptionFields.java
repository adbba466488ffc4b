package ru.zendavex.data.profile;

/**
 * One option of a choice attribute: the key stored and the text shown.
 */
public class ProfileAttrOptionFields {
    public final String key;
    public final String value;

    public ProfileAttrOptionFields(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
