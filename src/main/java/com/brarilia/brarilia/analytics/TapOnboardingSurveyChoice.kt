package com.brarilia.brarilia.analytics

/**
 * Only the chosen option's name is reported, not the event itself.
 */
data class TapOnboardingSurveyChoice(
    val option: NamedAnalyticsEvent,
) : AnalyticsEvent(
    name = "Tap onboarding navigation survey choice",
    eventProperties = mapOf(
        "option chosen" to option.name,
    ),
)
