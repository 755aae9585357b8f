/*
 * Handles contact and navigation actions for an MsaManagerFragment, chosen by the int given at
 * construction. Index 0 navigates to the documents screen; index 1 starts a support chat coroutine
 * in the fragment's lifecycle scope and logs a Contact event of type Chat; any other index places
 * a support call when a Context is available and logs a Contact event of type Call.
 */
package com.brarilia.brarilia.spendaccount.accountmanager;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brarilia.brarilia.R;
import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.analytics.CustomValueEvent;
import com.brarilia.brarilia.extensions.ContextExtensionsKt;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MsaManagerClickAction implements Function0<Unit> {
    public final MsaManagerFragment fragment;
    public final int i;

    public MsaManagerClickAction(MsaManagerFragment msaManagerFragment, int i) {
        this.i = i;
        this.fragment = msaManagerFragment;
    }

    @Override
    public final Unit invoke() {
        int i = this.i;
        MsaManagerFragment msaManagerFragment = this.fragment;
        switch (i) {
            case 0:
                androidx.navigation.fragment.NavHostFragment.findNavController(msaManagerFragment).navigate(R.id.action_to_documents, null);
                return Unit.INSTANCE;
            case 1:
                // The lifecycle scope cancels the chat coroutine when the fragment's lifecycle is
                // destroyed; launch does not wait for the chat work to complete before the event
                // below is tracked.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(msaManagerFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SupportChatLambda(msaManagerFragment, null));
                msaManagerFragment.getAnalytics().track(new CustomValueEvent(MapsKt.mapOf(TuplesKt.to("Type", "Chat")), "Contact", null));
                return Unit.INSTANCE;
            default:
                Context context = msaManagerFragment.getContext();
                // getContext is null when the fragment is detached; the call is then skipped, but
                // the Call event is still tracked.
                if (context != null) {
                    ContextExtensionsKt.callSupport(context);
                }
                msaManagerFragment.getAnalytics().track(new CustomValueEvent(MapsKt.mapOf(TuplesKt.to("Type", "Call")), "Contact", null));
                return Unit.INSTANCE;
        }
    }
}
