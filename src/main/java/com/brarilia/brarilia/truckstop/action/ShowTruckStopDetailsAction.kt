/*
 * Opens the truck stop details screen by putting the given truck stop into a Bundle under the
 * "truck-stop" key and starting TruckStopDetailsActivity through the startActivity extension.
 */
package com.brarilia.brarilia.truckstop.action

import android.content.Context
import android.os.Bundle
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

object ShowTruckStopDetailsAction {

    fun perform(
        context: Context,
        truckStop: TruckStopUIModel
    ) {
        Bundle().apply {
            // TruckStopUIModel has to be Parcelable for this call to compile.
            putParcelable("truck-stop", truckStop)
        }.run {
            startActivity(
                context,
                TruckStopDetailsActivity::class.java,
                this
            )
        }
    }

}
