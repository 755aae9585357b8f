/*
 * Holds one Function2 class whose invoke runs one of eleven composable bodies, chosen by the
 * integer caseId: cases 0 to 9 plus an else branch for any other id. The first argument must be
 * the composer, and the second must be a Number whose low bits carry the change mask. The three
 * Any? fields hold each body's captured inputs, and every case casts them to the types that body
 * needs, so the constructor that built an instance must agree with the case that later reads it.
 * Cases 0, 1, 3, 5 and 9 emit a layout node through the same setter sequence and then compose
 * children inside it. The other cases forward their inputs to a single composable call. Every case
 * has a branch that calls Q instead of composing.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.animation.q0
import androidx.compose.foundation.e2
import androidx.compose.foundation.gestures.i2
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.g0
import androidx.compose.foundation.layout.h2
import androidx.compose.foundation.layout.j1
import androidx.compose.foundation.layout.t1
import androidx.compose.material.c1
import androidx.compose.material.p0
import androidx.compose.material.s5
import androidx.compose.material.t2
import androidx.compose.runtime.i1
import androidx.compose.ui.layout.a0
import androidx.compose.ui.platform.v2
import com.stripe.android.customersheet.a1
import com.stripe.android.customersheet.b1
import com.stripe.android.customersheet.x0
import com.stripe.android.customersheet.y0
import com.stripe.android.customersheet.z0
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.ui.PaymentMethodFormKt
import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarKt
import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarState
import com.stripe.android.paymentsheet.utils.ComposeUtilsKt
import com.stripe.android.uicore.elements.k1
import com.stripe.android.uicore.elements.l1
import com.stripe.android.uicore.elements.l3
import java.util.Arrays
import kotlinx.coroutines.flow.StateFlow

/**
 * Composable content lambdas for several screens, selected by [caseId].
 * Each case reads its captured values from [contentArg], [stateArg] and [lambdaArg].
 */
class k(
    val contentArg: Any?,
    val stateArg: Any?,
    val lambdaArg: Any?,
    val caseId: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds a case-2 instance. endClip goes to contentArg and background goes to stateArg, which
     * matches case 2: it reads stateArg as i1 and contentArg as t1. If the two were swapped, both
     * casts would throw ClassCastException at composition time rather than at construction.
     */
    constructor(background: i1, endClip: t1, lambda: Function3<*, *, *, *>) : this(
        contentArg = endClip,
        stateArg = background,
        lambdaArg = lambda,
        caseId = 2,
    )

    /**
     * Builds a case-9 instance. state goes to contentArg and viewActionHandler goes to stateArg,
     * matching the casts at the top of case 9.
     */
    constructor(state: VerificationViewState, viewActionHandler: k1, lambda: Function0<*>) : this(
        contentArg = state,
        stateArg = viewActionHandler,
        lambdaArg = lambda,
        caseId = 9,
    )

    /**
     * Every case casts composerArg to androidx.compose.runtime.o and then to u, so any other
     * composer type throws. changedArg must be a Number, and only its low two bits are tested. An
     * id outside 0 to 9 never fails here; it silently runs the else body. A caller of the primary
     * constructor must therefore pass the exact id whose casts fit its three arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        // Cases 0 and else compare the value K returns with this marker by identity. Only on a
        // match is a new value built and handed to h0, so the value built on the first pass is
        // what later passes receive.
        val empty = androidx.compose.runtime.n.a
        // Used as the horizontal alignment by cases 1, 3 and 5. Case 9 passes d.n instead.
        val columnAlignment = androidx.compose.ui.d.m
        // Base modifier for cases 5, 8 and 9. Case 1 hands it to the node unchanged.
        val modifier = androidx.compose.ui.p.a
        when (caseId) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.o
                val changed = (changedArg as Number).toInt()
                // The flag is false only when the low two bits equal 2. For example, changed = 2
                // or 6 gives false, while 0, 1 or 3 gives true. N receives both the low bit and
                // this flag, and a false result sends control to the Q call in the else branch.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.u
                if (composerImpl.N(changed and 1, shouldCompose)) {
                    val boxModifier = contentArg as androidx.compose.ui.t
                    val layoutState = stateArg as i1
                    var onPositioned = composerImpl.K()
                    if (onPositioned === empty) {
                        // The callback is built from layoutState and 4 only when the slot holds
                        // the marker, then stored through h0. Without that step, each pass would
                        // pass a fresh callback instance to a0.l.
                        onPositioned = i2(layoutState, 4)
                        composerImpl.h0(onPositioned)
                    }
                    // The node receives this wrapped modifier, not boxModifier itself, so the
                    // callback is part of what c materializes below.
                    val positionedModifier = a0.l(boxModifier, onPositioned as Function1<Any?, Unit>)
                    val content = lambdaArg as androidx.compose.runtime.internal.o
                    // Measure policy from s.d with alignment d.a and true. It is set on the node
                    // before the local map and the modifier.
                    val measurePolicy = androidx.compose.foundation.layout.s.d(androidx.compose.ui.d.a, true)
                    // The composite hash, the local map and the materialized modifier are all
                    // computed before a0, because the setters after node creation consume them.
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = androidx.compose.ui.a.c(composerImpl, positionedModifier)
                    val nodeFactory = androidx.compose.ui.node.j.b
                    // Emit the layout node, then set its policy, locals, key hash and modifier.
                    composerImpl.a0()
                    // S selects between k(nodeFactory) and k0(), and exactly one of them runs
                    // before the b.y setters. The same branch appears in every node-emitting case.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.b.y(composerImpl, measurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.b.y(composerImpl, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j.g
                    // The hash setter runs only when S is true or the value K returns differs from
                    // the hash. On a pass with S false and an unchanged hash, z is not called at
                    // all.
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a.z(
                            compositeKeyHash,
                            composerImpl,
                            compositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    androidx.compose.runtime.b.y(composerImpl, materialized, androidx.compose.ui.node.j.d)
                    // content runs after all four setters, so whatever it emits lands under this
                    // node. p(true) follows, as it does after the children in every node-emitting
                    // case.
                    content.invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }

            1 -> {
                val composer = composerArg as androidx.compose.runtime.o
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.u
                if (composerImpl.N(changed and 1, shouldCompose)) {
                    // Title and subtitle may be null, which selects the branches below; the body
                    // lambda has no null path.
                    val titleContent = contentArg as Function2<Any?, Any?, Unit>?
                    val subtitleContent = stateArg as Function2<Any?, Any?, Unit>?
                    val bodyContent = lambdaArg as androidx.compose.runtime.internal.o
                    val measurePolicy = c0.a(androidx.compose.foundation.layout.l.c, columnAlignment, composerImpl, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = androidx.compose.ui.a.c(composerImpl, modifier)
                    val nodeFactory = androidx.compose.ui.node.j.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.b.y(composerImpl, measurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.b.y(composerImpl, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j.g
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a.z(
                            compositeKeyHash,
                            composerImpl,
                            compositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    androidx.compose.runtime.b.y(composerImpl, materialized, androidx.compose.ui.node.j.d)
                    // The two title branches use W keys one apart: -97968969 when the title is
                    // null and -97968968 otherwise. Each branch calls p(false) itself, so either
                    // path makes exactly one W/p pair.
                    val titleSlot: androidx.compose.runtime.internal.o?
                    if (titleContent == null) {
                        composerImpl.W(-97968969)
                        composerImpl.p(false)
                        titleSlot = null
                    } else {
                        composerImpl.W(-97968968)
                        titleSlot = androidx.compose.runtime.internal.p.d(
                            1737550099,
                            androidx.compose.material.e(1, titleContent),
                            composerImpl,
                        )
                        composerImpl.p(false)
                    }
                    // Unlike the title, the subtitle branches only call W, and a single p(false)
                    // after both closes whichever ran. titleSlot and subtitleSlot stay null when
                    // their input is null.
                    var subtitleSlot: androidx.compose.runtime.internal.o? = null
                    if (subtitleContent == null) {
                        composerImpl.W(-97547524)
                    } else {
                        composerImpl.W(-97547523)
                        subtitleSlot = androidx.compose.runtime.internal.p.d(
                            1265552690,
                            androidx.compose.material.e(3, subtitleContent),
                            composerImpl,
                        )
                    }
                    composerImpl.p(false)
                    // j.a receives both slots, either of which may be null, with mask 6.
                    // bodyContent is composed after it, so it comes after the header in the same
                    // column node.
                    androidx.compose.material.j.a(titleSlot, subtitleSlot, composerImpl, 6)
                    bodyContent.invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }

            2 -> {
                val composer = composerArg as androidx.compose.runtime.o
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.u
                if (composerImpl.N(changed and 1, shouldCompose)) {
                    // stateArg's current value is read as a graphics.u, and its a field is
                    // rewrapped by u.c and passed to c1.a.a. The content is a p.d lambda under key
                    // -869936862 built from p0 with contentArg, lambdaArg and 1. Both go to b.a
                    // with mask 56.
                    androidx.compose.runtime.b.a(
                        c1.a.a(
                            androidx.compose.ui.graphics.u.c(
                                ((stateArg as i1).value as androidx.compose.ui.graphics.u).a,
                            ),
                        ),
                        androidx.compose.runtime.internal.p.d(
                            -869936862,
                            p0(contentArg as t1, lambdaArg as Function3<Any?, Any?, Any?, Unit>, 1),
                            composerImpl,
                        ),
                        composerImpl,
                        56,
                    )
                } else {
                    composerImpl.Q()
                }
            }

            3 -> {
                val composer = composerArg as androidx.compose.runtime.o
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.u
                if (composerImpl.N(changed and 1, shouldCompose)) {
                    // contentArg must be an androidx.compose.ui.t. f.w applies 0f, t2.c and 1 to
                    // it before the further wrapping below.
                    val sizedModifier = androidx.compose.foundation.layout.f.w(
                        contentArg as androidx.compose.ui.t,
                        0.0f,
                        t2.c,
                        1,
                    )
                    val intrinsicSize = j1.Min
                    // f.D wraps the sized modifier, and q.p adds stateArg as an e2 with 14. The
                    // result becomes the column node's own modifier, so it applies to all children
                    // emitted by content.
                    val scrollModifier = androidx.compose.foundation.q.p(
                        androidx.compose.foundation.layout.f.D(sizedModifier),
                        stateArg as e2,
                        14,
                    )
                    val content = lambdaArg as androidx.compose.runtime.internal.o
                    val measurePolicy = c0.a(androidx.compose.foundation.layout.l.c, columnAlignment, composerImpl, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = androidx.compose.ui.a.c(composerImpl, scrollModifier)
                    val nodeFactory = androidx.compose.ui.node.j.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.b.y(composerImpl, measurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.b.y(composerImpl, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j.g
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a.z(
                            compositeKeyHash,
                            composerImpl,
                            compositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    androidx.compose.runtime.b.y(composerImpl, materialized, androidx.compose.ui.node.j.d)
                    // Unlike cases 0 and 1, this body lambda takes three arguments: g0.a_3, the
                    // composer and mask 6.
                    content.invoke(g0.a_3, composerImpl, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }

            4 -> {
                val composer = composerArg as androidx.compose.runtime.o
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.u
                if (composerImpl.N(changed and 1, shouldCompose)) {
                    val accessibilityTextId = contentArg as String
                    val accessibilityPriceTextId = stateArg as String
                    // Both string inputs come from contentArg and stateArg, and lambdaArg must be
                    // an Array<Any>. Arrays.copyOf with the array's own size gives a same-length
                    // copy, which is spread as varargs. An empty array adds no trailing arguments.
                    androidx.work.impl.model.f.x(
                        accessibilityTextId,
                        accessibilityPriceTextId,
                        composerImpl,
                        *Arrays.copyOf(lambdaArg as Array<Any>, (lambdaArg as Array<Any>).size),
                    )
                } else {
                    composerImpl.Q()
                }
            }

            5 -> {
                val composer = composerArg as androidx.compose.runtime.o
                // The && short-circuits, so z is called only when the low bits equal 2.
                // Composition is skipped only if both hold. For example, changed = 2 with z true
                // calls Q, while changed = 2 with z false composes.
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.u).z()) {
                    composer.Q()
                } else {
                    // The column's modifier is q0.a over the base modifier with null and 3.
                    val animatedModifier = q0.a(modifier, null, 3)
                    val currentSheet = contentArg as b1
                    val headerTextFactory = stateArg as Function1<Any?, Unit>
                    val onEditPaymentMethod = lambdaArg as Function1<Any?, Unit>
                    val measurePolicy = c0.a(androidx.compose.foundation.layout.l.c, columnAlignment, composer, 0)
                    // Here the hash comes from b.k(composer), whereas cases 0, 1 and 3 use
                    // T.hashCode().
                    val compositeKeyHash = androidx.compose.runtime.b.k(composer)
                    val composerImpl = composer as androidx.compose.runtime.u
                    val localMap = composerImpl.l()
                    val materialized = androidx.compose.ui.a.c(composer, animatedModifier)
                    val nodeFactory = androidx.compose.ui.node.j.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.b.y(composer, measurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.b.y(composer, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j.g
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a.z(
                            compositeKeyHash,
                            composerImpl,
                            compositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    androidx.compose.runtime.b.y(composer, materialized, androidx.compose.ui.node.j.d)
                    // The four branches are keyed by subtype, and each opens its own W key and
                    // closes it with p(false) before the shared p(true). The y0 branch calls h.a
                    // with no padding call after it; the other three add
                    // PaymentSheetContentPadding with 0f after their content.
                    if (currentSheet is y0) {
                        composerImpl.W(-386041916)
                        com.stripe.android.common.ui.h.a(null, 0, composer, 1)
                        composerImpl.p(false)
                    } else if (currentSheet is z0) {
                        composerImpl.W(-385887691)
                        // The z0 branch passes both callbacks. The x0 branch below passes only
                        // headerTextFactory, and the a1 branch passes neither.
                        com.stripe.android.customersheet.ui.a.d(
                            currentSheet,
                            headerTextFactory,
                            onEditPaymentMethod,
                            null,
                            composer,
                            0,
                        )
                        ComposeUtilsKt.PaymentSheetContentPadding_kHDZbjc(0.0f, composer, 0, 1)
                        composerImpl.p(false)
                    } else if (currentSheet is x0) {
                        composerImpl.W(-385476879)
                        com.stripe.android.customersheet.ui.a.a(currentSheet, headerTextFactory, composer, 0)
                        ComposeUtilsKt.PaymentSheetContentPadding_kHDZbjc(0.0f, composer, 0, 1)
                        composerImpl.p(false)
                    } else {
                        // Any b1 that is none of y0, z0, x0 or a1 throws the value q returns for
                        // key -982285555. A new b1 subtype therefore needs its own branch here.
                        if (currentSheet !is a1) {
                            throw com.google.android.datatransport.runtime.a.q(-982285555, composerImpl, false)
                        }
                        composerImpl.W(-385093781)
                        com.stripe.android.customersheet.ui.a.e(currentSheet, null, composer, 0)
                        ComposeUtilsKt.PaymentSheetContentPadding_kHDZbjc(0.0f, composer, 0, 1)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                }
            }

            6 -> {
                val composer = composerArg as androidx.compose.runtime.o
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.u).z()) {
                    composer.Q()
                } else {
                    // contentArg becomes the form id and stateArg's a_3 and h fields fill the
                    // second and fifth arguments. The literal true and the masks 384 and 32 are
                    // passed as fixed values.
                    val formId = contentArg as String
                    val formState = stateArg as com.stripe.android.link.ui.paymentmenthod.c
                    PaymentMethodFormKt.PaymentMethodForm(
                        formId,
                        formState.a_3,
                        true,
                        lambdaArg as Function1<Any?, Unit>,
                        formState.h,
                        null,
                        composer,
                        384,
                        32,
                    )
                }
            }

            7 -> {
                val composer = composerArg as androidx.compose.runtime.o
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.u).z()) {
                    composer.Q()
                } else {
                    // The first argument is the negation of state.f. stateArg must be an l3 and
                    // lambdaArg an androidx.compose.ui.focus.t.
                    val state = contentArg as com.stripe.android.link.ui.signup.e
                    com.facebook.appevents.iap.u.c(
                        !state.f,
                        state.d,
                        stateArg as l3,
                        state.e,
                        lambdaArg as androidx.compose.ui.focus.t,
                        composer,
                        24576,
                    )
                }
            }

            8 -> {
                val composer = composerArg as androidx.compose.runtime.o
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.u).z()) {
                    composer.Q()
                } else {
                    // enabled is the negation of the state's a_3 flag, so a true a_3 passes false
                    // to g.
                    val enabled = !(contentArg as VerificationViewState).a_3
                    // The same 8f value fills both spacing positions in the g call.
                    val spacing = 8f
                    val shape = _COROUTINE.a.E(composer).b
                    // The width is set through h2.q with 328f, then v2.k adds the fixed string, so
                    // anything looking for that string must use the same literal.
                    val otpModifier = v2.k(h2.q(modifier, 328f), "verification_otp_tag")
                    val firstColor = _COROUTINE.a.B(composer).g
                    val secondColor = _COROUTINE.a.B(composer).m
                    val fourthColor = _COROUTINE.a.B(composer).b
                    val thirdColor = _COROUTINE.a.B(composer).c
                    val fifthColor = _COROUTINE.a.B(composer).c
                    // The colors are passed in the order g, m, c, b, c. The value named
                    // fourthColor goes in fourth and the value named thirdColor goes in third,
                    // whatever order the locals were read in.
                    val otpColors = l1(firstColor, secondColor, thirdColor, fourthColor, fifthColor)
                    // g receives enabled, the k1 handler, the modifier, the shape, null, the
                    // spacing twice, a single space string, the colors, 1.5f and the focus value,
                    // plus masks 819659200, 6 and 16.
                    _COROUTINE.a.g(
                        enabled,
                        stateArg as k1,
                        otpModifier,
                        shape,
                        null,
                        spacing,
                        spacing,
                        " ",
                        otpColors,
                        1.5f,
                        lambdaArg as androidx.compose.ui.focus.t,
                        composer,
                        819659200,
                        6,
                        16,
                    )
                }
            }

            9 -> {
                val composer = composerArg as androidx.compose.runtime.o
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.u).z()) {
                    composer.Q()
                } else {
                    // The column is full width through h2.d with 1.0f, and f.u then applies 8f.
                    val columnModifier = androidx.compose.foundation.layout.f.u(h2.d(modifier, 1.0f), 8f)
                    // The arrangement is j with 16f, false and null, and it is used in place of
                    // l.c.
                    val arrangement = androidx.compose.foundation.layout.j(16f, false, null)
                    val state = contentArg as VerificationViewState
                    val viewActionHandler = stateArg as k1
                    val lambda = lambdaArg as Function0<Unit>
                    // This policy uses alignment d.n and mask 54, whereas the other columns use
                    // columnAlignment and 0.
                    val measurePolicy = c0.a(arrangement, androidx.compose.ui.d.n, composer, 54)
                    val compositeKeyHash = androidx.compose.runtime.b.k(composer)
                    val composerImpl = composer as androidx.compose.runtime.u
                    val localMap = composerImpl.l()
                    val materialized = androidx.compose.ui.a.c(composer, columnModifier)
                    val nodeFactory = androidx.compose.ui.node.j.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.b.y(composer, measurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.b.y(composer, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j.g
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a.z(
                            compositeKeyHash,
                            composerImpl,
                            compositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    androidx.compose.runtime.b.y(composer, materialized, androidx.compose.ui.node.j.d)
                    // Three wallet calls run in order: a, e, then c. Only c also gets the handler,
                    // and it uses mask 64.
                    com.stripe.android.link.ui.wallet.r.a(state, composer, 0)
                    com.stripe.android.link.ui.wallet.r.e(state, composer, 0)
                    com.stripe.android.link.ui.wallet.r.c(state, viewActionHandler, composer, 64)
                    val message = state.c
                    // W here and p(false) after the if bracket the optional message, so both the
                    // null and non-null paths make one matching pair.
                    composerImpl.W(-1598236295)
                    if (message != null) {
                        // The nullable message is turned into text by M only when it is present.
                        // Each theme lookup below is wrapped in its own W/p pair.
                        val messageText = com.google.common.util.concurrent.b.M(message, composer)
                        composerImpl.W(-1418551394)
                        val typography = composerImpl.j(com.stripe.android.link.theme.h.b_3) as com.stripe.android.link.theme.f
                        composerImpl.p(false)
                        val textStyle = typography.f
                        composerImpl.W(-443512897)
                        val themeColors = composerImpl.j(com.stripe.android.link.theme.h.c) as com.stripe.android.link.theme.c
                        composerImpl.p(false)
                        val messageColor = themeColors.r
                        // The message text gets a full-width modifier with 4f through f.y using
                        // mask 13, the color r, the alignment value k(3) and the typography's f
                        // style.
                        s5.b(
                            messageText,
                            androidx.compose.foundation.layout.f.y(h2.d(modifier, 1.0f), 0.0f, 4f, 0.0f, 0.0f, 13),
                            messageColor,
                            0L,
                            null,
                            null,
                            0L,
                            androidx.compose.ui.text.style.k(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            textStyle,
                            composer,
                            48,
                            0,
                            65016,
                        )
                    }
                    composerImpl.p(false)
                    // After the message, h.d receives the state's a_3 and d fields and the
                    // Function0 from lambdaArg.
                    com.stripe.android.link.ui.verification.h.d(state.a_3, state.d, lambda, composer, 0)
                    composerImpl.p(true)
                }
            }

            else -> {
                // This branch handles every caseId outside 0 to 9. Both casts run before the skip
                // test, so inputs of the wrong type throw even on a pass that then calls Q.
                val composer = composerArg as androidx.compose.runtime.o
                val changed = (changedArg as Number).toInt()
                val activity = lambdaArg as ManageActivity
                val topBarState = contentArg as com.stripe.android.paymentelement.embedded.manage.u
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.u).z()) {
                    composer.Q()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.u
                    composerImpl.W(-2084020055)
                    // The flow is rebuilt by n() when f reports topBarState as changed or the slot
                    // holds the marker. Otherwise the stored flow is reused, so each pass observes
                    // the same StateFlow.
                    val stateChanged = composerImpl.f(topBarState)
                    var rememberedFlow = composerImpl.K()
                    if (stateChanged || rememberedFlow === empty) {
                        rememberedFlow = topBarState.n()
                        composerImpl.h0(rememberedFlow)
                    }
                    val stateFlow = rememberedFlow as StateFlow<*>
                    composerImpl.p(false)
                    // o turns the flow into a state whose value is cast to
                    // PaymentSheetTopBarState. canGoBack is read separately from stateArg's b
                    // field.
                    val currentState = _COROUTINE.a.o(stateFlow, composerImpl, 0).value as PaymentSheetTopBarState
                    val canGoBack = (stateArg as com.stripe.android.paymentelement.embedded.manage.v).b.canGoBack
                    composerImpl.W(-2084010182)
                    // The navigation lambda k(activity, 3) is rebuilt only when h reports activity
                    // as changed or the slot is empty, which keeps one instance across passes.
                    val activityChanged = composerImpl.h(activity)
                    var rememberedAction = composerImpl.K()
                    if (activityChanged || rememberedAction === empty) {
                        rememberedAction = com.stripe.android.paymentelement.embedded.manage.k(activity, 3)
                        composerImpl.h0(rememberedAction)
                    }
                    val navigationAction = rememberedAction as Function0<Unit>
                    composerImpl.p(false)
                    // The top bar receives the collected state, canGoBack, the literal true, the
                    // remembered action and 0f, with masks 384 and 16.
                    PaymentSheetTopBarKt.PaymentSheetTopBar_FJfuzF0(
                        currentState,
                        canGoBack,
                        true,
                        navigationAction,
                        0.0f,
                        composerImpl,
                        384,
                        16,
                    )
                }
            }
        }
    }
}
