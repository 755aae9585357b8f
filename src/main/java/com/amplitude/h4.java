/*
 * Interface declaring no members; it serves only as a type.
 */
package com.amplitude;

public interface h4 {
}
