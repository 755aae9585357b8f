/*
 * Source-only annotation holding the state constants 1 and 2, which ItemStateStore also adds
 * together to get 3.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StateFlags {
    int TYPE_ONE = 1;
    int TYPE_TWO = TYPE_ONE + TYPE_ONE;
}
