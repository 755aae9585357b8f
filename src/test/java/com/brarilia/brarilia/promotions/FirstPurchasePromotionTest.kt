package com.brarilia.brarilia.promotions

import android.os.Parcel
import com.brarilia.brarilia.domain.promotions.entity.FirstPurchasePromotionEntity
import com.brarilia.brarilia.domain.promotions.entity.PromoInputType
import com.brarilia.brarilia.domain.promotions.entity.PromotionType
import com.brarilia.brarilia.promotions.mapper.FirstPurchasePromotionToModel
import com.brarilia.brarilia.promotions.model.PromotionUIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.parcelize.parcelableCreator
import org.robolectric.RobolectricTestRunner

/** The first-purchase promotion as the dialog receives it (mapped, then passed in a Bundle). */
@RunWith(RobolectricTestRunner::class)
class FirstPurchasePromotionTest {

    @Test
    fun thePromotionIsMappedAndCrossesAParcelWhole() {
        val entity = FirstPurchasePromotionEntity(
            "WELCOME", 0.25, "2030-01-31T00:00:00.000Z", guestPromo = true,
            type = PromotionType.UPSELL_MODAL, inputType = PromoInputType.EMAIL
        )
        val model = FirstPurchasePromotionToModel.mapFrom(entity)
        assertEquals("$0.25", model.discount)
        assertNotNull(model.expirationDate)

        val parcel = Parcel.obtain()
        model.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = parcelableCreator<PromotionUIModel>().createFromParcel(parcel)
        parcel.recycle()
        assertEquals(entity, back.entity)
        assertEquals(model.discount, back.discount)
    }

    @Test
    fun aPromotionWithoutAClaimDateHasNoExpiry() {
        val model = FirstPurchasePromotionToModel.mapFrom(FirstPurchasePromotionEntity("WELCOME", 0.1, null))
        assertNull(model.expirationDate)
    }
}
