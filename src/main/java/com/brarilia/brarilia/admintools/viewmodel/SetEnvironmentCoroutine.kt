/*
 * Saves the environment chosen in EnvironmentSelectionViewModel and tells the dialog how to close.
 * For a Custom entity, the typed domain and label are merged in first, and the result is compared
 * with the stored environment. If nothing changed, a NoChangeEvent is posted. Otherwise it is
 * saved, a domain change logs the user out, and a switch of production status resets the cached
 * managers.
 */
package com.brarilia.brarilia.admintools.viewmodel

import com.brarilia.brarilia.admintools.event.AdminToolsDismissEvent
import com.brarilia.brarilia.admintools.event.AdminToolsToggleEvent
import com.brarilia.brarilia.admintools.event.NoChangeEvent
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.domain.account.usecase.LogoutParams
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import kotlinx.coroutines.delay

class SetEnvironmentCoroutine(private val viewModel: EnvironmentSelectionViewModel, private val domain: String?, private val customLabel: String?) {

    suspend fun execute() {
        // A blank domain keeps the Custom entity unchanged, so the label alone cannot be edited
        // without a domain.
        val selected = viewModel.selectedEnvironment.let { previous ->
            return@let if (previous is EnvironmentEntity.Custom && !domain.isNullOrBlank()) {
                if (previous.domain != domain || previous.label != customLabel) {
                    previous.copyFrom(domain, customLabel)
                } else {
                    previous
                }
            } else {
                previous
            }
        }
        val previous = viewModel.fetchSelectedEnvironment()

        if (selected == null || selected == previous) {
            AdminToolsDismissEvent.dismiss.postEvent(NoChangeEvent)
            return
        }

        viewModel.saveSelectedEnvironmentUseCase.getResult(selected)
        // With no stored environment, domainChanged is false, so no logout happens.
        val domainChanged = previous != null && selected.domain != previous.domain

        if (domainChanged) {
            viewModel.selectedEnvironmentLiveData.postValue(true)
            viewModel.logOutUserUseCase.getResult(LogoutParams(false))
            delay(TimeDurations.ONE_SECOND)
        }

        // This runs only when switching between a production and a non-production environment.
        if (previous != null && previous.isProduction() != selected.isProduction()) {
            viewModel.reservationEventsManager.clear()
            viewModel.paymentMethodsEventManager.clear()
            viewModel.amplitudeAnalyticsManager.reset()
            viewModel.experimentsManager.initializeSynchronously()
        }
        AdminToolsDismissEvent.dismiss.postEvent(AdminToolsToggleEvent(domainChanged))
    }
}
