/*
 * Shows a content card as a banner that is 100 dp narrower than the screen. Tapping the banner
 * logs a click on the card, and the image is loaded only for image-only cards.
 */
package com.brarilia.brarilia.dashboard.adapter.holder

import android.content.Context
import android.view.ViewGroup
import com.braze.Braze
import com.braze.enums.BrazeViewBounds
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.brarilia.brarilia.databinding.BannerCardBinding

class ImageCardViewHolder(
    val viewBinding: BannerCardBinding,
    val context: Context
) : AbstractCardViewHolder(viewBinding.root) {
    init {
        val displayMetrics = context.resources.displayMetrics
        // Width in pixels: for example, a 1080 px screen at density 2.75 gives 1080 − 275 = 805.
        val screenWidth = (displayMetrics.widthPixels - 100 * displayMetrics.density).toInt()
        val layoutParams = viewBinding.root.layoutParams
        layoutParams.width = screenWidth
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun bindItem(model: Any?, onBannerClick: ((Any?) -> Unit)?) {
        val dto = model as Card
        // Consume clicks on the root view
        view.rootView.setOnClickListener { }
        viewBinding.root.setOnClickListener {
            dto.logClick()
        }
        // The click logging above is set for every card type; only the image step is skipped.
        if (dto !is ImageOnlyCard) {
            return
        }
        Braze.getInstance(context).imageLoader.renderUrlIntoCardView(
            context,
            dto,
            dto.imageUrl,
            viewBinding.bannerImage,
            BrazeViewBounds.BASE_CARD_VIEW
        )
    }
}
