/*
 * Immutable pair of a string key and a string value whose equality and hash cover both fields,
 * with null allowed in either field.
 */
package com.alvotia.core;

public class KeyValue {
    private final String key;
    private final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        KeyValue keyValue = (KeyValue) o;

        // A null key matches only another null key, and the value below is compared the same way.
        if (key != null ? !key.equals(keyValue.key) : keyValue.key != null) {
            return false;
        }
        return value != null ? value.equals(keyValue.value) : keyValue.value == null;
    }

    @Override
    public int hashCode() {
        // The hash uses the usual 31-multiplier scheme, with a null field counting as 0, so any
        // two equal pairs hash alike.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
