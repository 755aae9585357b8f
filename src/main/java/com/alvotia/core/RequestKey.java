package com.alvotia.core;

public class RequestKey {

    private final ItemKey key;
    private final Integer attempts;
    private final Integer delay;

    public RequestKey(Builder builder) {
        this.key = Builder.getKey(builder);
        this.attempts = Builder.getAttempts(builder);
        this.delay = Builder.getDelay(builder);
    }

    public Builder toBuilder() {
        return new Builder()
                .setKey(key)
                .setAttempts(attempts)
                .setDelay(delay);
    }

    public Integer getAttempts() {
        return attempts;
    }

    public Integer getDelay() {
        return delay;
    }

    public ItemKey getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RequestKey that = (RequestKey) o;

        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if (attempts != null ? !attempts.equals(that.attempts) : that.attempts != null)
            return false;
        return delay != null ? delay.equals(that.delay) : that.delay == null;
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (attempts != null ? attempts.hashCode() : 0);
        result = 31 * result + (delay != null ? delay.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {

        private ItemKey key;
        private Integer attempts;
        private Integer delay;

        public Builder setKey(ItemKey key) {
            this.key = key;
            return this;
        }

        public Builder setAttempts(Integer attempts) {
            this.attempts = attempts;
            return this;
        }

        public Builder setDelay(Integer delay) {
            this.delay = delay;
            return this;
        }

        public RequestKey build() {
            return new RequestKey(this);
        }

        public static ItemKey getKey(Builder builder) {
            return builder.key;
        }

        public static Integer getAttempts(Builder builder) {
            return builder.attempts;
        }

        public static Integer getDelay(Builder builder) {
            return builder.delay;
        }
    }
}
