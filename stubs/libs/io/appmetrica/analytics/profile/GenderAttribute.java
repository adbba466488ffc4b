// Stand-in for AppMetrica (an analytics service, not served): the gender attribute.
package io.appmetrica.analytics.profile;

public final class GenderAttribute {
    public enum Gender { MALE, FEMALE, OTHER }

    public Attribute.Update withValue(Gender gender) {
        return new Attribute.Update("gender", gender.name());
    }
}
