/*
 * Result holder wrapping one string that may be null, with null-safe value equality.
 */
package com.alvotia.core;

public class StringHolder2 implements ActivityResult2 {
    private String value;

    public StringHolder2(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StringHolder2 that = (StringHolder2) o;

        // Two holders with null values are equal, and a null value hashes to 0.
        return value != null ? value.equals(that.value) : that.value == null;

    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    /**
     * The no-arg constructor leaves the value null.
     */
    public StringHolder2() {
    }

    @Override
    public String toString() {
        // Returns Object's default string, not the wrapped value.
        return super.toString();
    }
}
