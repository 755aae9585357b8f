package com.brarilia.brarilia.extensions.widget;

/**
 * Wraps the selection listener so it can be added to the picker's listener list.
 */
public final class PickerListenerHolder {
    public final androidx.compose.foundation.gestures.g listener;

    public PickerListenerHolder(androidx.compose.foundation.gestures.g listener) {
        this.listener = listener;
    }
}
