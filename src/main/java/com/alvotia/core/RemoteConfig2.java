package com.alvotia.core;

/**
 * The remote config found at start-up: the current region's stored config and the legacy one,
 * each with its stored time, and whether the current one is in use (flag).
 */
public class RemoteConfig2 {
    private final String currentValue;
    private final Long currentTimestamp;
    private final String legacyValue;
    private final Long legacyTimestamp;
    private final Boolean flag;

    private RemoteConfig2(Builder b) {
        currentValue = b.currentValue;
        currentTimestamp = b.currentTimestamp;
        legacyValue = b.legacyValue;
        legacyTimestamp = b.legacyTimestamp;
        flag = b.flag;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Nothing stored: the current region's config, empty. */
    public static RemoteConfig2 defaults() {
        return builder().setFlag(Boolean.TRUE).build();
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public Long getCurrentTimestamp() {
        return currentTimestamp;
    }

    public String getLegacyValue() {
        return legacyValue;
    }

    public Long getLegacyTimestamp() {
        return legacyTimestamp;
    }

    public boolean isCurrent() {
        return flag == null || flag;
    }

    public static class Builder {
        private String currentValue;
        private Long currentTimestamp;
        private String legacyValue;
        private Long legacyTimestamp;
        private Boolean flag;

        public Builder setCurrentValue(String value) {
            currentValue = value;
            return this;
        }

        public Builder setCurrentTimestamp(Long value) {
            currentTimestamp = value;
            return this;
        }

        public Builder setLegacyValue(String value) {
            legacyValue = value;
            return this;
        }

        public Builder setLegacyTimestamp(Long value) {
            legacyTimestamp = value;
            return this;
        }

        public Builder setFlag(Boolean value) {
            flag = value;
            return this;
        }

        public RemoteConfig2 build() {
            return new RemoteConfig2(this);
        }
    }
}
