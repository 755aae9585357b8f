/*
 * An immutable set of sensor options with an int mode, an enabled flag, a non-null NormalizedValue
 * profile and seven optional boxed values. Null marks each optional value as unset, and the has*
 * methods report that. Instances are made only through the nested Builder: its setters fill
 * builder fields, build() passes the builder to the private constructor, and the constructor
 * copies each field through the builder's static getters. equals and hashCode compare all ten
 * fields.
 */
package com.alvotia.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SensorOptions {

    private final int mode;

    @Nullable
    private final String label;
    @Nullable
    private final Boolean flag;
    @Nullable
    private final Integer count;
    @Nullable
    private final Float scale;
    @Nullable
    private final Float offset;
    @Nullable
    private final Integer limit;
    @Nullable
    private final Double ratio;
    private final boolean enabled;
    @NonNull
    private final NormalizedValue profile;

    private SensorOptions(@NonNull Builder builder) {
        this.profile = Builder.getProfile(builder);
        this.enabled = Builder.isEnabled(builder);
        this.flag = Builder.getFlag(builder);
        this.ratio = Builder.getRatio(builder);
        this.scale = Builder.getScale(builder);
        this.offset = Builder.getOffset(builder);
        this.count = Builder.getCount(builder);
        this.label = Builder.getLabel(builder);
        this.limit = Builder.getLimit(builder);
        this.mode = Builder.getMode(builder);
    }

    @Nullable
    public Integer getLimit() {
        return this.limit;
    }

    @Nullable
    public Integer getCount() {
        return this.count;
    }

    @Nullable
    public Float getScale() {
        return this.scale;
    }

    /**
     * The has* methods only test for null. A value set explicitly to zero or false still counts as
     * present.
     */
    public boolean hasCount() {
        return this.count != null;
    }

    @Nullable
    public Float getOffset() {
        return this.offset;
    }

    @Nullable
    public Double getRatio() {
        return this.ratio;
    }

    public boolean hasLimit() {
        return this.limit != null;
    }

    @NonNull
    public NormalizedValue getProfile() {
        return this.profile;
    }

    @Nullable
    public String getLabel() {
        return this.label;
    }

    public int getMode() {
        return this.mode;
    }

    @Nullable
    public Boolean getFlag() {
        return this.flag;
    }

    public boolean hasScale() {
        return this.scale != null;
    }

    public boolean hasOffset() {
        return this.offset != null;
    }

    public boolean hasRatio() {
        return this.ratio != null;
    }

    /**
     * Shortcut for options with the given mode, a fresh default NormalizedValue profile, enabled
     * false, and every optional value null, because those builder fields keep their Java defaults.
     */
    @NonNull
    public static SensorOptions create(int mode) {
        return new Builder().setMode(mode).setProfile(new NormalizedValue()).build();
    }

    /**
     * Boxed values are compared with equals, not ==. Two Floats are equal only when their boxed
     * equals agrees, so both holding NaN compare equal, while 0.0f and -0.0f do not. The profile
     * check tolerates null even though the field is declared non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SensorOptions that = (SensorOptions) o;

        if (this.enabled != that.enabled) return false;
        if (this.mode != that.mode) return false;
        if (this.profile != null ? !this.profile.equals(that.profile) : that.profile != null)
            return false;
        if (this.flag != null ? !this.flag.equals(that.flag) : that.flag != null) return false;
        if (this.ratio != null ? !this.ratio.equals(that.ratio) : that.ratio != null) return false;
        if (this.scale != null ? !this.scale.equals(that.scale) : that.scale != null) return false;
        if (this.offset != null ? !this.offset.equals(that.offset) : that.offset != null)
            return false;
        if (this.count != null ? !this.count.equals(that.count) : that.count != null) return false;
        if (this.label != null ? !this.label.equals(that.label) : that.label != null) return false;
        return (this.limit != null) ? this.limit.equals(that.limit) : (that.limit) == null;
    }

    /**
     * Uses the same ten fields as equals, which keeps the hash consistent with it. Field order
     * differs from equals, but the order only changes the hash value, not correctness. Each step
     * multiplies by 31 and adds the next field's hash, with 0 for null and 1 or 0 for enabled. The
     * mode is added raw at the end.
     */
    @Override
    public int hashCode() {
        int result;

        result = this.profile != null ? this.profile.hashCode() : 0;
        result = (31 * result) + (this.enabled ? 1 : 0);
        result = (31 * result) + (this.flag != null ? this.flag.hashCode() : 0);
        result = (31 * result) + (this.ratio != null ? this.ratio.hashCode() : 0);
        result = (31 * result) + (this.scale != null ? this.scale.hashCode() : 0);
        result = (31 * result) + (this.offset != null ? this.offset.hashCode() : 0);
        result = (31 * result) + (this.count != null ? this.count.hashCode() : 0);
        result = (31 * result) + (this.label != null ? this.label.hashCode() : 0);
        result = (31 * result) + (this.limit != null ? this.limit.hashCode() : 0);
        result = (31 * result) + this.mode;

        return result;
    }

    /**
     * Returns Object's default class-and-hash text, so log output shows none of the option values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public boolean hasFlag() {
        return flag != null;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public boolean hasLabel() {
        return label != null;
    }

    /**
     * Mutable and reusable builder. Each setter returns this so calls can be chained, and build()
     * may be called repeatedly to create separate instances with the same values. The public
     * static getters exist so the outer class's private constructor can read the builder's fields.
     */
    public static class Builder {

        private int mode;

        @Nullable
        private String label;
        @Nullable
        private Boolean flag;
        @Nullable
        private Integer count;
        @Nullable
        private Float scale;
        @Nullable
        private Float offset;
        @Nullable
        private Integer limit;
        @Nullable
        private Double ratio;
        /**
         * No setter call leaves this false, the same as the value create() produces.
         */
        private boolean enabled;
        @Nullable
        private NormalizedValue profile;

        @NonNull
        public Builder setProfile(@NonNull NormalizedValue profile) {
            this.profile = profile;
            return this;
        }

        public static NormalizedValue getProfile(@NonNull Builder builder) {
            return builder.profile;
        }

        @NonNull
        public Builder setScale(@Nullable Float scale) {
            this.scale = scale;
            return this;
        }

        @Nullable
        public static Float getScale(@NonNull Builder builder) {
            return builder.scale;
        }

        @NonNull
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @NonNull
        public Builder setCount(@Nullable Integer count) {
            this.count = count;
            return this;
        }

        @Nullable
        public static Integer getCount(@NonNull Builder builder) {
            return builder.count;
        }

        @NonNull
        public Builder setFlag(@Nullable Boolean flag) {
            this.flag = flag;
            return this;
        }

        @Nullable
        public static Boolean getFlag(@NonNull Builder builder) {
            return builder.flag;
        }

        @NonNull
        public Builder setRatio(@Nullable Double ratio) {
            this.ratio = ratio;
            return this;
        }

        @Nullable
        public static Double getRatio(@NonNull Builder builder) {
            return builder.ratio;
        }

        @NonNull
        public Builder setOffset(@Nullable Float offset) {
            this.offset = offset;
            return this;
        }

        @Nullable
        public static Float getOffset(@NonNull Builder builder) {
            return builder.offset;
        }

        @NonNull
        public Builder setLabel(@Nullable String label) {
            this.label = label;
            return this;
        }

        @Nullable
        public static String getLabel(@NonNull Builder builder) {
            return builder.label;
        }

        @NonNull
        public Builder setLimit(@Nullable Integer limit) {
            this.limit = limit;
            return this;
        }

        @Nullable
        public static Integer getLimit(@NonNull Builder builder) {
            return builder.limit;
        }

        @NonNull
        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public static int getMode(@NonNull Builder builder) {
            return builder.mode;
        }

        public static boolean isEnabled(@NonNull Builder builder) {
            return builder.enabled;
        }

        /**
         * Performs no validation. Any unset optional value stays null in the result.
         */
        @NonNull
        public SensorOptions build() {
            return new SensorOptions(this);
        }
    }
}
