/*
 * Base for screen-view events: always passes flags 1 and a null token.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public abstract class ScreenViewEvent extends AnalyticsEvent2 {
    public ScreenViewEvent(String name, Map<String,? extends Object> params) {
        super(1, null, name, params);
    }
}
