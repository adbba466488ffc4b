// Stand-in for the AppMetrica analytics library (not served here): a reporter's settings.
package com.yandex.metrica;

public final class ReporterConfig {
    public final String apiKey;
    public final boolean logs;

    private ReporterConfig(String apiKey, boolean logs) {
        this.apiKey = apiKey;
        this.logs = logs;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    /**
     * Unlike AppMetrica's builder, this one sets only the logs flag besides the API key.
     */
    public static final class Builder {
        private final String apiKey;
        private boolean logs;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withLogs() {
            logs = true;
            return this;
        }

        public ReporterConfig build() {
            return new ReporterConfig(apiKey, logs);
        }
    }
}
