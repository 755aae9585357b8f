/*
 * Runs one of four composable bodies chosen by kind, each casting the five captured fields to the
 * types its branch needs. Kind 0 builds a layout node whose children are a content lambda followed
 * by a provider's b call with a dismiss callback. Kind 1 forwards all five fields to t2.a, and
 * kind 2 composes a navigation entry with its saveable content. Any other kind, including the 3
 * set by the second constructor, lays out one or two focus-tracked fields and then a full-width
 * u0.a row. The constructors fix kind and the fields, and invoke never changes them.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.animation.core.w0
import androidx.compose.foundation.e2
import androidx.compose.foundation.gestures.i2
import androidx.compose.foundation.layout.h2
import androidx.compose.foundation.layout.z
import androidx.compose.material.t2
import androidx.compose.runtime.i1
import androidx.compose.runtime.n0
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.a0
import com.stripe.android.link.ui.u0
import com.stripe.android.link.ui.v0
import com.stripe.android.uicore.elements.i4
import com.stripe.android.uicore.elements.l3
import com.stripe.android.uicore.elements.v1

/**
 * Composable bodies taking a composer and its change flags; [kind] selects which one runs.
 */
class s : Function2<Any?, Any?, Any?>
{
    /**
     * Only 0, 1 and 2 have their own case; the typed constructors set 1 and 3, and 3 reaches the
     * last branch.
     */
    @JvmField
    val kind: Int

    /**
     * The five fields change type by kind: for kind 3, leading and state are both i1 and action is
     * an l3, while for kind 1 leading is a w0 and action is an e2.
     */
    @JvmField
    val leading: Any?

    @JvmField
    val state: Any?

    @JvmField
    val action: Any?

    @JvmField
    val modifier: Any?

    @JvmField
    val content: Any?

    constructor(
        leading: w0,
        state: i1,
        action: e2,
        modifier: androidx.compose.ui.t,
        content: androidx.compose.runtime.internal.o,
    ) {
        // Kind 1 matches the types that t2.a receives in the kind 1 branch.
        kind = 1
        this.leading = leading
        this.state = state
        this.action = action
        this.modifier = modifier
        this.content = content
    }

    constructor(
        state: i1,
        modifier: com.stripe.android.link.ui.signup.e,
        content: v1,
        leading: i1,
        action: l3,
    ) {
        // Kind 3 has no case of its own, so it runs the else branch, which reads these fields as
        // i1, i1, signup.e, v1 and l3.
        kind = 3
        this.state = state
        this.modifier = modifier
        this.content = content
        this.leading = leading
        this.action = action
    }

    /**
     * This is the only constructor that can select kinds 0 and 2; nothing checks the arguments
     * against the casts of the chosen branch, so a mismatch fails only inside invoke.
     */
    constructor(modifier: Any?, state: Any?, content: Any?, leading: Any?, action: Any?, kind: Int) {
        this.kind = kind
        this.modifier = modifier
        this.state = state
        this.content = content
        this.leading = leading
        this.action = action
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val intValue = (changed as Number).toInt()
                // This is the same flag test as in the other branches: changed = 2 or 6 turns
                // rendering off, and 0, 1 or 3 keep it on.
                val shouldRender = (intValue and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.u
                if (composerImpl.N(intValue and 1, shouldRender)) {
                    val baseModifier = modifier as androidx.compose.ui.t
                    val visibleState = state as i1
                    // The i2 value is created only while the slot holds n.a and is not keyed on
                    // visibleState, so a later state object does not replace it.
                    var cached = composerImpl.K()
                    if (cached === androidx.compose.runtime.n.a) {
                        cached = i2(visibleState, 5)
                        composerImpl.h0(cached)
                    }
                    val layoutModifier = a0.l(baseModifier, cached as (Any?) -> Unit)
                    val menuContent = content as androidx.compose.runtime.internal.o
                    val provider = leading as androidx.compose.foundation.text.contextmenu.provider.c
                    val onDismiss = action as Function0<Unit>
                    val measurePolicy = androidx.compose.foundation.layout.s.d(androidx.compose.ui.d.a, true)
                    val hashCode = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = androidx.compose.ui.a.c(composerImpl, layoutModifier)
                    val factory = androidx.compose.ui.node.j.b
                    // The node is opened with a0, created through k(factory) when S is true or
                    // reused through k0 otherwise, and then given its measure policy, locals, hash
                    // and modifier before any child runs.
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.b.y(composerImpl, measurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.b.y(composerImpl, localMap, androidx.compose.ui.node.j.e)
                    val setKeyHash = androidx.compose.ui.node.j.g
                    if (composerImpl.S || composerImpl.K() != hashCode) {
                        androidx.privacysandbox.ads.adservices.java.internal.a.z(hashCode, composerImpl, hashCode, setKeyHash)
                    }
                    androidx.compose.runtime.b.y(composerImpl, materialized, androidx.compose.ui.node.j.d)
                    // The content runs before provider.b, so the provider's part follows the menu
                    // content inside the same node, and both come before p(true).
                    menuContent.invoke(composerImpl, 0)
                    provider.b(onDismiss, composerImpl, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            1 -> {
                val intValue = (changed as Number).toInt()
                val shouldRender = (intValue and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.u
                if (composerImpl.N(intValue and 1, shouldRender)) {
                    // The five fields go to t2.a in constructor order, with 48 as the changed
                    // flags.
                    t2.a(
                        leading as w0,
                        state as i1,
                        action as e2,
                        modifier as androidx.compose.ui.t,
                        content as androidx.compose.runtime.internal.o,
                        composerImpl,
                        48,
                    )
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            2 -> {
                val intValue = (changed as Number).toInt()
                val navigator = state as androidx.navigation.compose.m
                val entry = modifier as androidx.navigation.k
                if ((intValue and 3) == 2 && (composer as androidx.compose.runtime.u).z()) {
                    composer.Q()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.u
                    // This uses or rather than ||, so h runs on both entry and navigator every
                    // time, even when the first already reports a change.
                    val inputsChanged = composerImpl.h(entry) or composerImpl.h(navigator)
                    val entries = leading as SnapshotStateList<*>
                    var cached = composerImpl.K()
                    if (inputsChanged || cached === androidx.compose.runtime.n.a) {
                        // The Function1 built from entries, entry and navigator is kept until
                        // either input changes, then passed to n0.b together with entry.
                        cached = androidx.compose.foundation.gestures.g(entries, entry, navigator, 17)
                        composerImpl.h0(cached)
                    }
                    n0.b(entry, cached as Function1<Any?, Any?>, composerImpl)
                    // The entry is composed through f, with content as its saveable holder and a
                    // lambda from z(9, action, entry) wrapped by p.d; 384 is passed as the changed
                    // flags.
                    _COROUTINE.a.f(
                        entry,
                        content as androidx.compose.runtime.saveable.c,
                        androidx.compose.runtime.internal.p.d(
                            -497631156,
                            z(9, action as androidx.navigation.compose.l, entry),
                            composerImpl,
                        ),
                        composerImpl,
                        384,
                    )
                }
                return Unit
            }
            else -> {
                val intValue = (changed as Number).toInt()
                val secondFocusState = leading as i1
                val focusState = state as i1
                val viewState = modifier as com.stripe.android.link.ui.signup.e
                if ((intValue and 3) == 2 && (composer as androidx.compose.runtime.u).z()) {
                    composer.Q()
                } else {
                    val verticalPadding = 4f
                    val base = androidx.compose.ui.p.a
                    val paddedModifier = androidx.compose.foundation.layout.f.w(base, 0.0f, verticalPadding, 1)
                    val composerImpl = composer as androidx.compose.runtime.u
                    // The i2 callback is built inside its own W/p(false) pair and is rebuilt only
                    // when f reports focusState changed or the slot holds n.a.
                    composerImpl.W(1675606509)
                    val focusChanged = composerImpl.f(focusState)
                    var cached = composerImpl.K()
                    val empty = androidx.compose.runtime.n.a
                    if (focusChanged || cached === empty) {
                        cached = i2(focusState, 10)
                        composerImpl.h0(cached)
                    }
                    val onFocusChanged = cached as (Any?) -> Unit
                    composerImpl.p(false)
                    val fieldModifier = androidx.compose.ui.focus.c.k(paddedModifier, onFocusChanged)
                    // A locked view state disables the first field, and showsSecondField also
                    // picks between the two IME actions below.
                    val locked = viewState.f
                    val showsSecondField = viewState.c
                    val enabled = !locked
                    val isFocused = focusState.value as Boolean
                    // The field counts as empty only when the a_3 text of v1 has length 0.
                    val isEmpty = (content as v1).a_3.length == 0
                    // 6 and 7 are the IME actions Next and Done
                    val imeAction = if (showsSecondField) 6 else 7
                    android.support.v4.media.session.a.d(
                        enabled,
                        content as v1,
                        fieldModifier,
                        null,
                        isFocused,
                        isEmpty,
                        null,
                        imeAction,
                        composerImpl,
                        64,
                    )
                    // This group opens whether or not the second field is shown and closes at the
                    // p(false) after the if, so both paths close it.
                    composerImpl.W(1675623307)
                    if (showsSecondField) {
                        composerImpl.W(1675627820)
                        val secondFocusChanged = composerImpl.f(secondFocusState)
                        var cachedSecond = composerImpl.K()
                        if (secondFocusChanged || cachedSecond === empty) {
                            cachedSecond = i2(secondFocusState, 11)
                            composerImpl.h0(cachedSecond)
                        }
                        val onSecondFocusChanged = cachedSecond as (Any?) -> Unit
                        composerImpl.p(false)
                        val secondModifier = androidx.compose.foundation.layout.f.w(
                            androidx.compose.ui.focus.c.k(base, onSecondFocusChanged),
                            0.0f,
                            8f,
                            1,
                        )
                        // Its focus flag comes from secondFocusState, the same state the
                        // remembered i2(secondFocusState, 11) callback was built from.
                        val isSecondFocused = secondFocusState.value as Boolean
                        val fieldController = action as l3
                        i4.e(
                            secondModifier,
                            fieldController,
                            isSecondFocused,
                            androidx.compose.runtime.internal.p.d(-728414982, z(15, viewState, fieldController), composerImpl),
                            composerImpl,
                            24576,
                            8,
                        )
                    }
                    composerImpl.p(false)
                    // The trailing row fills the full width (fraction 1.0f) with 8 and 16 of
                    // padding. It is emitted in every case, after the optional second field.
                    val termsModifier = androidx.compose.foundation.layout.f.y(h2.d(base, 1.0f), 0.0f, 8f, 0.0f, 16f, 5)
                    u0.a(v0.Full, termsModifier, 3, composerImpl, 54)
                }
                return Unit
            }
        }
    }
}
