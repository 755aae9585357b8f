/*
 * Implements a zero-argument function reference whose invoke picks one of thirty bodies by the
 * stored index, each casting the bound receiver to the type that branch expects. The primary
 * constructor takes the reflection fields directly. The secondary one derives owner, name and
 * signature from the index through the companion. Most branches make one call or pass a block to
 * g0.q. The focus branch dispatches a whole set of focus events. Several view-model branches
 * rewrite state in retry loops. A receiver of the wrong type for its index fails at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.collection.w0
import androidx.compose.foundation.q0
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.p0
import androidx.lifecycle.i1
import androidx.paging.c1
import androidx.room.RoomDatabase
import com.stripe.android.link.LinkAccountUpdate
import com.stripe.android.link.LinkActivityResult
import com.stripe.android.link.a1
import com.stripe.android.link.p1
import com.stripe.android.link.r1
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.e2

/** Bound function reference whose target is picked by [a_3]. */
class h0 : FunctionReferenceImpl, Function0<Any?> {
    /**
     * Set once at construction and never changed. It selects the branch in invoke and, for the
     * secondary constructor, the reflection metadata.
     */
    @JvmField
    val a_3: Int

    /**
     * Takes owner, name and signature as given and only stores the index; nothing checks that the
     * name matches the branch the index picks.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int,
        index: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        a_3 = index
    }

    /**
     * Always builds a zero-arity reference with flags 0. Only indices 6 and 11 to 16 get their own
     * names, so, for example, index 0 is described as data() on the context-menu provider class.
     */
    constructor(
        receiver: Any?,
        index: Int,
    ) : super(0, receiver, ownerOf(index), nameOf(index), signatureOf(index), 0) {
        a_3 = index
    }

    override fun invoke(): Any? {
        // Read once before the switch; only branches 14 and 16 pass it on.
        val backAction = com.stripe.android.uicore.navigation.b.a
        return when (a_3) {
            // Branches 0 and 1 run the same call.
            0 -> {
                (receiver as i0).f()
                Unit
            }
            1 -> {
                (receiver as i0).f()
                Unit
            }
            // Branches 2, 3 and 5 return a value; most other branches return Unit.
            2 -> androidx.compose.ui.focus.y.n((receiver as q0).h)
            3 -> (receiver as androidx.compose.foundation.text.contextmenu.provider.e).k()
            4 -> {
                // Drains a pending focus transaction: listeners are notified, the owner may lose
                // focus, and the transaction is reset.
                val transaction = receiver as androidx.compose.ui.focus.h
                val targets: w0 = transaction.c
                val listeners: w0 = transaction.d
                val focusManager = transaction.a
                val activeTarget = focusManager.h
                // With no active target every listener gets Inactive. With a detached target no
                // events are sent, but the cleanup below still runs.
                if (activeTarget == null) {
                    // Dispatch Inactive to every listener left in the set.
                    val elements = listeners.b
                    // Each metadata word packs eight one-byte slots. A byte below 128 marks a
                    // filled slot whose element sits at group * 8 + slot. The mask test on the
                    // whole word decides whether the group's slots are scanned at all.
                    val metadata = listeners.a_3
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // For groups before the last, group - lastIndex is negative, its
                                // inverse has the sign bit clear, and count is 8. On the last
                                // group the difference is 0, the inverse is -1, and count becomes
                                // 7, so the loop breaks after it.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as androidx.compose.ui.focus.f)
                                            .onFocusEvent(androidx.compose.ui.focus.x.Inactive)
                                    }
                                    // Moves the next slot's byte into the low eight bits.
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // If targets.a accepts the target, S() runs on it before its state is read.
                    if (targets.a(activeTarget)) {
                        activeTarget.S()
                    }
                    val activeState = activeTarget.Q()
                    if (!activeTarget.node.isAttached) {
                        androidx.compose.ui.internal.a.b("visitAncestors called on an unattached node")
                    }
                    // Walk the ancestors, notifying each pending listener once.
                    var node: androidx.compose.ui.s? = activeTarget.node
                    var layoutNode: LayoutNode? = androidx.compose.ui.node.n.f(activeTarget)
                    var activeParentCount = 0
                    while (layoutNode != null) {
                        // A layout node whose aggregate kind bits miss the mask is skipped whole,
                        // along with its nodes.
                        if ((androidx.privacysandbox.ads.adservices.java.internal.a.g(layoutNode) and 0x1400) != 0) {
                            while (node != null) {
                                if ((node.kindSet and 0x1400) != 0) {
                                    if ((node.kindSet and 0x400) != 0) {
                                        // Counts matching nodes seen so far. Listeners up to the
                                        // first counted node get the target's own state; listeners
                                        // above a second counted node get ActiveParent.
                                        activeParentCount++
                                    }
                                    if (node is androidx.compose.ui.focus.f && listeners.a(node)) {
                                        if (activeParentCount <= 1) {
                                            (node as androidx.compose.ui.focus.f).onFocusEvent(activeState)
                                        } else {
                                            (node as androidx.compose.ui.focus.f)
                                                .onFocusEvent(androidx.compose.ui.focus.x.ActiveParent)
                                        }
                                        // Removing the node keeps it from getting a second event
                                        // here or in the Inactive sweep.
                                        listeners.l(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parent
                        // Resumes at the tail of the parent's node chain, so the next pass walks
                        // that layout node's nodes upward.
                        node = layoutNode?.nodes?.tail
                    }
                    // Dispatch Inactive to the remaining listeners.
                    val elements = listeners.b
                    val metadata = listeners.a_3
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as androidx.compose.ui.focus.f)
                                            .onFocusEvent(androidx.compose.ui.focus.x.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }

                // Checked after dispatch, so a state that ends up Inactive after the events above
                // also releases owner focus.
                if (focusManager.h == null || focusManager.c_2.Q() == androidx.compose.ui.focus.x.Inactive) {
                    // Focus has officially been cleared, release focus from the owner.
                    focusManager.a_3.clearOwnerFocus()
                }

                // Cleanup temporary lists.
                targets.e()
                // Both sets are emptied and flag e is reset on every path through this branch, so
                // the transaction starts empty next time.
                listeners.e()
                transaction.e = false
                Unit
            }
            5 -> {
                val view = receiver as View
                // Returns a wrapper of the view's ContentCaptureSession on API 29 and above. It
                // returns null on older APIs or when the view has no session. On API 30 and above
                // d.v(view) runs first.
                p0.a
                var result: androidx.compose.ui.platform.coreshims.a? = null
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    androidx.core.content.pm.d.v(view)
                }
                if (sdk >= 29) {
                    val session: ContentCaptureSession? = androidx.compose.ui.platform.coreshims.b.k(view)
                    if (session != null) {
                        result = androidx.compose.ui.platform.coreshims.a(session, view)
                    }
                }
                result
            }
            // Branch 6 passes true to K; branches 7 and 8 pass false.
            6 -> {
                (receiver as c1).c.K(true)
                Unit
            }
            7 -> {
                (receiver as c1).c.K(false)
                Unit
            }
            8 -> {
                (receiver as c1).c.K(false)
                Unit
            }
            9 -> {
                RoomDatabase.`_access$onClosed`(receiver as RoomDatabase)
                Unit
            }
            10 -> {
                (receiver as com.amplitude.experiment.d).h
                Unit
            }
            11 -> {
                val viewModel = receiver as com.stripe.android.link.x
                // Passes the t block for this view model to g0.q together with i1.i(viewModel).
                kotlinx.coroutines.g0.q(
                    i1.i(viewModel), null, null,
                    com.stripe.android.link.t(viewModel, null, 1), 3
                )
                Unit
            }
            12 -> {
                val viewModel = receiver as com.stripe.android.link.x
                // Passes false with the customer-info key to w.e first, whichever path follows.
                viewModel.w.e(false, "use_link_configuration_customer_info")
                // When K currently holds an r1, the account is reset to an empty Value and J is
                // set straight to p1(a1.d). Otherwise the change goes through x.h with a1.d and
                // true.
                if (viewModel.K.value is r1) {
                    viewModel.s.a(LinkAccountUpdate.Value(null, null))
                    val screenState: e2 = viewModel.J
                    val nextState = p1(a1.d)
                    screenState.k(null, nextState)
                } else {
                    com.stripe.android.link.x.h(viewModel, a1.d, true)
                }
                Unit
            }
            13 -> {
                val viewModel = receiver as com.stripe.android.link.x
                // Cancels with a result built from r by account.h0.a.
                viewModel.d(LinkActivityResult.Canceled(com.stripe.android.link.account.h0.a(viewModel.r)))
                Unit
            }
            14 -> {
                val viewModel = receiver as com.stripe.android.link.x
                // Branches 14 to 16 act only when the flag read from q through injection.a is
                // true. Branches 14 and 16 send the same back action; 15 cancels like branch 13.
                if ((viewModel.q as com.stripe.android.link.injection.a).a().a) {
                    viewModel.y.a.a(backAction)
                }
                Unit
            }
            15 -> {
                val viewModel = receiver as com.stripe.android.link.x
                if ((viewModel.q as com.stripe.android.link.injection.a).a().a) {
                    viewModel.d(LinkActivityResult.Canceled(com.stripe.android.link.account.h0.a(viewModel.r)))
                }
                Unit
            }
            16 -> {
                val viewModel = receiver as com.stripe.android.link.x
                if ((viewModel.q as com.stripe.android.link.injection.a).a().a) {
                    viewModel.y.a.a(backAction)
                }
                Unit
            }
            17 -> {
                val viewModel = receiver as com.stripe.android.link.ui.inline.h
                val viewState: e2 = viewModel.x
                // Reads the state, builds a copy with i flipped, and loops until d returns true
                // for that read and copy.
                while (true) {
                    val current = viewState.value
                    val state = current as com.stripe.android.link.ui.inline.k
                    if (viewState.d(current, com.stripe.android.link.ui.inline.k.a(state, null, !state.i, false, null, 1791))) {
                        break
                    }
                }
                // Reads the stored state again instead of using the copy. The d.i event is sent
                // only while K is false, and K is then set, so repeat calls skip it while K stays
                // true.
                if ((viewState.value as com.stripe.android.link.ui.inline.k).i && !viewModel.K) {
                    viewModel.K = true
                    viewModel.t.a(com.stripe.android.link.analytics.d.i, null)
                }
                Unit
            }
            18 -> {
                // Same retry pattern, writing a copy with i set to false and the mask 3967.
                val viewState: e2 = (receiver as com.stripe.android.link.ui.inline.h).x
                while (true) {
                    val current = viewState.value
                    if (viewState.d(
                            current,
                            com.stripe.android.link.ui.inline.k.a(
                                current as com.stripe.android.link.ui.inline.k, null, false, false, null, 3967
                            )
                        )
                    ) {
                        break
                    }
                }
                Unit
            }
            19 -> {
                val viewModel = receiver as com.stripe.android.link.ui.oauth.l
                // Branches 19 and 20 differ only in the Boolean passed to the k block.
                kotlinx.coroutines.g0.q(
                    i1.i(viewModel), null, null,
                    com.stripe.android.link.ui.oauth.k(viewModel, true, null), 3
                )
                Unit
            }
            20 -> {
                val viewModel = receiver as com.stripe.android.link.ui.oauth.l
                kotlinx.coroutines.g0.q(
                    i1.i(viewModel), null, null,
                    com.stripe.android.link.ui.oauth.k(viewModel, false, null), 3
                )
                Unit
            }
            21 -> {
                val viewModel = receiver as com.stripe.android.link.ui.paymentmenthod.f
                val params: PaymentMethodCreateParams? =
                    (viewModel.z.value as com.stripe.android.link.ui.paymentmenthod.c).f
                // Without create params the click is only logged through u, and no block is passed
                // on.
                if (params == null) {
                    viewModel.u.error("PaymentMethodViewModel: onPayClicked without paymentMethodCreateParams", null)
                } else {
                    kotlinx.coroutines.g0.q(
                        i1.i(viewModel), null, null,
                        com.stripe.android.link.ui.paymentmenthod.e(viewModel, params, null), 3
                    )
                }
                Unit
            }
            22 -> {
                // Retry loop that writes a copy whose second field is true.
                val viewState: e2 = (receiver as com.stripe.android.link.ui.paymentmenthod.f).z
                while (true) {
                    val current = viewState.value
                    if (viewState.d(
                            current,
                            com.stripe.android.link.ui.paymentmenthod.c.a(
                                current as com.stripe.android.link.ui.paymentmenthod.c, null, true, null, null, 111
                            )
                        )
                    ) {
                        break
                    }
                }
                Unit
            }
            23 -> {
                val viewModel = receiver as com.stripe.android.link.ui.signup.o
                val viewState: e2 = viewModel.C
                while (true) {
                    val current = viewState.value
                    val state = current as com.stripe.android.link.ui.signup.e
                    // The first update (mask 63) is applied before the e0 block is passed to g0.q,
                    // and the second (mask 95) right after. Each loops until d accepts it.
                    if (viewState.d(current, com.stripe.android.link.ui.signup.e.a(state, false, null, false, null, 63))) {
                        break
                    }
                }
                kotlinx.coroutines.g0.q(i1.i(viewModel), null, null, androidx.room.e0(viewModel, null, 7), 3)
                while (true) {
                    val current = viewState.value
                    val state = current as com.stripe.android.link.ui.signup.e
                    if (viewState.d(current, com.stripe.android.link.ui.signup.e.a(state, false, null, false, null, 95))) {
                        break
                    }
                }
                Unit
            }
            24 -> {
                val viewModel = receiver as com.stripe.android.link.ui.updatecard.f
                kotlinx.coroutines.g0.q(
                    i1.i(viewModel), null, null,
                    com.stripe.android.link.ui.updatecard.e(viewModel, null), 3
                )
                Unit
            }
            25 -> {
                // When B.a_3 holds null, the safe call sends no Validate action.
                val interactor = (receiver as com.stripe.android.link.ui.updatecard.f).B.a_3.value
                    as EditCardDetailsInteractor?
                interactor?.handleViewAction(EditCardDetailsInteractor.ViewAction.Validate)
                Unit
            }
            26 -> {
                val viewModel = receiver as com.stripe.android.link.ui.verification.o
                // Branches 26 and 27 both call d() first, then run their own callback, w or v.
                viewModel.d()
                viewModel.w.invoke()
                viewModel.r.a(com.stripe.android.link.analytics.d.n, null)
                Unit
            }
            27 -> {
                val viewModel = receiver as com.stripe.android.link.ui.verification.o
                viewModel.d()
                viewModel.v.invoke()
                kotlinx.coroutines.g0.q(
                    i1.i(viewModel), null, null,
                    com.stripe.android.link.ui.verification.l(viewModel, null, 0), 3
                )
                Unit
            }
            // Branch 28 calls h(). Index 29 and every other unmatched index reach the else branch,
            // which calls f().
            28 -> {
                (receiver as com.stripe.android.link.ui.verification.o).h()
                Unit
            }
            else -> {
                (receiver as com.stripe.android.link.ui.verification.o).f()
                Unit
            }
        }
    }

    /**
     * Supplies reflection metadata for the secondary constructor. The three functions must agree
     * per index, and unmatched indices all fall back to data() on the context-menu provider.
     */
    private companion object {
        fun ownerOf(index: Int): Class<*> = when (index) {
            6 -> c1::class.java
            // Indices 14 and 16 are separate branches but get the same goBack name and signature.
            11, 12, 13, 14, 15, 16 -> com.stripe.android.link.x::class.java
            else -> androidx.compose.foundation.text.contextmenu.provider.e::class.java
        }

        fun nameOf(index: Int): String = when (index) {
            6 -> "refresh"
            11 -> "onVerificationSucceeded"
            12 -> "changeEmail"
            13 -> "onDismissVerificationClicked"
            14 -> "goBack"
            15 -> "dismissSheet"
            16 -> "goBack"
            else -> "data"
        }

        fun signatureOf(index: Int): String = when (index) {
            6 -> "refresh()V"
            11 -> "onVerificationSucceeded()V"
            12 -> "changeEmail()V"
            13 -> "onDismissVerificationClicked()V"
            14 -> "goBack()V"
            15 -> "dismissSheet()V"
            16 -> "goBack()V"
            else -> "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;"
        }
    }
}
