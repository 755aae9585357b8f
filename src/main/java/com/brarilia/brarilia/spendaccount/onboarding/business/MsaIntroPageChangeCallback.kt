/*
 * Updates the intro screen's text each time the pager selects a page, reading the item at that
 * position from the list given at construction. Items must line up with the pager's pages, since
 * an out-of-range position throws.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import androidx.viewpager2.widget.ViewPager2
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.msa.model.MsaLandingPageUiModel
import com.brarilia.brarilia.extensions.widget.string

internal class MsaIntroPageChangeCallback(
    private val fragment: MsaIntroFragment,
    private val items: List<MsaLandingPageUiModel>,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        with(fragment.binding.layoutIntro) {
            items[position].run {
                // Each null field falls back to a fixed string resource, while an empty string is
                // shown as it is.
                textHeading.text = heading ?: string(R.string.title_introducing_flex, root)
                textFootnote.text = footnote ?: string(R.string.title_msa_footnote, root)
                textDisclosure.text = disclosure ?: string(R.string.title_transportation_business, root)
                // A null or empty buttonText leaves the button's current label in place, so a
                // label set by an earlier page carries over.
                if(buttonText?.isNotEmpty() == true) {
                    buttonAction.text = buttonText
                }
            }
        }
    }
}
