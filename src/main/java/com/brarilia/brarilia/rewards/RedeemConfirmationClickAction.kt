/*
 * Carries out the two buttons of the redemption confirmation dialog as a function object, so the
 * dialog can pass one instance per button to its throttled click setter. On confirm it reads the
 * chosen RedemptionOption back out of the dialog's arguments and reaches the view model through
 * the dialog's listener. It then runs the redeem use case on the IO dispatcher and registers that
 * job under the key "redeem". The result reaches the screen only through rewardPointsState.
 */
package com.brarilia.brarilia.rewards

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardLoadingState
import com.brarilia.brarilia.dashboard.viewmodel.state.RedeemedState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption
import com.brarilia.brarilia.domain.rewards.usecase.RedeemParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Mode 0 only dismisses the dialog; any other mode also starts the redemption.
internal class RedeemConfirmationClickAction(
    private val dialog: RedeemConfirmationDialog,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        with(dialog) {
            when (mode) {
                0 -> {
                    dismiss()
                }
                else -> {
                    // Dismissing first means the dialog closes even when the option or listener is
                    // missing and nothing is launched.
                    dismiss()
                    val option = arguments?.getParcelable<RedemptionOption>(RedeemConfirmationDialog.param_redeem_option)
                    if (option != null && listener != null) {
                        (listener as RedeemRewardsActivity).let {
                            val vm = it.viewModel
                            vm.launchJob(
                                "redeem",
                                vm.viewModelScope.launch(Dispatchers.IO) {
                                    // A failure leaves the points as not loaded; success emits
                                    // RedeemedState carrying the same option.
                                    val result = vm.redeemPointsRewardsUseCase.getResult(
                                        RedeemParams(vm.rewardProgramId, option.points)
                                    )
                                    vm.rewardPointsState.emit(
                                        if (result is Result.Success) RedeemedState(option) else DashboardLoadingState
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }

}
