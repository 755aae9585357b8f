package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks what shrinking must keep by name. */
@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
