/*
 * Deletes the account through the AccountViewModel's dependencies and reports progress and outcome
 * on its navigationEvent. A loading state is posted first. A failed deletion posts the reported
 * error's message. Any other result triggers a forced logout, and only a logout whose data is true
 * clears local state and broadcasts AccountDeletedEvent before success is posted.
 */
package com.brarilia.brarilia.account.viewmodel

import com.brarilia.brarilia.base.reportError
import com.brarilia.brarilia.domain.account.usecase.LogoutParams
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.settings.event.AccountDeletedEvent
import com.brarilia.brarilia.settings.event.SettingsEventBus
import com.brarilia.brarilia.settings.viewmodel.state.DeleteAccountLoadingState
import com.brarilia.brarilia.settings.viewmodel.state.DeleteAccountSuccessState
import com.brarilia.brarilia.settings.viewmodel.state.MessageState

class DeleteAccountAction(private val viewModel: AccountViewModel) {

   suspend operator fun invoke() {
      with (viewModel) {
         val args = dependencies
         navigationEvent.postValue(DeleteAccountLoadingState)
         when (val deleteResult = args.deleteAccountUseCase.getResult()) {
            is Result.Failure -> {
               val error = deleteResult.error
               navigationEvent.postValue(MessageState(args.errorManager.reportError(error).message))
            }
            else -> {
               // Every result that is not a Failure is treated as a successful deletion.
               // LogoutParams is built with true for this logout.
               val logoutResult = args.logOutUserUseCase
                     .getResult(LogoutParams(true))
               if (logoutResult.isDataTrue()) {
                  // Reservation and payment event caches are cleared, analytics is reset and
                  // experiments are reinitialized before other screens hear of the deletion.
                  args.reservationEventsManager.clear()
                  args.paymentMethodsEventManager.clear()
                  args.amplitudeAnalyticsManager.reset()
                  args.experimentsManager.initializeSynchronously()
                  SettingsEventBus.postEvent(AccountDeletedEvent)
                  navigationEvent.postValue(DeleteAccountSuccessState)
               } else {
                  // A false or failed logout posts a MessageState with no error text.
                  navigationEvent.postValue(MessageState(""))
               }
            }
         }
      }
   }

}
