/*
 * Binds a ConstraintLayout whose children include call and chat buttons plus an ask-us text view,
 * and exposes only the two buttons. bind looks each view up by id in a fixed order and fails with
 * the name of the first one it cannot find.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.brarilia.brarilia.R;

public final class CallChatBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton callButton;

    public final MaterialButton chatButton;

    public CallChatBinding(ConstraintLayout rootView, MaterialButton callButton, MaterialButton chatButton) {
        this.rootView = rootView;
        this.callButton = callButton;
        this.chatButton = chatButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Each step sets id before its lookup, so when a check fails id still names the missing view;
     * for example, if button_call and button_chat are found but text_ask_us is not, the exception
     * message ends with the resource name of text_ask_us.
     */
    public static CallChatBinding bind(View rootView) {
        int id = R.id.button_call;
        MaterialButton callButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (callButton != null) {
            id = R.id.button_chat;
            MaterialButton chatButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (chatButton != null) {
                id = R.id.text_ask_us;
                // The text view must exist but is not kept in the binding.
                if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                    // The cast throws ClassCastException if the root is not a ConstraintLayout.
                    return new CallChatBinding((ConstraintLayout) rootView, callButton, chatButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
