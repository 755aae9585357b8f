/*
 * Runs a deferred action on a NavigationStepSpeaker, chosen by variant. Variant 0 calls
 * speakPending; variant 1, variant 2 and any other value clear interruptAllowed before calling
 * initTts. NavigationStepUtteranceListener posts variant 2 after an utterance finishes and variant
 * 1 after one fails.
 */
package com.brarilia.brarilia.turnbyturnnavigation.voice;

/**
 * Runnable that runs an action on a NavigationStepSpeaker instance.
 */
public final class NavigationStepSpeakerTask implements Runnable {
    public final int variant;
    public final NavigationStepSpeaker speaker;
    public NavigationStepSpeakerTask(int variant, NavigationStepSpeaker speaker) {
        this.variant = variant;
        this.speaker = speaker;
    }
    @Override
    public void run() {
        switch (this.variant) {
            case 0:
                speaker.speakPending();
                return;
            case 1:
                speaker.interruptAllowed = false;
                speaker.initTts();
                return;
            default:
                speaker.interruptAllowed = false;
                speaker.initTts();
                return;
        }
    }
}
