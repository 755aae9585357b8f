package com.alvotia.core;

/**
 * Immutable value built only through Builder; unset object fields are null and the has and
 * isPresent methods test for that.
 */
public class SignalReport {
    private final String name;
    private final double weight;
    private final int code;
    private final ExtraA extraA;
    private final Extras extraB;
    private final Signal extraC;
    private final ExtraD extraD;

    private SignalReport(SignalReport.Builder builder) {
        name = SignalReport.Builder.getName(builder);
        weight = SignalReport.Builder.getWeight(builder);
        code = SignalReport.Builder.getCode(builder);
        extraA = SignalReport.Builder.getExtraA(builder);
        extraB = SignalReport.Builder.getExtraB(builder);
        extraC = SignalReport.Builder.getExtraC(builder);
        extraD = SignalReport.Builder.getExtraD(builder);
    }

    public Signal getExtraC() {
        return extraC;
    }

    public Extras getExtraB() {
        return extraB;
    }

    public ExtraD getExtraD() {
        return extraD;
    }

    public int getCode() {
        return code;
    }

    public ExtraA getExtraA() {
        return extraA;
    }

    public boolean hasExtraB() {
        return extraB != null;
    }

    public String getName() {
        return name;
    }

    public double getWeight() {
        return weight;
    }

    public boolean hasExtraD() {
        return extraD != null;
    }

    public boolean hasExtraA() {
        return extraA != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SignalReport that = (SignalReport) o;

        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching the bit-based
        // hash below.
        if (Double.compare(that.weight, weight) != 0) return false;
        if (code != that.code) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (extraA != null ? !extraA.equals(that.extraA) : that.extraA != null) return false;
        if (extraB != null ? !extraB.equals(that.extraB) : that.extraB != null) return false;
        if (extraC != null ? !extraC.equals(that.extraC) : that.extraC != null) return false;
        return extraD != null ? extraD.equals(that.extraD) : that.extraD == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = name != null ? name.hashCode() : 0;
        // The weight is hashed by its bits, so equal reports always hash alike.
        temp = Double.doubleToLongBits(weight);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + code;
        result = 31 * result + (extraA != null ? extraA.hashCode() : 0);
        result = 31 * result + (extraB != null ? extraB.hashCode() : 0);
        result = 31 * result + (extraC != null ? extraC.hashCode() : 0);
        result = 31 * result + (extraD != null ? extraD.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Falls back to Object's identity text; no field values are shown.
        return super.toString();
    }

    public boolean isExtraCPresent() {
        return extraC != null;
    }

    /**
     * Defaults are null for objects, 0.0 for weight and 0 for code; build() performs no checks, so
     * a report may have every field unset.
     */
    public static class Builder {
        private String name;
        private double weight;
        private int code = 0;
        private ExtraA extraA;
        private Extras extraB;
        private Signal extraC;
        private ExtraD extraD;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder weight(double weight) {
            this.weight = weight;
            return this;
        }

        public Builder code(int summary) {
            this.code = summary;
            return this;
        }

        public Builder extraA(ExtraA metaData) {
            this.extraA = metaData;
            return this;
        }

        public Builder extraB(Extras extras) {
            this.extraB = extras;
            return this;
        }

        public Builder extraC(Signal location) {
            this.extraC = location;
            return this;
        }

        public Builder extraD(ExtraD simChanged) {
            this.extraD = simChanged;
            return this;
        }

        public SignalReport build() {
            return new SignalReport(this);
        }

        public static String getName(Builder result) {
            return result.name;
        }

        public static double getWeight(Builder result) {
            return result.weight;
        }

        public static int getCode(Builder result) {
            return result.code;
        }

        public static ExtraA getExtraA(Builder result) {
            return result.extraA;
        }

        public static Extras getExtraB(Builder result) {
            return result.extraB;
        }

        public static Signal getExtraC(Builder result) {
            return result.extraC;
        }

        public static ExtraD getExtraD(Builder result) {
            return result.extraD;
        }
    }
}
