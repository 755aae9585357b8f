/*
 * Fills the upsell section with the discount title. Done closes the dialog and opens
 * SignUpActivity, while Cancel only closes the dialog. It then shows the upsell section in place
 * of the promo section.
 */
package com.brarilia.brarilia.promotions.fragment.extensions

import android.view.View
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.login.SignUpActivity
import com.brarilia.brarilia.promotions.fragment.FirstPurchasePromotionDialog
import com.brarilia.brarilia.promotions.model.PromotionUIModel

fun FirstPurchasePromotionDialog.showUpsellContent(promotion: PromotionUIModel) {
    viewBinding?.apply {
        sectionUpsell.textTitle.text = getString(R.string.title_first_purchase_discount_advice, promotion.discount)
        sectionUpsell.buttonDone.setDebouncedVibratedClickListener {
            // dismiss is called before startActivity, so the dialog is already closing when the
            // sign-up screen starts.
            dismiss()
            startActivity(SignUpActivity::class.java)
        }
        sectionUpsell.buttonCancel.setDebouncedVibratedClickListener {
            dismiss()
        }

        // This is the reverse of the visibility switch at the end of showFirstTimePromo.
        sectionPromo.root.visibility = View.GONE
        sectionUpsell.root.visibility = View.VISIBLE
    }
}
