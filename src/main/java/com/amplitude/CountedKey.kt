/*
 * Pairs a string key with a mutable count that starts at one.
 */
package com.amplitude

internal class CountedKey(val key: String) {
    var count = 1
}
