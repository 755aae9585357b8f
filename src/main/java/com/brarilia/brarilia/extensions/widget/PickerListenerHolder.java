/*
 * Adapts a Kotlin one-argument function to Material's positive-button listener, passing the picked
 * Long straight through and discarding the function's result.
 */
package com.brarilia.brarilia.extensions.widget;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

public final class PickerListenerHolder implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final Function1<Long, ?> listener;

    public PickerListenerHolder(Function1<Long, ?> listener) {
        this.listener = listener;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        listener.invoke(selection);
    }
}
