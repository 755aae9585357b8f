/*
 * Returns one value per call, picked by an integer code. The values include list adapters, empty
 * LiveData holders, dialog fragments, a numeric list, the current time, a fixed message and
 * results of library calls. Codes 24 to 26 throw instead of returning a value, and any code
 * outside 0 to 28 yields Unit.
 */
package com.brarilia.brarilia.referral

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.referral.adapter.ReferralAdapter
import com.brarilia.brarilia.rewards.adapter.RewardsListAdapter
import com.brarilia.brarilia.truckstop.adapter.ProductDiffAdapter
import com.brarilia.brarilia.truckstop.adapter.TruckStopDetailsAdapter
import com.brarilia.brarilia.truckstop.fragment.LessIftaPriceDialogFragment
import com.brarilia.brarilia.truckstop.fragment.OutOfFuelDialogFragment
import com.brarilia.brarilia.weighstations.adapter.WeighStationUpdatesAdapter
import com.skydoves.balloon.Balloon
import com.stripe.android.financialconnections.lite.b
import com.stripe.android.financialconnections.model.Balance
import com.stripe.android.financialconnections.model.BalanceRefresh
import com.stripe.android.financialconnections.model.OwnershipRefresh
import java.util.ArrayList
import java.util.Calendar

/**
 * Produces one value, chosen by [type].
 */
class ReferralProviderFactory(private val type: Int) : () -> Any? {
    /**
     * Nothing is cached, so each call builds a new object.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> ReferralAdapter()
            1 -> RewardsListAdapter()
            2 -> Unit
            3 -> MutableLiveData<Any?>()
            4 -> MutableLiveData<Any?>()
            // Gives the list 1, 2, …, 14.
            5 -> List(14) { it + 1 }
            6 -> MutableLiveData<Any?>()
            7 -> MutableLiveData<Any?>()
            // The adapter starts with a new, empty list.
            8 -> TruckStopDetailsAdapter(ArrayList())
            9 -> LessIftaPriceDialogFragment()
            10 -> OutOfFuelDialogFragment()
            11 -> ProductDiffAdapter()
            12 -> WeighStationUpdatesAdapter()
            13 -> Balloon.l()
            14 -> Balloon.c()
            15 -> Balloon.q()
            16 -> Unit
            // The time is read at call time, not at construction.
            17 -> Calendar.getInstance().timeInMillis
            18 -> "Couldn't find an instance of InitializationDataSource. Are you instantiating CustomerSheet unconditionally in your app?"
            19 -> b()
            20 -> Balance.Type.a()
            21 -> BalanceRefresh.BalanceRefreshStatus.a()
            22 -> OwnershipRefresh.Status.a()
            23 -> null
            // Asking for codes 24, 25 or 26 throws IllegalStateException.
            24 -> throw IllegalStateException("No Typography provided")
            25 -> throw IllegalStateException("No Colors provided")
            26 -> throw IllegalStateException("No Shapes provided")
            // Codes 23, 27 and 28 give null, while 2, 16 and unknown codes give Unit; callers see
            // these as different values.
            27 -> null
            28 -> null
            else -> Unit
        }
    }
}
