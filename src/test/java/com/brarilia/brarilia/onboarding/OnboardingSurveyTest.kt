package com.brarilia.brarilia.onboarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.brarilia.brarilia.analytics.NamedAnalyticsEvent
import com.brarilia.brarilia.analytics.RouteScope
import com.brarilia.brarilia.compose.theme.ProvideTheme
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.location.ui.OnboardingScreen
import com.brarilia.brarilia.location.ui.WhatBringsYouHereCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The "what brings you here" survey: its three choices and what each reports.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingSurveyTest {

    @Test
    fun eachChoiceReportsItsAnswerThenItsScope() {
        val reported = mutableListOf<Any>()
        val select: (WhatBringsYouHere) -> Unit = { reported.add(it) }
        val track: (RouteScope) -> Unit = { reported.add(it) }
        (0..2).forEach { WhatBringsYouHereCallback(select, track, it).invoke() }
        // "Both" answers fuel discounts, with a scope of its own.
        assertEquals(
            listOf(
                WhatBringsYouHere.TruckSafeNavigation, "navigation",
                WhatBringsYouHere.FuelDiscounts, "fuel",
                WhatBringsYouHere.FuelDiscounts, "both",
            ),
            reported.map { if (it is NamedAnalyticsEvent) it.name else it },
        )
    }

    @Test
    fun tappingACardAnswersTheSurvey() {
        val reported = mutableListOf<Any>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ProvideTheme(false) { OnboardingScreen({ reported.add(it) }, { reported.add(it.name) }) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
        val texts = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.containsAll(listOf("What brings you here?", "Truck-safe navigation", "Fuel discounts", "Both")))
        // The card holding the fuel discounts title is the one to tap.
        nodes.first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Fuel discounts" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf<Any>(WhatBringsYouHere.FuelDiscounts, "fuel"), reported)
    }
}

/** The Compose root under [view], whose semantics a test reads and taps. */
internal fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
