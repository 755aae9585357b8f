/*
 * A purchase event with a BigDecimal amount; AnalyticsManager sends it only to the Facebook
 * tracker.
 */
package com.brarilia.brarilia.analytics

import java.math.BigDecimal

class FacebookPurchaseEvent(val amount: BigDecimal, params: Map<String, Any>?) :
    AnalyticsEvent2("", "Facebook Purchase Event", params)
