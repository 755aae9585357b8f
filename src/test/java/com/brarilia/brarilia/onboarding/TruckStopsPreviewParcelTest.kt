package com.brarilia.brarilia.onboarding

import android.os.Parcel
import com.brarilia.brarilia.onboarding.model.TruckStopsPreviewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The truck-stop preview cards survive the page's saved state, absent prices included. */
@RunWith(RobolectricTestRunner::class)
class TruckStopsPreviewParcelTest {

    @Test
    fun thePreviewReadsBackWhatItWrote() {
        val models = listOf(
            TruckStopsPreviewModel("7", "Stop 7", 41.5f, -87.25f, "Chain", true, 4.19f, "0.30", 3.89f, "Gary, IN", "pin"),
            TruckStopsPreviewModel(null, null, null, null, null, false, null, null, null, null, null),
        )
        models.forEach { model ->
            val parcel = Parcel.obtain()
            model.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            assertEquals(model, TruckStopsPreviewModel.CREATOR.createFromParcel(parcel))
            parcel.recycle()
        }
    }
}
