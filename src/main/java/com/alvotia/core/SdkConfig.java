package com.alvotia.core;

public class SdkConfig {

    private String endpoint;
    private String apiKey;
    private Logger logger;
    private int timeoutMs;

    private SdkConfig(Builder builder) {
        endpoint = builder.endpoint;
        apiKey = builder.apiKey;
        logger = builder.logger;
        timeoutMs = builder.timeoutMs;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Logger getLogger() {
        return logger;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public static class Builder {

        private String endpoint;
        private String apiKey;
        private Logger logger;
        private int timeoutMs;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder setLogger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setTimeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public SdkConfig build() {
            ArgumentChecks.checkNotNull(endpoint);
            ArgumentChecks.checkNotNull(apiKey);
            ArgumentChecks.checkNotNull(logger);
            ArgumentChecks.checkNotNull(timeoutMs);
            return new SdkConfig(this);
        }
    }
}
