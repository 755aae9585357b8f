package com.brarilia.brarilia.dashboard

import android.app.Application
import androidx.appcompat.widget.Toolbar
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.fragment.DashboardContentCardsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The content-cards feed opens Braze's cards list under its toolbar; back closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardsFeedActivityTest {

    @Test
    fun theFeedShowsTheCardsListAndBackClosesIt() {
        val activity = Robolectric.buildActivity(CardsFeedActivity::class.java).setup().get()

        assertEquals(activity.getString(R.string.title_cards), activity.findViewById<Toolbar>(R.id.toolbar)!!.title)
        val feed = activity.supportFragmentManager.findFragmentById(R.id.feed_fragment_container)
        assertTrue(feed is DashboardContentCardsFragment)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
