/*
 * Mutable string and flag; r0 clears the flag on detach.
 */
package com.amplitude;

public final class c0 {
    public String a;

    public boolean b;
}
