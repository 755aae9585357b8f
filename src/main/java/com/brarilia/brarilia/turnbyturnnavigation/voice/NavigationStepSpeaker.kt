package com.brarilia.brarilia.turnbyturnnavigation.voice

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import java.util.Locale

/**
 * Speaks the navigation instructions with the device's text-to-speech engine, ducking other audio
 * while it talks. An instruction that arrives before the engine is ready waits as [pendingInstruction]
 * (the latest one wins) and is spoken once it is.
 */
class NavigationStepSpeaker(private val context: Context) {

    @JvmField val handler = Handler(Looper.getMainLooper())

    /** Set while an utterance plays, so the next actionable one may cut it short. */
    @JvmField var interruptAllowed = false

    var textToSpeech: TextToSpeech? = null
    var audioFocusRequest: AudioFocusRequest? = null
    var isReady = false
    var isSpeaking = false
    var initializationFailed = false
    var muted = false
    var lastInstruction: String? = null
    var pendingInstruction: String? = null

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    init {
        initTts()
    }

    /** (Re)starts the engine; on success any pending instruction is spoken. */
    fun initTts() {
        textToSpeech?.shutdown()
        isReady = false
        isSpeaking = false
        abandonAudioFocus()
        textToSpeech = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech?.language = Locale.getDefault()
                textToSpeech?.setOnUtteranceProgressListener(NavigationStepUtteranceListener(this))
                initializationFailed = false
                isReady = true
                handler.post(NavigationStepSpeakerTask(0, this))
            } else {
                Log.w("NavigationStepSpeaker", "TTS initialization failed with status $status")
                initializationFailed = true
            }
        }
    }

    fun speakPending() {
        val instruction = pendingInstruction ?: return
        pendingInstruction = null
        speakNow(instruction, false)
    }

    /**
     * Speaks [instruction] at once when [interrupt] is set and the current utterance may be cut,
     * else after what is already queued. Nothing is said while muted.
     */
    fun speakNow(instruction: String, interrupt: Boolean) {
        if (muted) return
        val tts = textToSpeech ?: return
        requestAudioFocus()
        val queueMode = if (interrupt && interruptAllowed) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD
        isSpeaking = tts.speak(instruction, queueMode, null, "navigation-step-${System.nanoTime()}") == TextToSpeech.SUCCESS
    }

    private fun requestAudioFocus() {
        val request = audioFocusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .build()
        audioFocusRequest = request
        audioManager.requestAudioFocus(request)
    }

    fun abandonAudioFocus() {
        audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
    }
}
