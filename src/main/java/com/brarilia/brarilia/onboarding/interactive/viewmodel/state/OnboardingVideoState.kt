/*
 * Whether an onboarding video exists: Available wraps a VideoEntity, while NotAvailable carries no
 * data.
 */
package com.brarilia.brarilia.onboarding.interactive.viewmodel.state

import com.brarilia.brarilia.data.videotutorial.datasource.model.VideoEntity

sealed class OnboardingVideoState {
    class Available(val video: VideoEntity): OnboardingVideoState()
    object NotAvailable: OnboardingVideoState()
}
