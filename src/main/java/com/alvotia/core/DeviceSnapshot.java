package com.alvotia.core;

import java.util.Collection;
import java.util.Collections;

/**
 * Value holder whose equality and hash cover items, duration and the nullable enabled flag.
 */
public class DeviceSnapshot {
    private final Collection<SnapshotItem> items;
    private final long durationMillis;
    private final Boolean enabled;

    private DeviceSnapshot(Builder builder) {
        // build() already rejects null items. This fallback covers the constructor itself.
        this.items = builder.items != null ? builder.items : Collections.<SnapshotItem>emptyList();
        this.durationMillis = builder.durationMillis;
        this.enabled = builder.enabled;
    }

    /**
     * The new builder holds the same items collection, not a copy.
     */
    public DeviceSnapshot.Builder toBuilder() {
        return new DeviceSnapshot.Builder()
                .setEnabled(this.enabled)
                .setItems(this.items)
                .setDurationMillis(this.durationMillis);
    }

    public Boolean getEnabled() { return this.enabled; }

    public long getDurationMillis() {
        return this.durationMillis;
    }

    public Collection<SnapshotItem> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            DeviceSnapshot other = (DeviceSnapshot)obj;
            if (this.durationMillis != other.durationMillis) {
                return false;
            } else if (!this.items.equals(other.items)) {
                return false;
            } else {
                // Enabled is tri-state, and two null flags count as equal.
                return this.enabled != null ? this.enabled.equals(other.enabled) : other.enabled == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.items.hashCode();
        // Folds the high 32 bits into the low 32, the same result as Long.hashCode.
        result = 31 * result + (int)(this.durationMillis ^ this.durationMillis >>> 32);
        result = 31 * result + (this.enabled != null ? this.enabled.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {
        private Collection<SnapshotItem> items;
        private long durationMillis;
        private Boolean enabled;

        public Builder() {
        }

        public DeviceSnapshot.Builder setItems(Collection<SnapshotItem> items) {
            this.items = items;
            return this;
        }

        public DeviceSnapshot.Builder setDurationMillis(long durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        public DeviceSnapshot.Builder setEnabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Items must be non-null and the duration non-negative before an instance exists.
         */
        public DeviceSnapshot build() {
            ArgumentChecks.requireNonNull((Object) this.items);
            ArgumentChecks.requireNonNegative(this.durationMillis);
            return new DeviceSnapshot(this);
        }
    }
}
