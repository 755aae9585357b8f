package com.brarilia.brarilia.turnbyturnnavigation

import android.app.Application
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.turnbyturnnavigation.model.ManeuverType
import com.brarilia.brarilia.turnbyturnnavigation.model.StepInstructionModel
import com.brarilia.brarilia.turnbyturnnavigation.view.StepInstructionView
import com.brarilia.brarilia.turnbyturnnavigation.voice.NavigationStepSpeaker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The instructions are spoken (the host's text-to-speech) and shown step by step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceAndBannerTest {

    @Test
    fun anInstructionGivenBeforeTheEngineIsReadyIsSpokenOnceItIs() {
        val speaker = NavigationStepSpeaker(ApplicationProvider.getApplicationContext())
        val engine = speaker.textToSpeech!!
        // The navigation screen queues what it can't say yet.
        speaker.pendingInstruction = "In 0.5 mi, turn right onto Main St"

        // The device's engine reports it is ready.
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("In 0.5 mi, turn right onto Main St", shadowOf(engine).lastSpokenText)
        assertNull(speaker.pendingInstruction)
    }

    @Test
    fun aMutedSpeakerSaysNothing() {
        val speaker = NavigationStepSpeaker(ApplicationProvider.getApplicationContext())
        shadowOf(speaker.textToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertTrue(speaker.isReady)
        speaker.muted = true

        speaker.speakNow("Turn left", false)

        assertNull(shadowOf(speaker.textToSpeech).lastSpokenText)
    }

    @Test
    fun aStepShowsItsDistanceInMilesFromAFifthOfAMileAndInFeetBelow() {
        val view = StepInstructionView(ApplicationProvider.getApplicationContext())

        view.setData(StepInstructionModel(ManeuverType.RIGHT, 2640.0, "Main St", null, null))
        assertEquals("0.5 mi", view.binding.distance.text.toString())
        assertEquals("Main St", view.binding.description.text.toString())

        view.setData(StepInstructionModel(ManeuverType.LEFT, 999.9, "Oak Ave", null, null))
        assertEquals("999 ft", view.binding.distance.text.toString())
    }
}
