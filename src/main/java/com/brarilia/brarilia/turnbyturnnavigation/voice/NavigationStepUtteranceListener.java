/*
 * Relays TextToSpeech utterance events to a NavigationStepSpeaker. onStart sets interruptAllowed
 * to true while an utterance plays. onDone and onError each post a NavigationStepSpeakerTask to
 * the speaker's handler, which clears the flag and calls initTts on the handler's thread rather
 * than inside the engine callback. The two posted variants do the same work; only the log level
 * and the message differ.
 */
package com.brarilia.brarilia.turnbyturnnavigation.voice;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

/**
 * Listens to utterance lifecycle events from the TextToSpeech engine and triggers
 * appropriate actions after speaking completes or fails.
 */
public final class NavigationStepUtteranceListener extends UtteranceProgressListener {
    public final NavigationStepSpeaker speaker;
    public NavigationStepUtteranceListener(NavigationStepSpeaker speaker) {
        this.speaker = speaker;
    }
    @Override
    public void onStart(String utteranceId) {
        Log.d("NavigationStepSpeaker", "Started speaking: " + utteranceId);
        speaker.interruptAllowed = true;
    }

    @Override
    public void onDone(String utteranceId) {
        Log.d("NavigationStepSpeaker", "Finished speaking: " + utteranceId);
        this.speaker.handler.post(new NavigationStepSpeakerTask(2, speaker));
    }

    @Override
    public void onError(String utteranceId) {
        Log.e("NavigationStepSpeaker", "TTS error for utterance: " + utteranceId);
        this.speaker.handler.post(new NavigationStepSpeakerTask(1, speaker));
    }
}
