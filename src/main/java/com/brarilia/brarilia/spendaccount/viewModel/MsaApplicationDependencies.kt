/*
 * Bundles nine collaborators into one immutable value. Eight are use cases covering MSA
 * application creation, reading, data updates, SS4 validation and submission, and fleet lookup and
 * creation. The ninth is an ErrorReporter.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.fleet.usecase.CreateFleetUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFirstFleetUseCase
import com.brarilia.brarilia.domain.msa.usecase.CreateMsaApplicationUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetMsaApplicationDataUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetMsaApplicationUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetSs4ValidationUseCase
import com.brarilia.brarilia.domain.msa.usecase.SubmitMsaApplicationUseCase
import com.brarilia.brarilia.domain.msa.usecase.UpdateApplicationDataUseCase

/**
 * As a data class it gets equals, hashCode, copy and componentN functions from these fields, and
 * copy can replace a single dependency while keeping the others.
 */
data class MsaApplicationDependencies(
    val submitMsaApplicationUseCase: SubmitMsaApplicationUseCase,
    val getMsaApplicationUseCase: GetMsaApplicationUseCase,
    val getMsaApplicationDataUseCase: GetMsaApplicationDataUseCase,
    val updateApplicationDataUseCase: UpdateApplicationDataUseCase,
    val getSs4ValidationUseCase: GetSs4ValidationUseCase,
    val createMsaApplicationUseCase: CreateMsaApplicationUseCase,
    val getFirstFleetUseCase: GetFirstFleetUseCase,
    val createFleetUseCase: CreateFleetUseCase,
    val errorManager: ErrorReporter
)
