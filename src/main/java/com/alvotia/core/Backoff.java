package com.alvotia.core;

public class Backoff {

    private final static int DEFAULT_RETRIES = 0;

    private final int retries;
    private final long delayMillis;

    private Backoff(Builder builder) {
        retries = Builder.getRetries(builder);
        delayMillis = Builder.getDelayMillis(builder);
    }

    public int getRetries() {
        return retries;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Backoff backoff = (Backoff) o;

        if (retries != backoff.retries) return false;
        return delayMillis == backoff.delayMillis;
    }

    @Override
    public int hashCode() {
        int result = retries;
        result = 31 * result + (int) (delayMillis ^ (delayMillis >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {

        private int retries = DEFAULT_RETRIES;
        private long delayMillis;

        public Builder setRetries(int retries) {
            this.retries = retries;
            return this;
        }

        public Builder setDelayMillis(long delayMillis) {
            this.delayMillis = delayMillis;
            return this;
        }

        public Backoff build() {
            return new Backoff(this);
        }

        public static int getRetries(Builder builder) {
            return builder.retries;
        }

        public static long getDelayMillis(Builder builder) {
            return builder.delayMillis;
        }
    }
}
