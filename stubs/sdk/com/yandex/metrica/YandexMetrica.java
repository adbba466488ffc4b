// Stand-in for the AppMetrica analytics library (not served here): reporters that log their events
// when their config asks for logs and send nothing anywhere.
package com.yandex.metrica;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class YandexMetrica {
    private static final Map<String, ReporterConfig> CONFIGS = new HashMap<>();

    private YandexMetrica() {
    }

    public static synchronized void activateReporter(Context context, ReporterConfig config) {
        CONFIGS.put(config.apiKey, config);
    }

    public static synchronized IReporter getReporter(Context context, String apiKey) {
        ReporterConfig config = CONFIGS.get(apiKey);
        boolean logs = config != null && config.logs;
        return (eventName, attributes) -> {
            if (logs) {
                Log.d("YandexMetrica", eventName + " " + attributes);
            }
        };
    }
}
