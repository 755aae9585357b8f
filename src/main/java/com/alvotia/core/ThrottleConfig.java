/*
 * Holds a throttling configuration made of a short and a long timeout and two sets of StatePair
 * values, with defaults of 10 minutes, 3 hours, four pairs and five pairs. The public no-argument
 * constructor applies the defaults through reset. ThrottleConfigBuilder lets callers set any
 * field, and the private constructor replaces each field left null with its default. toBuilder and
 * the copying builder constructor turn a config back into a builder. equals and hashCode cover all
 * four fields.
 */
package com.alvotia.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ThrottleConfig {
    /**
     * 600000 milliseconds.
     */
    public static final long defaultShortTimeout = TimeUnit.MINUTES.toMillis(10);

    /**
     * 10800000 milliseconds.
     */
    public static final long defaultLongTimeout = TimeUnit.HOURS.toMillis(3);

    /**
     * Single shared HashSet instances. Every config that uses a default holds the same set object,
     * so a change made through getStates affects all of those configs.
     */
    public static final Set<StatePair> defaultStates =
            new HashSet<>(Arrays.asList(
                new StatePair(0, 0),
                new StatePair(1, 0),
                new StatePair(0, 1),
                new StatePair(1, 1)
            ));

    /**
     * The four default pairs plus (3, 0).
     */
    public static final Set<StatePair> defaultExtendedStates =
            new HashSet<>(Arrays.asList(
                new StatePair(0, 0),
                new StatePair(1, 0),
                new StatePair(0, 1),
                new StatePair(1, 1),
                new StatePair(3, 0)
            ));

    private long shortTimeout;

    private long longTimeout;

    private Set<StatePair> states;

    private Set<StatePair> extendedStates;

    public static Set getExtendedStates(@NonNull ThrottleConfig config) {
        return config.extendedStates;
    }

    public static long getShortTimeout(@NonNull ThrottleConfig config) {
        return config.shortTimeout;
    }

    public static Set getStates(@NonNull ThrottleConfig config) {
        return config.states;
    }

    public static long getLongTimeout(@NonNull ThrottleConfig config) {
        return config.longTimeout;
    }

    public ThrottleConfig() {
        this.reset();
    }

    @NonNull
    public Set<StatePair> getExtendedStates() {
        return this.extendedStates;
    }

    public long getShortTimeout() {
        return this.shortTimeout;
    }

    @NonNull
    public Set<StatePair> getStates() {
        return this.states;
    }

    public long getLongTimeout() {
        return this.longTimeout;
    }

    /**
     * Each null builder field falls back to its default. For example, a builder with only
     * setLongTimeout(5000L) gives a 5000 ms long timeout, a 10-minute short timeout and both
     * default sets. The sets are kept by reference.
     */
    private ThrottleConfig(@NonNull ThrottleConfigBuilder builder) {
        this.shortTimeout =
                ThrottleConfigBuilder.getShortTimeout(builder) != null?
                ThrottleConfigBuilder.getShortTimeout(builder) : defaultShortTimeout;
        this.longTimeout =
                ThrottleConfigBuilder.getLongTimeout(builder) != null?
                ThrottleConfigBuilder.getLongTimeout(builder) : defaultLongTimeout;
        this.states =
                ThrottleConfigBuilder.getStates(builder) != null?
                ThrottleConfigBuilder.getStates(builder) : defaultStates;
        this.extendedStates =
                ThrottleConfigBuilder.getExtendedStates(builder) != null ?
                ThrottleConfigBuilder.getExtendedStates(builder) : defaultExtendedStates;

    }

    /**
     * Puts all four fields back to their defaults, reusing the shared default sets.
     */
    public void reset() {
        this.shortTimeout = defaultShortTimeout;
        this.longTimeout = defaultLongTimeout;
        this.states = defaultStates;
        this.extendedStates = defaultExtendedStates;
    }

    /**
     * Copies the current values, so build() on the result produces a config equal to this one.
     */
    @NonNull
    public ThrottleConfigBuilder toBuilder() {
        return new ThrottleConfigBuilder()
                .setShortTimeout(this.shortTimeout)
                .setLongTimeout(this.longTimeout)
                .setStates(this.states)
                .setExtendedStates(this.extendedStates);
    }

    /**
     * Timeouts are compared by value and the sets with Set.equals, so the order of pairs does not
     * matter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThrottleConfig)) return false;

        ThrottleConfig that = (ThrottleConfig) o;

        if (shortTimeout != that.shortTimeout) return false;
        if (longTimeout != that.longTimeout) return false;
        if (!states.equals(that.states)) return false;
        return extendedStates.equals(that.extendedStates);

    }

    /**
     * Folds each long into an int by XOR-ing its high and low halves, then combines the values
     * with a factor of 31, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = (int) (shortTimeout ^ (shortTimeout >>> 32));
        result = 31 * result + (int) (longTimeout ^ (longTimeout >>> 32));
        result = 31 * result + states.hashCode();
        result = 31 * result + extendedStates.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Boxed Long fields let null mean that no value was set, and the private ThrottleConfig
     * constructor then uses the default.
     */
    public static class ThrottleConfigBuilder {

        private Long shortTimeout;

        private Long longTimeout;

        private Set<StatePair> states;

        private Set<StatePair> extendedStates;

        public ThrottleConfigBuilder() {}

        @Nullable
        public static Long getShortTimeout(@NonNull ThrottleConfigBuilder builder) {
            return builder.shortTimeout;
        }

        @Nullable
        public static Long getLongTimeout(@NonNull ThrottleConfigBuilder builder) {
            return builder.longTimeout;
        }

        /**
         * Copies an existing config's values, which makes it equivalent to config.toBuilder().
         */
        public ThrottleConfigBuilder(@NonNull ThrottleConfig config) {
            this.shortTimeout = ThrottleConfig.getShortTimeout(config);
            this.longTimeout = ThrottleConfig.getLongTimeout(config);
            this.states = ThrottleConfig.getStates(config);
            this.extendedStates = ThrottleConfig.getExtendedStates(config);
        }

        @NonNull
        public ThrottleConfigBuilder setShortTimeout(@Nullable Long shortTimeout) {
            this.shortTimeout = shortTimeout;
            return this;
        }

        @NonNull
        public ThrottleConfigBuilder setLongTimeout(@Nullable Long longTimeout) {
            this.longTimeout = longTimeout;
            return this;
        }

        @NonNull
        public ThrottleConfigBuilder setStates(@Nullable Set<StatePair> states) {
            this.states = states;
            return this;
        }

        @NonNull
        public ThrottleConfigBuilder setExtendedStates(@Nullable Set<StatePair> extendedStates) {
            this.extendedStates = extendedStates;
            return this;
        }

        @NonNull
        public ThrottleConfig build() {
            return new ThrottleConfig(this);
        }

        @Nullable
        public static Set getExtendedStates(@NonNull ThrottleConfigBuilder builder) {
            return builder.extendedStates;
        }

        @Nullable
        public static Set getStates(@NonNull ThrottleConfigBuilder builder) {
            return builder.states;
        }
    }
}
