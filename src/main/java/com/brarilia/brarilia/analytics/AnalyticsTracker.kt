package com.brarilia.brarilia.analytics

/** The name the screens inject the analytics fan-out by; [AnalyticsManager] is the class. */
typealias AnalyticsTracker = AnalyticsManager
