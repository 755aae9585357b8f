/*
 * Turns one integer selector into one of many unrelated zero-argument actions, casting the stored
 * payload to the type that branch expects. ActionInvoker fixes payload and selector at
 * construction, and each invoke call evaluates the when again and returns that branch's result.
 * Branches 24 to 28 and the fallback return Unit. A payload whose runtime type doesn't match the
 * branch's cast throws at invoke time, not at construction.
 */
package com.braze.requests.framework

import android.content.pm.ResolveInfo
import androidx.lifecycle.i1
import com.braze.enums.CardKey
import com.braze.enums.DelayedInitializationAnalyticsBehavior
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.storage.FeatureFlagsDataStoreProvider
import com.braze.storage.GeofenceDataStoreProvider
import com.braze.storage.b1
import com.braze.storage.f0
import com.braze.storage.j0
import com.braze.storage.y0
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.brarilia.brarilia.account.ResetPasswordActivity
import com.brarilia.brarilia.account.UpdateAccountActivity
import com.brarilia.brarilia.account.VerifyCarrierInfoActivity
import com.brarilia.brarilia.account.fragment.DeleteAccountDialog
import com.brarilia.brarilia.account.fragment.DeleteAccountSuccessDialog
import com.brarilia.brarilia.account.viewmodel.ResetPasswordAction
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.TapDoneEditCarrierInfo
import com.brarilia.brarilia.databinding.ReferralCodeDialogBinding
import com.brarilia.brarilia.databinding.TwoButtonRootBinding
import com.brarilia.brarilia.extensions.ContextExtensions
import java.io.File
import java.util.Date
import kotlinx.coroutines.g0

// Runs the action selected by [selector] on [payload].
class ActionInvoker(
  @JvmField val payload: Any?,
  @JvmField val selector: Int,
) : Function0<Any?> { override fun invoke(): Any? = when (this.selector) {
    // Every cast here is to a non-null type, so a null payload fails in each branch except 22.
    0 -> b.a(payload as h)
    1 -> e.a(payload as g)
    2 -> f.b(payload as com.braze.models.response.a)
    3 -> com.braze.requests.framework.queue.d.a(payload as com.braze.requests.m)
    4 -> com.braze.requests.h.a(payload as com.braze.requests.n)
    5 -> com.braze.requests.util.b.a(payload as com.braze.requests.util.b)
    6 -> FeatureFlagsDataStoreProvider.c(payload as FeatureFlagsDataStoreProvider)
    7 -> GeofenceDataStoreProvider.c(payload as GeofenceDataStoreProvider)
    8 -> b1.a(payload as b1)
    9 -> f0.a(payload as DelayedInitializationAnalyticsBehavior)
    10 -> com.braze.storage.j.a(true, payload as CardKey)
    11 -> j0.a(payload as Map.Entry<*, *>)
    12 -> com.braze.storage.n.a(payload as androidx.datastore.preferences.core.f)
    13 -> y0.a(payload as y0)
    14 -> com.braze.support.d.c(payload as Date)
    15 -> com.braze.triggers.actions.f.a(payload as com.braze.triggers.actions.f)
    16 -> com.braze.triggers.managers.a.a(payload as Array<File>)
    17 -> com.braze.triggers.managers.f.a(payload as com.braze.triggers.actions.g)
    18 -> com.braze.triggers.managers.f.e(payload as com.braze.triggers.actions.h)
    19 -> BrazeWebViewClient.e(payload as BrazeWebViewClient)
    20 -> UriAction.d(payload as ResolveInfo)
    21 -> ContentCardsFragment.w(payload as ContentCardsUpdatedEvent)
    // Casts to a nullable Int, so a null payload passes through to Z unchanged.
    22 -> BrazeInAppMessageManager.Z(payload as Int?)
    23 -> DefaultInAppMessageViewWrapper.b(payload as DefaultInAppMessageViewWrapper)
    24 -> {
      val activity = payload as ResetPasswordActivity
      // The view model is fetched once, so the scope and dispatcher handed to the launch both come
      // from the same instance.
      val viewModel = activity.getViewModel()
      // Launches the reset request in the view model's scope on its dispatcher
      g0.q(i1.i(viewModel), viewModel.dispatcher, null, ResetPasswordAction(viewModel, null), 2)
      Unit
    }
    25 -> {
      val activity = payload as UpdateAccountActivity
      // A fresh dialog is built on each invoke, and its listener is set before show so its
      // callbacks reach this activity.
      val dialog = DeleteAccountDialog()
      dialog.listener = activity
      dialog.show(activity.supportFragmentManager, "ConfirmDeleteAccountDialog")
      Unit
    }
    26 -> {
      val activity = payload as VerifyCarrierInfoActivity
      (activity.analyticsManagerDelegate.value as AnalyticsManager).track(TapDoneEditCarrierInfo.INSTANCE)
      // Runs after the tap is tracked, so the analytics event is recorded before onDone.
      activity.getViewModel().onDone()
      Unit
    }
    27 -> {
      val listener = (payload as DeleteAccountSuccessDialog).listener
      // With no listener nothing happens; a listener that isn't an UpdateAccountActivity makes the
      // cast throw.
      if (listener != null) {
        (listener as UpdateAccountActivity).finish()
      }
      Unit
    }
    28 -> {
      val binding = payload as TwoButtonRootBinding
      // This branch and the fallback make the same launch call and differ only in which bound view
      // supplies the context.
      val context = binding.rootLayout.context
      ContextExtensions.launch(context)
      Unit
    }
    else -> {
      val binding = payload as ReferralCodeDialogBinding
      val context = binding.contentLayout.context
      ContextExtensions.launch(context)
      Unit
    }
  }
}
