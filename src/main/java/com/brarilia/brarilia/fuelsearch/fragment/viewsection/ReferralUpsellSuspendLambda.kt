/*
 * Shows the referral invite banner that fits the user's experiment variant. The variant is read
 * through the section's fragment while it is suspended, but the bindings come from the fragment
 * passed in here. Variant1 uses the standalone banner and moves it up in two drawer states. Any
 * other variant uses the banner in the drawer content and sets its text. Without a bottom drawer
 * section the chosen banner is just made visible.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.FuelSearchBinding
import com.brarilia.brarilia.domain.experiments.entity.ReferralUxEntity
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

class ReferralUpsellSuspendLambda(val section: FindFuelViewSection, val fragment: FindFuelFragment) {

  suspend fun invokeSuspend() {
    val hostFragment = section.fragment
    val variant = hostFragment.viewModel.getReferralUxVariant()
    if (variant == ReferralUxEntity.Variant1) {
      fragment.bindingHolder?.let { holder ->
        val root = (holder.b_3 as FuelSearchBinding).sectionInviteUpsellVariant1.root
        val drawer = fragment.bottomDrawerSection
        if (drawer != null) {
          // Hidden in drawer state 3 and shown otherwise. States 4 and 6 also get a negative
          // vertical offset, and any other state keeps the view's current translation.
          root.setVisibilityFlag(!drawer.isInState(3))
          if (drawer.isInState(4)) {
            root.translationY = hostFragment.requireContext().resources
              .getDimensionPixelSize(R.dimen.spacing_negative_5_xl).toFloat()
          } else if (drawer.isInState(6)) {
            root.translationY = hostFragment.requireContext().resources
              .getDimensionPixelSize(R.dimen.spacing_negative_m).toFloat()
          }
        } else {
          root.setVisible()
        }
      }
    } else {
      // This path sets only visibility and text and never changes the translation.
      fragment.bindingHolder?.let { holder ->
        val upsell = (holder.b_3 as FuelSearchBinding).sectionDrawerContent.sectionInviteUpsell
        val root = upsell.root
        upsell.inviteUpsellText.setText(R.string.title_refer_for_free_fuel)
        val drawer = fragment.bottomDrawerSection
        if (drawer != null) root.setVisibilityFlag(!drawer.isInState(3))
        else root.setVisible()
      }
    }
  }
}
