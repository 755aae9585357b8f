/*
 * Builds tooltip analytics events. The constructor chosen sets the event: a view event, a tap
 * event that also carries the tap type, or pass-through forms that hand their arguments straight
 * to the parent.
 */
package com.brarilia.brarilia.analytics

class TooltipEvent : AnalyticsEvent2 {

    constructor(screen: AnalyticsErrorEvent, type: AnalyticsErrorEvent, copy: String) : super(
        1,
        null,
        "View educational tooltip",
        mapOf(
            "tooltip screen" to screen.name,
            "tooltip type" to type.name,
            "tooltip copy" to copy
        )
    )

    /**
     * Adding tapType changes the event name to the tap variant and adds a fourth property.
     */
    constructor(
        screen: AnalyticsErrorEvent,
        type: AnalyticsErrorEvent,
        copy: String,
        tapType: AnalyticsErrorEvent
    ) : super(
        1,
        null,
        "Tap educational tooltip",
        mapOf(
            "tooltip screen" to screen.name,
            "tooltip type" to type.name,
            "tooltip copy" to copy,
            "tooltip tap type" to tapType.name
        )
    )

    constructor(level: Int, category: String?, name: String, properties: Map<String, Any>?) : super(
        level,
        category,
        name,
        properties
    )

    constructor(category: String?, name: String, properties: Map<String, Any>?) : super(
        category,
        name,
        properties
    )
}
