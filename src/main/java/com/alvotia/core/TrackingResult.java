package com.alvotia.core;

public class TrackingResult implements ActivityResult2 {

    public static TrackingResult none() {
        return TrackingResult.builder().setName("none").build();
    }

    public static TrackingResult error(Throwable error) {
        return TrackingResult.builder().setName("error").setError(error).build();
    }

    public static Builder builder() {
        return new Builder();
    }

    private final String name;
    private final String source;
    private final Long duration;
    private final Long endTime;
    private final Long startTime;
    private Throwable error;

    private TrackingResult(Builder builder) {
        this.name = Builder.nameOf(builder);
        this.error = Builder.errorOf(builder);
        this.startTime = Builder.startTimeOf(builder);
        this.endTime = Builder.endTimeOf(builder);
        this.source = Builder.sourceOf(builder);
        this.duration = Builder.durationOf(builder);
    }

    public String getSource() {
        return source;
    }

    public Long getDuration() {
        return duration;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public Throwable getError() {
        return error;
    }

    public static class Builder {

        private Long startTime;
        private Long endTime;
        private String name;
        private String source;
        private Long duration;
        private Throwable error;

        private Builder() {
        }

        public static String nameOf(Builder builder) {
            return builder.name;
        }

        public static Long startTimeOf(Builder builder) {
            return builder.startTime;
        }

        public static Throwable errorOf(Builder builder) {
            return builder.error;
        }

        public Builder setStartTime(Long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(Long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setDuration(Long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setError(Throwable error) {
            this.error = error;
            return this;
        }

        public TrackingResult build() {
            return new TrackingResult(this);
        }

        public static String sourceOf(Builder builder) {
            return builder.source;
        }

        public static Long endTimeOf(Builder builder) {
            return builder.endTime;
        }

        public static Long durationOf(Builder builder) {
            return builder.duration;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        TrackingResult that = (TrackingResult) o;

        if (name != null ? !name.equals(that.name) : that.name != null) { return false; }
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) {
            return false;
        }
        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) {
            return false;
        }
        if (source != null ? !source.equals(that.source) : that.source != null) {
            return false;
        }
        if (duration != null ? !duration.equals(that.duration) : that.duration != null) {
            return false;
        }
        return error != null ? error.equals(that.error) : that.error == null;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
