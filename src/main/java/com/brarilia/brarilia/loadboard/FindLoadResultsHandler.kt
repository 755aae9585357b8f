/*
 * Routes observed values and list clicks from the load-results screen into the activity's views
 * and state, with the index telling how to read the value. Index 4 writes needsCarrierInfo and
 * index 0 reads it, so whether a tapped load opens its details or the carrier-info check depends
 * on the last flag delivered. The last branch wires the help banner back to
 * FindLoadResultsCallback with index 1.
 */
package com.brarilia.brarilia.loadboard

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.VerifyCarrierInfoCompanion
import com.brarilia.brarilia.loadboard.adapter.BaseListItem
import com.brarilia.brarilia.loadboard.adapter.LoadOpenedItem
import com.brarilia.brarilia.loadboard.model.LoadSortType
import com.brarilia.brarilia.loadboard.state.EmptyLoadsState
import com.brarilia.brarilia.loadboard.state.LoadedState
import com.brarilia.brarilia.loadboard.state.LoadingState
import com.brarilia.brarilia.loadboard.state.LoadsErrorState
import com.brarilia.brarilia.loadboard.state.LoadsLoadedState
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The index decides what value holds. 0 is a clicked list item, 1 a load state, 2 a nullable
 * quantity, 3 a sort type, 4 the carrier-info flag, and any other value a nullable banner
 * visibility.
 */
class FindLoadResultsHandler(private val activity: FindLoadResultsActivity, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                activity.run {
                    val clicked = value as BaseListItem
                    // A click on any other kind of list item does nothing.
                    if (clicked is LoadOpenedItem) {
                        // While carrier info is still needed, the verify screen opens instead of
                        // the details, built with the finish-and-continue label and true.
                        if (needsCarrierInfo) {
                            verifyCarrierLauncher.launch(
                                VerifyCarrierInfoCompanion.createIntent(
                                    R.string.action_finish_and_continue,
                                    this,
                                    true
                                )
                            )
                        } else {
                            // The clicked load travels as the "load-model" extra, the same key
                            // SubmitQuoteActivity reads its LoadUiModel from.
                            detailsLauncher.launch(
                                Intent(this, LoadDetailsActivity::class.java).putExtra("load-model", clicked.load)
                            )
                        }
                    }
                }
                return Unit
            }
            1 -> {
                activity.run {
                    // The loading state is the load board's shared LoadingState, the others LoadedStates.
                    when (val state = value) {
                        is LoadingState -> {
                            // Loading only shows the loading layout, and results already on screen
                            // stay until a later state hides them.
                            viewBinding.layoutLoading.root.setVisible()
                        }
                        is LoadsLoadedState -> {
                            hideLoading()
                            // The list is drawn in a coroutine kept under the "showLoadsState"
                            // key. Dispatchers.Unconfined starts it at once on the calling thread,
                            // so showLoads runs there until its first suspension before this
                            // branch returns.
                            replaceJob(
                                "showLoadsState",
                                lifecycleScope.launch(Dispatchers.Unconfined) {
                                    showLoads(state.loads, adapter)
                                }
                            )
                        }
                        is EmptyLoadsState -> {
                            // An empty result and an error both clear the loader and the result
                            // list, and the error also hands its message on with the binding.
                            hideLoading()
                            hideResults()
                        }
                        is LoadsErrorState -> {
                            hideLoading()
                            hideResults()
                            androidx.media3.common.audio.c.T(viewBinding, state.message)
                        }
                    }
                }
                return Unit
            }
            2 -> {
                activity.run {
                    // The cast is to Int?, so null is accepted and passed straight to setQuantity.
                    viewBinding.quantityView.setQuantity(value as Int?)
                }
                return Unit
            }
            3 -> {
                activity.run {
                    val mode = value as LoadSortType
                    // The sort type's own title is resolved first and then placed into the
                    // title_sort format string as its argument.
                    val title = getString(mode.titleRes)
                    viewBinding.textSort.text = getString(R.string.title_sort, title)
                }
                return Unit
            }
            4 -> {
                activity.run {
                    needsCarrierInfo = value as Boolean
                }
                return Unit
            }
            else -> {
                activity.run {
                    val visible = value as Boolean?

                    val callBanner = viewBinding.callBanner
                    val header = callBanner.textTitle
                    val component = callBanner.root
                    header.text = com.facebook.appevents.ml.f.a0(callBanner, R.string.title_want_help_finding_best_load)
                    component.setVisibilityFlag(visible!!)
                    // Each call sets a new click action on the banner. A tap runs
                    // FindLoadResultsCallback with index 1, which tracks the banner event and
                    // shows the call dialog.
                    component.setDebouncedClick { FindLoadResultsCallback(this, 1).invoke() }
                }
                return Unit
            }
        }
    }
}
