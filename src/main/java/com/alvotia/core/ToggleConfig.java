package com.alvotia.core;

/**
 * Immutable pair of flags plus an optional listener; two configs are equal only when flags and
 * listeners are equal.
 */
public class ToggleConfig {
    private final boolean flagA;
    private final boolean flagB;
    private final SyncListener syncListener;

    private ToggleConfig(ToggleConfig.Builder builder) {
        flagA = ToggleConfig.Builder.getFlagA(builder);
        flagB = ToggleConfig.Builder.getFlagB(builder);
        syncListener = ToggleConfig.Builder.getSyncListener(builder);
    }

    public SyncListener getSyncListener() {
        return syncListener;
    }

    public boolean isFlagB() {
        return flagB;
    }

    public boolean isFlagA() {
        return flagA;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ToggleConfig that = (ToggleConfig) o;

        if (flagA != that.flagA) return false;
        if (flagB != that.flagB) return false;
        // Equality depends on the listener's own equals, often identity, so two configs with
        // different listener objects usually differ.
        return syncListener != null ? syncListener.equals(that.syncListener) : that.syncListener == null;
    }

    @Override
    public int hashCode() {
        int result = (flagA ? 1 : 0);
        result = 31 * result + (flagB ? 1 : 0);
        result = 31 * result + (syncListener != null ? syncListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Flags default to false and the listener to null when not set.
     */
    public static class Builder {
        private boolean flagA;
        private boolean flagB;
        private SyncListener syncListener;

        public Builder flagA(boolean flagA) {
            this.flagA = flagA;
            return this;
        }

        public Builder flagB(boolean flagB) {
            this.flagB = flagB;
            return this;
        }

        public Builder syncListener(SyncListener syncListener) {
            this.syncListener = syncListener;
            return this;
        }

        public ToggleConfig build() {
            return new ToggleConfig(this);
        }

        public static boolean getFlagA(Builder result) {
            return result.flagA;
        }

        public static boolean getFlagB(Builder result) {
            return result.flagB;
        }

        public static SyncListener getSyncListener(Builder result) {
            return result.syncListener;
        }
    }
}
