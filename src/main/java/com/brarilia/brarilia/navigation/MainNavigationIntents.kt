package com.brarilia.brarilia.navigation

/**
 * The name under which the sign-in and onboarding screens call the main screen's intent
 * builders: the activity's companion.
 */
typealias MainNavigationIntents = MainNavigationActivity.Companion

