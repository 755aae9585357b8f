/*
 * Lists the card brands, each tied to a drawable, a lowercase brand code and a display-name string
 * resource. Each brand can travel in a Parcel. Only the constant's name is written, and reading it
 * back is left to the shared CREATOR. The icon and title are exposed through explicit getters,
 * because the constructor fields are private.
 */
package com.brarilia.brarilia.stripe.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brarilia.brarilia.R
import com.brarilia.brarilia.location.model.ModelParcelableCreator

enum class BrandUIModel(@DrawableRes private val icon: Int, private val code: String, @StringRes private val membershipName: Int) :
    Parcelable {

    BRARILIA_CARD(R.drawable.ic_brarilia_card_brand, "brarilia", R.string.title_brarilia_card),
    VISA(R.drawable.ic_visa, "visa", R.string.title_visa),
    MASTER_CARD(R.drawable.ic_mastercard, "mastercard", R.string.title_master_card),
    AMERICAN_EXPRESS(R.drawable.ic_amex, "amex", R.string.title_american_express),
    DISCOVER(R.drawable.ic_discover, "discover", R.string.title_discover_card),
    JCB(R.drawable.ic_credit_card_jcbt, "jcb", R.string.title_jcb_card),
    DINERS_CLUB(R.drawable.ic_credit_card_dinners_clubt, "diners", R.string.title_dinners_club),
    UNION_PAY(R.drawable.ic_unionpay_from_stripe, "unionpay", R.string.title_union_pay),
    UNKNOWN(R.drawable.ic_credit_card_unknown, "unknown", R.string.title_unknown);

    @DrawableRes
    fun getIcon(): Int = icon

    @StringRes
    fun getMembershipName(): Int = membershipName

    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The icon, code and name resource are not written. They come back with the constant once
        // its name is resolved on read.
        dest.writeString(name)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        // The ParcelableCreator(2) of rewards.model (another build's merged creator) is
        // location's ModelParcelableCreator, whose case 12 reads this model.
        val CREATOR: Parcelable.Creator<BrandUIModel> = ModelParcelableCreator(12)
    }
}
