package com.brarilia.brarilia.analytics;

import com.brarilia.brarilia.login.model.UserUIModel;

/**
 * Receives user, event and session updates from analytics.
 **/
public interface AnalyticsListener {

    void onUserUpdated(final UserUIModel user);

    void onEventTracked(final AnalyticsEvent2 event);

    /**
     * Neither session callback carries data; any session details must come from elsewhere.
     */
    void onSessionStart();

    void onSessionEnd();
}
