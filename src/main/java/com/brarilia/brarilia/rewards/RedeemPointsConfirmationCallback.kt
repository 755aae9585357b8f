package com.brarilia.brarilia.rewards

/** What RedeemPointsConfirmationDialog tells its host: the driver cancelled or confirmed the redemption. */
interface RedeemPointsConfirmationCallback {
    fun onCancel()
    fun onConfirm()
}
