/*
 * Wraps a single Subscriber<Event>, created only through the static of factory and compared
 * through that subscriber's equals and hashCode. toString keeps Object's default form.
 */
package com.alvotia.core;

public class ValueHolder implements ActivityResult2 {

    public static ValueHolder of(Subscriber<Event> value) {
        return new ValueHolder(value);
    }

    public Subscriber<Event> getValue() {
        return this.value;
    }

    private ValueHolder(Subscriber<Event> value) {
        this.value = value;
    }


    private Subscriber<Event> value;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ValueHolder that = (ValueHolder) o;

        // Two holders with null values are equal.
        return value != null ? value.equals(that.value) : that.value == null;

    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
