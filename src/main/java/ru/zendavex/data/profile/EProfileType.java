package ru.zendavex.data.profile;

/**
 * The kinds of profile attribute, by the type name the profile form gives.
 */
public enum EProfileType {
    INT("int"),
    STRING("string"),
    DATE("date"),
    OPTION_SINGLE("single"),
    OPTION_SINGLE_GENDER("single_gender"),
    OPTION_MULTI("multi");

    private final String typeName;

    EProfileType(String typeName) {
        this.typeName = typeName;
    }

    public boolean equal(String type) {
        return typeName.equals(type);
    }
}
