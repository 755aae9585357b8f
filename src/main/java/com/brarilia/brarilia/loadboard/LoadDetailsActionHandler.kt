/*
 * Turns a tap on a load-details button into the matching step, using the button's action and the
 * handler's mode. Every branch first records an analytics event. The quote, e-mail and book
 * actions then check the activity's carrierInfoRequired flag; when it is set, they open the
 * carrier-info verification screen through carrierInfoLauncher instead. Otherwise each action
 * starts its own step: the quote screen, the e-mail dialog, a booking coroutine on the activity's
 * view model, or the broker call dialog. All of these rely on state owned by the activity: its
 * launchers, its view model and its fragment manager.
 */
package com.brarilia.brarilia.loadboard

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.VerifyCarrierInfoCompanion
import com.brarilia.brarilia.analytics.TapEmailToBook
import com.brarilia.brarilia.analytics.TapBookNow
import com.brarilia.brarilia.analytics.TapCallToBook
import com.brarilia.brarilia.analytics.TapQuoteEvent
import com.brarilia.brarilia.domain.loadboard.entity.AllowedActions
import com.brarilia.brarilia.loadboard.dialog.BrokerCallDialog
import com.brarilia.brarilia.loadboard.dialog.EmailDialog
import com.brarilia.brarilia.loadboard.model.ButtonAction
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.loadboard.viewmodel.createBooking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The handler implements () -> Unit, so an instance can be passed straight to anything that takes
 * a no-argument callback; the action, load and mode are fixed when it is built.
 */
class LoadDetailsActionHandler(
    val state: ButtonAction,
    val activity: LoadDetailsActivity,
    val loadModel: LoadUiModel,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        // The call branch reads broker details from this entity.
        val loadEntity = loadModel.entity
        // Mode 0 handles the quote and e-mail actions, any other mode the book and call actions.
        when (mode) {
            0 -> when (state.action) {
                AllowedActions.QUOTE -> {
                    activity.analytics
                        .track(TapQuoteEvent.tapQuote)

                    // When carrier info is needed, the quote screen is not opened during this
                    // call; only the verification screen is launched.
                    if (activity.carrierInfoRequired) {
                        activity.carrierInfoLauncher.launch(
                            VerifyCarrierInfoCompanion.createIntent(
                                R.string.action_finish_and_book,
                                activity,
                                true
                            )
                        )
                    } else {
                        // The quote screen gets the model read back from the activity's own launch
                        // intent under "load-model", not the loadModel field; if that extra is
                        // missing, nothing is launched.
                        activity.intent?.extras?.getParcelable<LoadUiModel>(
                            "load-model"
                        )?.also {
                            activity.submitQuoteLauncher.launch(
                                Intent(activity, SubmitQuoteActivity::class.java)
                                    .apply { putExtra("load-model", it) }
                            )
                        }
                    }
                }

                AllowedActions.EMAIL_BROKER -> {
                    activity.analytics
                        .track(TapEmailToBook.INSTANCE)

                    if (activity.carrierInfoRequired) {
                        activity.carrierInfoLauncher.launch(
                            VerifyCarrierInfoCompanion.createIntent(
                                R.string.action_finish_and_book,
                                activity,
                                true
                            )
                        )
                    } else {
                        EmailDialog()
                            .apply {
                                // Unlike the quote branch, the dialog receives this handler's
                                // loadModel directly.
                                arguments = Bundle().apply {
                                    putParcelable(
                                        "load-model",
                                        loadModel
                                    )
                                }
                            }
                            .show(activity.supportFragmentManager, "EmailToBookDialog")
                    }
                }

                else -> Unit
            }

            else -> when (state.action) {
                AllowedActions.BOOK -> {
                    activity.analytics
                        .track(TapBookNow.tapBookNow)

                    // The same carrier-info check guards booking, so createBooking is never
                    // started while the flag is set.
                    if (activity.carrierInfoRequired) {
                        activity.carrierInfoLauncher.launch(
                            VerifyCarrierInfoCompanion.createIntent(
                                R.string.action_finish_and_book,
                                activity,
                                true
                            )
                        )
                    } else {
                        with(activity.viewModel) {
                            // The booking runs on the IO dispatcher inside viewModelScope, so it
                            // is tied to the view model's lifetime rather than to this handler.
                            val job = viewModelScope.launch(Dispatchers.IO) {
                                createBooking()
                            }
                            // The job is passed to launchJob under the key "bookNow".
                            launchJob("bookNow", job)
                        }
                    }
                }

                // Call-to-book does not check carrierInfoRequired, unlike the other three actions.
                AllowedActions.CALL_BROKER -> {
                    activity.analytics
                        .track(TapCallToBook.tapCallToBook)

                    // If the broker has no phone number, the tap is only tracked and no dialog is
                    // shown.
                    loadEntity.broker.phone?.also { phone ->
                        BrokerCallDialog()
                            .apply {
                                arguments = Bundle().apply {
                                    putString("broker_name", loadEntity.broker.name)
                                    putString("broker_phone", phone)
                                }
                            }
                            .show(activity.supportFragmentManager, "CallToBookDialog")
                    }
                }

                else -> Unit
            }
        }
    }
}
