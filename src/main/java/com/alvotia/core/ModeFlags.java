/*
 * Source-retained int constants for two mode values, none (0) and single (1).
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeFlags {
    int MODE_NONE = 0;
    int MODE_SINGLE = 1;
}
