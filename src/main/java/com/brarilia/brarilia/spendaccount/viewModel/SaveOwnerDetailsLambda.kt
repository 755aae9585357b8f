/*
 * Saves entered person details into the view model's application according to mode, then posts it
 * with launchPostApplication. Mode 0 edits the current owner, while mode 1 edits the primary
 * authorized person and the card. The four untyped arguments are cast to nullable strings and
 * passed to updateInfo in order.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import kotlinx.coroutines.CoroutineScope

internal class SaveOwnerDetailsLambda(
    private val mode: Int,
    private val viewModel: BeneficialOwnerViewModel?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?
) {
    suspend fun invokeSuspend(scope: CoroutineScope): Any? {
        when (mode) {
            0 -> {
                // Both modes need a view model; a null one fails here with a NullPointerException.
                val vm = viewModel!!
                val current = vm.currentOwner
                // With no current owner the edit is skipped, but the application is still posted.
                if (current != null) {
                    current.setAsBeneficialOwner()
                    current.updateInfo(
                        firstArg as String?,
                        secondArg as String?,
                        thirdArg as String?,
                        fourthArg as String?
                    )
                }
                vm.launchPostApplication()
            }
            1 -> {
                val vm = viewModel!!
                vm.application.primaryAuthorizedPerson.apply {
                    setAsManagingPerson()
                    updateInfo(
                        firstArg as String?,
                        secondArg as String?,
                        thirdArg as String?,
                        fourthArg as String?
                    )
                }
                vm.application.card.apply {
                    // Only the first three arguments reach the card; the fourth goes to updateInfo
                    // alone.
                    firstName = firstArg as String?
                    lastName = secondArg as String?
                    phoneNumber = thirdArg as String?
                }
                vm.launchPostApplication()
            }
            else -> error("SaveOwnerDetailsLambda mode $mode is not in the build")
        }
        return Unit
    }
}
