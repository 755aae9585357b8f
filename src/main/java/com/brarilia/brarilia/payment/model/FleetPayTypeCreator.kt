package com.brarilia.brarilia.payment.model

import android.os.Parcel
import android.os.Parcelable

class FleetPayTypeCreator : Parcelable.Creator<PaymentTypeUiModel.FleetPay> {
    override fun createFromParcel(parcel: Parcel): PaymentTypeUiModel.FleetPay {
        // Consumes the written int without using it; FleetPay is a singleton.
        parcel.readInt()
        return PaymentTypeUiModel.FleetPay
    }

    override fun newArray(size: Int): Array<PaymentTypeUiModel.FleetPay?> {
        return arrayOfNulls(size)
    }
}
