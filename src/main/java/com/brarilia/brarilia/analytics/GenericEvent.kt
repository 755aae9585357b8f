package com.brarilia.brarilia.analytics

/**
 * Groups many analytics events behind one class: each constructor fixes an event name and builds
 * its attribute map from its arguments before passing everything to the AnalyticsEvent2
 * superclass, mostly at level 1 with no category.
 */
class GenericEvent : AnalyticsEvent2 {
    constructor(level: Int, category: String?, name: String, attributes: Map<String, Any?>) : super(
        level,
        category,
        name,
        attributes
    )

    /**
     * Goes through the superclass's three-argument constructor, so no level is passed, and
     * attribute values must be non-null.
     */
    constructor(category: String, name: String, attributes: Map<String, Any>) : super(
        category,
        name,
        attributes
    )

    /**
     * The no-argument form always records payment setup chosen from the checkout selector.
     */
    constructor() : super(
        1,
        null,
        "Set up payment",
        mapOf("selected from" to "Checkout selector")
    )

    constructor(tapType: AnalyticsErrorEvent, code: Byte) : super(
        1,
        null,
        "Tap navigation fuel code recommendation",
        mapOf("tap type" to tapType.name)
    )

    // A state of 15 selects the received-notification event, any other value the opened one.
    constructor(type: AnalyticsErrorEvent, truckStop: String, state: Int) : super(
        1,
        null,
        when (state) {
            15 -> "Receive push notification"
            else -> "Open push notification"
        },
        mapOf(
            "notification type" to type.name,
            "store id" to truckStop
        )
    )

    constructor(method: AnalyticsErrorEvent, flag: Boolean) : super(
        1,
        null,
        "Tap contact to send invite",
        mapOf("method" to method.name)
    )

    constructor(type: AnalyticsErrorEvent, char: Char) : super(
        1,
        null,
        "Choose invite method",
        mapOf("invite method" to type.name)
    )

    /**
     * Only a TruckStopEvent adds store id, store name and state; any other type records just its
     * name.
     */
    constructor(type: AnalyticsErrorEvent) : super(
        1,
        null,
        "Choose map search result",
        if (type is TruckStopEvent) {
            hashMapOf(
                "type" to type.name,
                "store id" to type.storeId,
                "store name" to type.storeName,
                "state" to type.state
            )
        } else {
            hashMapOf(
                "type" to type.name
            )
        }
    )

    /**
     * Items join with joinToString's default ", " separator, so [a, b] becomes "a, b", and an
     * empty list gives "".
     */
    constructor(appliedFilters: List<Any>) : super(
        1,
        null,
        "Apply filters",
        hashMapOf("applied filters" to appliedFilters.joinToString { it.toString() })
    )

    /**
     * The count is stored as an Int, not a string, beside the reason's name.
     */
    constructor(pricedStopCount: Int, reason: AnalyticsErrorEvent) : super(
        1,
        null,
        "View prices preview screen skipped",
        hashMapOf(
            "priced stop count" to pricedStopCount,
            "reason" to reason.name
        )
    )

    /**
     * isFavorite true gives action "favorite", false gives "unfavorite".
     */
    constructor(isFavorite: Boolean, source: AnalyticsErrorEvent) : super(
        1,
        null,
        "Favorite truck stop",
        hashMapOf(
            "action" to if(isFavorite) "favorite" else "unfavorite",
            "source" to source.name
        )
    )

    /**
     * The key keeps a capital T, "driver Type", unlike the other lowercase keys.
     */
    constructor(driverType: String) : super(
        1,
        null,
        "Choose driver type",
        mapOf("driver Type" to driverType)
    )

    /**
     * Records the source's label property, not its name.
     */
    constructor(source: AnalyticEvent.TapAddBankAccount.Source) : super(
        1,
        null,
        "Tap Add Bank Account",
        mapOf("source" to source.label)
    )

    constructor(source: AnalyticEvent.TapTruckRouteButton.Source) : super(
        1,
        null,
        "Tap truck route button",
        mapOf("source" to source.label)
    )

}
