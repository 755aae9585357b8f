package com.brarilia.brarilia.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * After the push permission step, with or without the permission: on to the main screen.
 */
class PushPermissionDismissLambda(
    private val activity: OnboardingPushPermissionActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OnboardingPushPermissionNavigation(activity).navigate()
    }
}
