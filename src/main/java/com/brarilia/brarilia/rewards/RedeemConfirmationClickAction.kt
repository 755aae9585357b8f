package com.brarilia.brarilia.rewards

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardUiStateError
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardUiStateRedeemed
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption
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
                    // The dialog closes first on both paths, so confirming never leaves it on
                    // screen while the request runs.
                    dismiss()
                    val option = arguments?.getParcelable<RedemptionOption>(RedeemConfirmationDialog.param_redeem_option)
                    // If the option argument or the listener is missing, confirming only closes
                    // the dialog.
                    if (option != null && listener != null) {
                        (listener as RedeemRewardsActivity).let {
                            val vm = it.viewModel.value
                            vm.launchJob(
                                "redeem",
                                vm.viewModelScope.launch(Dispatchers.IO) {
                                    // A failure is emitted as DashboardUiStateError; success emits
                                    // DashboardUiStateRedeemed carrying the same option.
                                    vm.redeemUseCase(option).fold(
                                        { err -> vm._state.emit(DashboardUiStateError(err)) },
                                        { vm._state.emit(DashboardUiStateRedeemed(option)) }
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
