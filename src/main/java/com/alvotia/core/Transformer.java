/*
 * Maps an ActivityRequest to an ActivityResult2 through its single method.
 */
package com.alvotia.core;

public interface Transformer {

    ActivityResult2 transform(ActivityRequest activityRequest);
}
