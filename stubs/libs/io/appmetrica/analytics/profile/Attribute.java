// Stand-in for AppMetrica (an analytics service, not served): profile attributes.
package io.appmetrica.analytics.profile;

public final class Attribute {
    private final String name;

    private Attribute(String name) {
        this.name = name;
    }

    public static GenderAttribute gender() {
        return new GenderAttribute();
    }

    public static Attribute birthDate() {
        return new Attribute("birth_date");
    }

    public static Attribute customString(String name) {
        return new Attribute(name);
    }

    public Update withValue(String value) {
        return new Update(name, value);
    }

    /**
     * Stored here as the text "age N", not as the birth date AppMetrica derives.
     */
    public Update withAge(int age) {
        return new Update(name, "age " + age);
    }

    public static final class Update {
        final String name;
        final String value;

        Update(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
