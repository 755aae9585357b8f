/*
 * Shows a content-cards feed under a toolbar. It builds the cards fragment, gives it a default
 * update handler, and places it in the feed container. Both the back button and the toolbar Up
 * button end the activity.
 */
package com.brarilia.brarilia.dashboard

import android.os.Bundle
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity2
import com.brarilia.brarilia.dashboard.fragment.DashboardContentCardsFragment
import com.brarilia.brarilia.dashboard.fragment.DefaultContentCardsUpdateHandler
import com.brarilia.brarilia.databinding.ToolbarLayoutBinding2
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.replaceFragment
import com.brarilia.brarilia.extensions.setDefaultStatusBar

class CardsFeedActivity : BaseActivity2() {

    companion object {}

    lateinit var binding: ToolbarLayoutBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_braze_feed, null, false)
        binding = ToolbarLayoutBinding2.bind(view)
        setContentViewApplyingSystemBarsInsets(binding.root)

        setDefaultStatusBar()
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        enableHomeButton()

        val cardsUpdateHandler = DefaultContentCardsUpdateHandler()
        val contentCardsFragment = DashboardContentCardsFragment()
        // The handler is attached before replaceFragment adds the fragment, so it is in place when
        // the fragment starts.
        contentCardsFragment.setContentCardUpdateHandler(cardsUpdateHandler)

        // Runs on every onCreate, including a recreation with saved state, because
        // savedInstanceState is not checked.
        replaceFragment(R.id.feed_fragment_container, contentCardsFragment)

        // Back always closes this screen.
        addBackPressedAction {
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the same back-press path, so the action registered in onCreate runs;
        // then onNavigateUp's result is returned.
        triggerBackPress()
        return onNavigateUp()
    }
}
