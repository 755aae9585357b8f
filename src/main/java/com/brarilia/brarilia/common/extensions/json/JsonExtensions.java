package com.brarilia.brarilia.common.extensions.json;

import com.brarilia.brarilia.analytics.amplitude.LambdaDispatcher;

import kotlinx.serialization.json.q;
import kotlinx.serialization.json.r;

public abstract class JsonExtensions {
    /**
     * Shared JSON serializer instance.
     */
    public static final q json = r.a(new LambdaDispatcher(2));
}
