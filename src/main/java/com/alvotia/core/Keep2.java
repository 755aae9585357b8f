package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks fields that shrinking must keep (held by reflection or as singletons). */
@Retention(RetentionPolicy.CLASS)
public @interface Keep2 {
}
