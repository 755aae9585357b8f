/*
 * Restores a ReceiptPage by handing the parcel to the TransactionUiModel CREATOR, which reads the
 * transaction from the current position; no value is consumed before it, unlike the singleton
 * creators.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.ReceiptPage

class ReceiptPageCreator : Parcelable.Creator<ReceiptPage> {
    override fun createFromParcel(parcel: Parcel): ReceiptPage = ReceiptPage(
        transaction = TransactionUiModel.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<ReceiptPage?> = arrayOfNulls(size)
}
