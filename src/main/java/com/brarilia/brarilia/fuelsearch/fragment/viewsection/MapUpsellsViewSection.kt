/*
 * Controls the visibility and click handling of two upsell blocks on the map screen of a
 * FindFuelFragment: an explainer block and an invite-friends block. Every method routes through
 * performViewAction, which passes the fragment to a block. Each block reads the fragment's view
 * binding accessor and does nothing when that accessor or the target view is null. Call setup
 * after the binding exists, or the click listener is never attached.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.referral.ReferralActivity

class MapUpsellsViewSection(private val fragment: FindFuelFragment) {

  /**
   * Holds the last visibility applied to the explainer. It stays unchanged when the binding is
   * null, because the assignment sits inside the let.
   */
  var sectionBrariliaExplainerVisibility = View.GONE
    private set

  fun setup() {
    setupInviteFriendsActions()
  }

  fun changeBrariliaExplainerVisibility(visible: Boolean) = performViewAction {
    it.viewBindingAccessor
        ?.brariliaExplainerSectionParent
        ?.let { layout ->
          sectionBrariliaExplainerVisibility = if (visible)
            VISIBLE
          else GONE
          layout.visibility = sectionBrariliaExplainerVisibility
        }
  }

  fun showInviteFriends(earns: String) = performViewAction {
    it.viewBindingAccessor
        ?.inviteFriendsSection
        ?.let { inviteFriendsSection ->
          inviteFriendsSection.textTitle.text = it.getString(R.string.title_get_free_fuel_amount, earns)
          inviteFriendsSection.root.visibility = VISIBLE
        }
  }

  fun hideInviteFriends() = performViewAction {
    it.viewBindingAccessor
        ?.inviteFriendsSectionParent
        ?.let { layout ->
          layout.visibility = GONE
        }
  }

  /**
   * The click listener goes on the invite parent layout, and the extension it uses adds debouncing
   * and vibration to each tap.
   */
  private fun setupInviteFriendsActions() = performViewAction {
    it.viewBindingAccessor
        ?.inviteFriendsSectionParent
        ?.setDebouncedVibratedClickListener {
          it.startActivity(ReferralActivity::class.java)
        }
  }

  // Runs the block against the fragment and returns this section for chaining.
  private fun performViewAction(block: (FindFuelFragment) -> Unit) = this.also {
    block(fragment)
  }
}
