/*
 * Pairs a progressive signup step with an optional name and email; either may be null.
 */
package com.brarilia.brarilia.login.viewmodel.state

import com.brarilia.brarilia.domain.experiments.entity.ProgressiveSignupStepEntity

data class SignUpStageInfo(
    val name: String?,
    val email: String?,
    val stage: ProgressiveSignupStepEntity
)
