/*
 * Click action for the guest dashboard section. Id 0 opens SignUpActivity and id 1 opens
 * MagicLinkLoginActivity when the fragment has a context. Any other id starts a support-chat
 * coroutine in the fragment's lifecycle scope.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brarilia.brarilia.login.MagicLinkLoginActivity;
import com.brarilia.brarilia.login.SignUpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ViewSectionClickAction implements Function0 {
    public final int actionId;
    public final DashboardStateBinder viewSection;

    public ViewSectionClickAction(DashboardStateBinder viewSection, int actionId) {
        this.actionId = actionId;
        this.viewSection = viewSection;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        DashboardStateBinder viewSection = this.viewSection;
        switch(actionId) {
            case 0: {
                // A detached fragment returns a null context, so the click then does nothing.
                Context context = viewSection.getFragment().getContext();
                if(context != null) {
                    com.brarilia.brarilia.extensions.ContextExtKt.startActivity(context, SignUpActivity.class);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = viewSection.getFragment().getContext();
                if(context != null) {
                    com.brarilia.brarilia.extensions.ContextExtKt.startActivity(context, MagicLinkLoginActivity.class);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The coroutine is bound to the fragment's lifecycle and is cancelled when the
                // fragment is destroyed; each click builds a new SupportChatLauncher.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewSection.getFragment()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SupportChatLauncher(viewSection).launch((kotlin.coroutines.Continuation) continuation));
                return Unit.INSTANCE;
            }
        }
    }
}
