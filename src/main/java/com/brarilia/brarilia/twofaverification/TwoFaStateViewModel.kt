package com.brarilia.brarilia.twofaverification

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.twofaverification.usecase.TwoFaStateUseCase

/**
 * Holds only the state use case, for the screen that explains the challenge before it starts.
 */
class TwoFaStateViewModel(
  val twoFaStateUseCase: TwoFaStateUseCase
) : JobsViewModel() {

  /** The challenge was declined: the request that asked for it fails as cancelled. */
  suspend fun cleanForFailure() {
    twoFaStateUseCase.getResult(true)
  }
}
