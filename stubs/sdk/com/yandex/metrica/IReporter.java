// Stand-in for the AppMetrica analytics library (not served here): the reporter the SDK sends its events to.
package com.yandex.metrica;

import java.util.Map;

public interface IReporter {
    void reportEvent(String eventName, Map<String, Object> attributes);
}
