/*
 * Single method returning a string computed from a j and a b2.
 */
package com.amplitude;

public interface k4 {
    String a(j cache, b2 logger);
}
