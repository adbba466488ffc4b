// Stand-in for AppMetrica (an analytics service, not served): a user profile of named values.
package io.appmetrica.analytics.profile;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserProfile {
    private final Map<String, String> values;

    private UserProfile(Map<String, String> values) {
        this.values = values;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static final class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder apply(Attribute.Update update) {
            values.put(update.name, update.value);
            return this;
        }

        public UserProfile build() {
            return new UserProfile(values);
        }
    }
}
