package com.brarilia.brarilia.twofaverification

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.twofaverification.usecase.TwoFaStateUseCase

/**
 * Holds only the state use case and declares no members of its own.
 */
class TwoFaStateViewModel(
  val twoFaStateUseCase: TwoFaStateUseCase
) : JobsViewModel()
