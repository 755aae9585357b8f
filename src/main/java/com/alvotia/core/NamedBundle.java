/*
 * Pairs a name with an Android Bundle of extras as an ActivityResult2 value.
 */
package com.alvotia.core;

import android.os.Bundle;

public class NamedBundle implements ActivityResult2 {

    private final String name;
    private final Bundle extras;

    public NamedBundle(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }

    public String getName() {
        return name;
    }
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs equal names and equal extras. Bundle does not override equals, so two
        // distinct Bundle instances never match, even with the same contents.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NamedBundle that = (NamedBundle) o;

        if (!name.equals(that.name)) return false;
        //noinspection SimplifiableIfStatement
        if (extras != null) return extras.equals(that.extras);
        return that.extras == null;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + (extras != null ? extras.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Gives the default class-and-hash text, without the name or extras.
        return super.toString();
    }
}
