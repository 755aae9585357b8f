/*
 * Carries a widget URL string as a SpendAccountState2 subtype.
 */
package com.brarilia.brarilia.spendaccount.state

class WidgetUrlState(val widgetUrl: String) : SpendAccountState2()
