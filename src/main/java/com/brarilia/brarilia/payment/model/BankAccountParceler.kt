/*
 * Parcels a bank account as a single JSON string produced by toJson and restores it with a new
 * Gson instance. The fields that survive are those Gson maps, and create must read exactly the one
 * string that write stores.
 */
package com.brarilia.brarilia.payment.model

import android.os.Parcel
import com.google.gson.Gson
import com.brarilia.brarilia.common.extensions.json.toJson
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import kotlinx.android.parcel.Parceler

object BankAccountParceler : Parceler<PaymentMethodEntity.BankAccount> {

    // MARK: - Parceler

    override fun create(parcel: Parcel): PaymentMethodEntity.BankAccount =
        Gson().fromJson(parcel.readString(), PaymentMethodEntity.BankAccount::class.java)

    override fun PaymentMethodEntity.BankAccount.write(parcel: Parcel, flags: Int) {
        parcel.writeString(toJson())
    }
}
