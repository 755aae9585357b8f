/*
 * Runs one of fourteen lambda bodies chosen by a_3, each using the captured value b_3 and the
 * receiver, composer and changed arguments of invoke. Cases 0 to 2 and 7 wrap b_3 or values
 * derived from it in objects kept in composer slots, and build them again only when f or h returns
 * true for an input or K returns the emptySlot marker. Case 3 chains four such slots, each feeding
 * the next. Cases 4 to 6, 10 and the default test bits of changed and call Q instead of the body
 * when told to. Cases 8, 9, 11 and 12 pass error text taken from b_3 to c.a or c1.j.
 */
package androidx.compose.foundation.layout

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.material.s5
import androidx.compose.runtime.n3
import androidx.compose.runtime.o3
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.v2
import com.stripe.android.core.strings.IdentifierResolvableString
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.link.ui.verification.VerificationViewState

// One composable lambda body per case index; the payload is the captured value of that case.
class p2(@JvmField val b_3: Any?, @JvmField val a_3: Int) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        // iconContent and modifierCompanion are read on every call, though only a few cases use
        // them. Each K result is compared with emptySlot by identity, and a match forces the slot
        // value to be built and stored with h0.
        val iconContent = androidx.compose.foundation.text.contextmenu.internal.v.a
        val modifierCompanion = androidx.compose.ui.p.a
        val emptySlot: androidx.compose.runtime.k1 = androidx.compose.runtime.n.a
        // Any a_3 other than 0 to 12 goes to the else branch.
        return when (a_3) {
            0 -> {
                val composerImpl = composer as androidx.compose.runtime.u
                composerImpl.W(114694318)
                // b_3 must be a t1 here, or the cast throws ClassCastException. The same holds for
                // each case's cast of b_3.
                val insets = b_3 as t1
                val insetsChanged = composerImpl.f(insets)
                var slot = composerImpl.K()
                // A new u1 is built only when f(insets) returns true or the slot still holds
                // emptySlot. Otherwise the u1 from the previous call is returned, so callers get
                // the same instance for as long as f returns false.
                if (insetsChanged || slot === emptySlot) {
                    slot = u1(insets)
                    composerImpl.h0(slot)
                }
                val result = slot as u1
                composerImpl.p(false)
                result
            }
            1 -> {
                val composerImpl = composer as androidx.compose.runtime.u
                composerImpl.W(-1608161351)
                val block = b_3 as Function1<Any?, Any?>
                val blockChanged = composerImpl.f(block)
                var slot = composerImpl.K()
                // Same rule as case 0, with the Function1 block wrapped in an h0 object.
                if (blockChanged || slot === emptySlot) {
                    slot = h0(block)
                    composerImpl.h0(slot)
                }
                val result = slot as h0
                composerImpl.p(false)
                result
            }
            2 -> {
                val composerImpl = composer as androidx.compose.runtime.u
                composerImpl.W(-1415685722)
                val source = b_3 as n2
                val sourceChanged = composerImpl.f(source)
                var slot = composerImpl.K()
                // Same rule as case 0, wrapping the n2 source in an f1.
                if (sourceChanged || slot === emptySlot) {
                    slot = f1(source)
                    composerImpl.h0(slot)
                }
                val result = slot as f1
                composerImpl.p(false)
                result
            }
            3 -> {
                val composerImpl = composer as androidx.compose.runtime.u
                composerImpl.W(1582736677)
                // density, fontResolver and layoutDirection come from j with three t1 keys. All
                // three are stored in the a2 holder below, and layoutDirection also feeds the
                // style resolution.
                val density = composerImpl.j(androidx.compose.ui.platform.t1.h) as androidx.compose.ui.unit.c
                val fontResolver = composerImpl.j(androidx.compose.ui.platform.t1.k) as androidx.compose.ui.text.font.i
                val layoutDirection = composerImpl.j(androidx.compose.ui.platform.t1.n) as androidx.compose.ui.unit.m
                val style = b_3 as androidx.compose.ui.text.s0
                // First slot: the style resolved by i0.j. The Boolean or does not short-circuit,
                // so f and d both run on every call even when the first returns true.
                val styleChanged = composerImpl.f(style) or composerImpl.d(layoutDirection.ordinal)
                var resolvedSlot = composerImpl.K()
                if (styleChanged || resolvedSlot === emptySlot) {
                    resolvedSlot = androidx.compose.ui.text.i0.j(style, layoutDirection)
                    composerImpl.h0(resolvedSlot)
                }
                val resolvedStyle = resolvedSlot as androidx.compose.ui.text.s0
                // Second slot: the n3 typeface from fontResolver.b. It is built again when f
                // returns true for the resolver or for the resolved style, and both checks always
                // run.
                val fontChanged = composerImpl.f(fontResolver) or composerImpl.f(resolvedStyle)
                var typefaceSlot = composerImpl.K()
                if (fontChanged || typefaceSlot === emptySlot) {
                    val spanStyle = resolvedStyle.a_3
                    val fontFamily = spanStyle.f
                    // A null weight falls back to t.g, a null style passes 0 and a null synthesis
                    // passes 65535 to b.
                    val fontWeight = spanStyle.c ?: androidx.compose.ui.text.font.t.g
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                    typefaceSlot = (fontResolver as androidx.compose.ui.text.font.k)
                        .b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    composerImpl.h0(typefaceSlot)
                }
                val typeface = typefaceSlot as n3
                var minSizeSlot = composerImpl.K()
                // Third slot: the a2 holder is created only when the slot holds emptySlot, with f
                // computed by q1.b. The slot is never replaced after that; the holder's fields are
                // only overwritten below.
                if (minSizeSlot === emptySlot) {
                    val initialTypeface = typeface.value
                    val created = androidx.compose.foundation.text.a2()
                    minSizeSlot = created
                    created.a = layoutDirection
                    created.b = density
                    created.c = fontResolver
                    created.d = style
                    created.e = initialTypeface
                    created.f = androidx.compose.foundation.text.q1.b(style, density, fontResolver)
                    composerImpl.h0(minSizeSlot)
                }
                val minSize = minSizeSlot as androidx.compose.foundation.text.a2
                val currentTypeface = typeface.value
                // On every call the five stored inputs are compared with the current ones. On any
                // difference all five are overwritten and f is recomputed with q1.b.
                // layoutDirection is compared by identity and the others with equals.
                if (layoutDirection !== minSize.a || density != minSize.b || fontResolver != minSize.c ||
                    resolvedStyle != minSize.d || currentTypeface != minSize.e
                ) {
                    minSize.a = layoutDirection
                    minSize.b = density
                    minSize.c = fontResolver
                    minSize.d = resolvedStyle
                    minSize.e = currentTypeface
                    minSize.f = androidx.compose.foundation.text.q1.b(resolvedStyle, density, fontResolver)
                }
                // minSize is the same object on every call, so the fourth slot,
                // gestures.s(minSize, 1), is built again only when h returns true or on first use.
                val minSizeChanged = composerImpl.h(minSize)
                var measureSlot = composerImpl.K()
                if (minSizeChanged || measureSlot === emptySlot) {
                    measureSlot = androidx.compose.foundation.gestures.s(minSize, 1)
                    composerImpl.h0(measureSlot)
                }
                // The chain starts from modifierCompanion, so no modifier passed in by a caller is
                // part of the result.
                val result = androidx.compose.ui.layout.a0.j(
                    modifierCompanion,
                    measureSlot as Function3<Any?, Any?, Any?, Any?>
                )
                composerImpl.p(false)
                result
            }
            4 -> {
                val color = (receiver as androidx.compose.ui.graphics.u).a
                val composerImpl = composer as androidx.compose.runtime.u
                // If the bits under mask 6 are clear, e(color) adds 4 when true or 2 when false.
                // For example, changed 0x10 with e false gives 0x12, and 0x12 and 0x13 is 18, so
                // shouldRun is false. changed 0 with e true gives 4, so shouldRun is true.
                var flags = (changed as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if (composerImpl.e(color)) 4 else 2)
                }
                val shouldRun = (flags and 0x13) != 18
                if (composerImpl.N(flags and 1, shouldRun)) {
                    // The last argument is flags shifted left by three and masked with 0x70; for
                    // example, flags 4 gives 32 and flags 2 gives 16.
                    androidx.compose.foundation.text.contextmenu.internal.p.b(
                        color,
                        (b_3 as androidx.compose.foundation.text.contextmenu.data.d).c,
                        composerImpl,
                        (flags shl 3) and 0x70
                    )
                } else {
                    composerImpl.Q()
                }
                Unit
            }
            5 -> {
                val composerImpl = composer as androidx.compose.runtime.u
                val flags = (changed as Number).toInt()
                // There is no per-argument check here. shouldRun is false only when flags and 0x11
                // equals 16: changed 0x10 gives false, while 0 or 0x11 gives true.
                val shouldRun = (flags and 0x11) != 16
                if (composerImpl.N(flags and 1, shouldRun)) {
                    iconContent.a(b_3 as Drawable, composerImpl, 48)
                } else {
                    composerImpl.Q()
                }
                Unit
            }
            6 -> {
                val composerImpl = composer as androidx.compose.runtime.u
                val flags = (changed as Number).toInt()
                val shouldRun = (flags and 0x11) != 16
                if (composerImpl.N(flags and 1, shouldRun)) {
                    // Same gating as case 5, but it passes the RemoteAction's icon to
                    // iconContent.b instead of a Drawable to a.
                    iconContent.b((b_3 as RemoteAction).icon, composerImpl, 48)
                } else {
                    composerImpl.Q()
                }
                Unit
            }
            7 -> {
                val modifier = receiver as androidx.compose.ui.t
                val manager = b_3 as androidx.compose.foundation.text.selection.v0
                val composerImpl = composer as androidx.compose.runtime.u
                composerImpl.W(1980580247)
                val density = composerImpl.j(androidx.compose.ui.platform.t1.h) as androidx.compose.ui.unit.c
                var sizeSlot = composerImpl.K()
                // The i1 from b.q(l(0L)) is stored only when the slot holds emptySlot, so every
                // later call reuses the same object, and both g and a1 below receive it.
                if (sizeSlot === emptySlot) {
                    sizeSlot = androidx.compose.runtime.b.q(androidx.compose.ui.unit.l(0L))
                    composerImpl.h0(sizeSlot)
                }
                val sizeState = sizeSlot as androidx.compose.runtime.i1
                val managerChanged = composerImpl.h(manager)
                var centerSlot = composerImpl.K()
                // center is built again when h(manager) returns true, and onSizeChanged when
                // f(density) returns true, so a change in density alone rebuilds only
                // onSizeChanged.
                if (managerChanged || centerSlot === emptySlot) {
                    centerSlot = androidx.compose.animation.core.g(15, manager, sizeState)
                    composerImpl.h0(centerSlot)
                }
                val center = centerSlot as Function0<Any?>
                val densityChanged = composerImpl.f(density)
                var sizeChangedSlot = composerImpl.K()
                if (densityChanged || sizeChangedSlot === emptySlot) {
                    sizeChangedSlot = androidx.compose.foundation.text.selection.a1(density, sizeState, 0)
                    composerImpl.h0(sizeChangedSlot)
                }
                val onSizeChanged = sizeChangedSlot as Function1<Any?, Any?>
                val animationSpec: androidx.compose.animation.core.s = androidx.compose.foundation.text.selection.g0.a
                // e1 bundles center and onSizeChanged with 3, and a.a adds the bundle to the
                // receiver modifier together with g2.a.
                val element = androidx.compose.foundation.e1(3, center, onSizeChanged)
                val result = androidx.compose.ui.a.a(modifier, androidx.compose.ui.platform.g2.a, element)
                composerImpl.p(false)
                result
            }
            8 -> {
                val composerInstance = composer as androidx.compose.runtime.o
                // The companion is tagged with payment_method_error_tag, then passed through h2.d
                // with 1.0f, then through f.y with 16f as its second value.
                val errorModifier = f.y(
                    h2.d(v2.k(modifierCompanion, "payment_method_error_tag"), 1.0f),
                    0.0f, 16f, 0.0f, 0.0f, 13
                )
                val errorText: ResolvableString? = (b_3 as com.stripe.android.link.ui.paymentmenthod.c).g
                var message: String? = null
                // When g is null, c.a is still called with an empty message. Case 11, by contrast,
                // calls nothing for a null error.
                if (errorText != null) {
                    message = com.google.common.util.concurrent.b.M(errorText, composerInstance)
                }
                com.stripe.android.link.ui.c.a(message ?: "", errorModifier, null, null, composerInstance, 48, 12)
                Unit
            }
            9 -> {
                val composerInstance = composer as androidx.compose.runtime.o
                val errorText: ResolvableString? = (b_3 as VerificationViewState).c
                var message: String? = null
                if (errorText != null) {
                    // The message comes from N on the Context read through
                    // AndroidCompositionLocals_androidKt.b_3, not from b.M as in case 8. The
                    // modifier chain also runs in a different order: f.y first, then the tag, then
                    // h2.d.
                    val localContext: o3 = AndroidCompositionLocals_androidKt.b_3
                    message = errorText.N(
                        (composerInstance as androidx.compose.runtime.u).j(localContext) as Context
                    )
                }
                val topPadding = 16f
                com.stripe.android.link.ui.c.a(
                    message ?: "",
                    h2.d(
                        v2.k(
                            f.y(androidx.compose.ui.p.a, 0.0f, topPadding, 0.0f, 0.0f, 13),
                            "verification_error_tag"
                        ),
                        1.0f
                    ),
                    null, null, composerInstance, 48, 12
                )
                Unit
            }
            10 -> {
                val composerInstance = composer as androidx.compose.runtime.o
                val flags = (changed as Number).toInt()
                // The body is skipped with Q only when flags and 0x11 equals 16 and z() is true.
                // Otherwise the label is built from android.R.string.ok, with b_3 as the Context.
                if ((flags and 0x11) == 16 && (composerInstance as androidx.compose.runtime.u).z()) {
                    composerInstance.Q()
                } else {
                    val label = com.facebook.appevents.h.w(android.R.string.ok).N(b_3 as Context)
                    val composerImpl = composerInstance as androidx.compose.runtime.u
                    // W and p(false) surround only the j read of the colors; s5.b is called after
                    // p(false).
                    composerImpl.W(-443512897)
                    val colors = composerImpl.j(com.stripe.android.link.theme.h.c) as com.stripe.android.link.theme.c
                    composerImpl.p(false)
                    s5.b(
                        label, null, colors.q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composerInstance, 0, 0, 131066
                    )
                }
                Unit
            }
            11 -> {
                // b_3 may be null here. For null, neither the Context read nor the c.a call
                // happens.
                val errorText = b_3 as ResolvableString?
                if (errorText != null) {
                    val localContext: o3 = AndroidCompositionLocals_androidKt.b_3
                    val composerImpl = composer as androidx.compose.runtime.u
                    com.stripe.android.link.ui.c.a(
                        errorText.N(composerImpl.j(localContext) as Context),
                        f.y(
                            h2.d(v2.k(modifierCompanion, "wallet_screen_error_tag"), 1.0f),
                            0.0f, 16f, 0.0f, 0.0f, 13
                        ),
                        null, null, composerImpl, 48, 12
                    )
                }
                Unit
            }
            12 -> {
                val composerInstance = composer as androidx.compose.runtime.o
                // d1.b() is called each time invoke runs, and c1.j is called only when its result
                // is non-null.
                val errorText: IdentifierResolvableString? = (b_3 as com.stripe.android.link.ui.wallet.d1).b()
                if (errorText != null) {
                    com.stripe.android.link.ui.wallet.c1.j(
                        com.google.common.util.concurrent.b.M(errorText, composerInstance),
                        composerInstance,
                        0
                    )
                }
                Unit
            }
            else -> {
                // b_3 must be a Function0 here, or the cast throws ClassCastException.
                val composerInstance = composer as androidx.compose.runtime.o
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && (composerInstance as androidx.compose.runtime.u).z()) {
                    composerInstance.Q()
                } else {
                    // As in case 10, this runs unless flags and 0x11 equals 16 and z() is true.
                    androidx.work.impl.model.f.f(b_3 as Function0<Unit>, composerInstance, 0)
                }
                Unit
            }
        }
    }
}
