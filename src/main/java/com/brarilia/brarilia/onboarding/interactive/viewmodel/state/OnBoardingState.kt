/*
 * The onboarding outcome: Seen may carry a phone-number verification state, which is null by
 * default, while NotSeen carries the current onboarding as an ExperimentEntity.
 */
package com.brarilia.brarilia.onboarding.interactive.viewmodel.state

import com.brarilia.brarilia.domain.onboarding.entity.ExperimentEntity
import com.brarilia.brarilia.domain.phoneverification.entity.PhoneNumberVerificationState

sealed class OnBoardingState {
    class Seen(
        val phoneNumberVerificationState: PhoneNumberVerificationState? = null
    ): OnBoardingState()

    class NotSeen(val currentOnboarding: ExperimentEntity): OnBoardingState()
}
