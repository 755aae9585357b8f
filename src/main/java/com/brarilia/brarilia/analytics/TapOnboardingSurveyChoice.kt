/*
 * Survey choice event that sends only the name of the chosen option.
 */
package com.brarilia.brarilia.analytics

data class TapOnboardingSurveyChoice(
    val option: NamedAnalyticsEvent,
) : AnalyticsEvent2(
    "", "Tap onboarding navigation survey choice",
    mapOf(
        "option chosen" to option.name,
    ),
)
