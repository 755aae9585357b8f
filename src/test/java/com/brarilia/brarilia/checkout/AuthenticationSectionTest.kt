package com.brarilia.brarilia.checkout

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.mapper.AuthenticationSectionMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.ExperimentVariant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checkout's 3DS step: the authentication section shows the experiment's texts, else the card's own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticationSectionTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val mapper = AuthenticationSectionMapper(context)

    @Test
    fun theExperimentsPayloadGivesTheTextsUnderItsVariant() {
        val payload = """{"title":"Confirm it's you","description":"Your bank asks","action":"Confirm","variantName":"x"}"""
        val content = mapper.mapFrom(Result.Success(ExperimentVariant("treatment", payload)))
        assertEquals("Confirm it's you", content.title)
        assertEquals("Confirm", content.action)
        assertEquals("treatment", content.variantName)
    }

    @Test
    fun aMissingOrBrokenPayloadFallsBackToTheDefaultTexts() {
        val missing = mapper.mapFrom(Result.Failure(Error.PoorConnectionError()))
        val broken = mapper.mapFrom(Result.Success(ExperimentVariant("treatment", "{not json")))
        for (content in listOf(missing, broken)) {
            assertEquals(context.getString(R.string.title_verify_your_card), content.title)
            assertEquals("default", content.variantName)
        }
    }
}
