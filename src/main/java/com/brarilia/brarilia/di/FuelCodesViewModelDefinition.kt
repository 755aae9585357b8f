package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionsReportUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetTransactionsReportUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByIdUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetStartedBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetStopByIdUseCase
import com.brarilia.brarilia.fuelcodes.viewmodel.FuelCodesViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope

/**
 * Argument names differ from the qualifiers they resolve. The report, driven reservations,
 * reservation and stop lookups come from the GetTransactionsReport, GetStartedBrariliaReservations,
 * GetReservationById and GetStopById bindings. A missing qualified binding fails when the view
 * model is created.
 */
internal val FuelCodesViewModelDefinition: Scope.(
    parametersHolder: DefinitionParameters
) -> FuelCodesViewModel = {
    FuelCodesViewModel(
        fetchUserTransactionsReportUseCase = get(qualifier = qualifier<GetTransactionsReportUseCase>()),
        generateTransactionsReportUseCase = get(qualifier = qualifier<GenerateTransactionsReportUseCase>()),
        fetchDrivenReservationsUseCase = get(qualifier = qualifier<GetStartedBrariliaReservationsUseCase>()),
        findReservationByIdUseCase = get(qualifier = qualifier<GetReservationByIdUseCase>()),
        findStopByIdUseCase = get(qualifier = qualifier<GetStopByIdUseCase>())
    )
}
