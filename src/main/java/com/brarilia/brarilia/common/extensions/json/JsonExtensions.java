/*
 * Holds a static Json field, created at class load by r.a from a LambdaDispatcher built with 2.
 */
package com.brarilia.brarilia.common.extensions.json;

import com.brarilia.brarilia.analytics.amplitude.LambdaDispatcher;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.r;

public abstract class JsonExtensions {
    /**
     * Shared JSON serializer instance.
     */
    public static final Json json = r.a(new LambdaDispatcher(2));
}
