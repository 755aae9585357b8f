/*
 * Gives Koin a definition that builds the transaction details view model from a receipt-generation
 * use case and a stop lookup.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionReceiptUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetStopByIdUseCase
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionDetailsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope

/**
 * Each dependency is resolved by its type qualifier, so each must be bound under that qualifier,
 * and the definition parameters are not read.
 */
internal val TransactionDetailsViewModelDefinition: Scope.(
    parametersHolder: DefinitionParameters
) -> TransactionDetailsViewModel = {
    TransactionDetailsViewModel(
        generateTransactionReceiptUseCase = get(qualifier = qualifier<GenerateTransactionReceiptUseCase>()),
        findStopByIdUseCase = get(qualifier = qualifier<GetStopByIdUseCase>()),
    )
}
