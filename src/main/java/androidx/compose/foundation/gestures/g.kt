/*
 * Packs many unrelated one-argument callbacks into one class: a tag in a_3 picks a branch, and the
 * three captured values b_3, c and d are cast to whatever that branch needs. invoke reads the tag
 * on every call and casts both the captured values and the call argument. A tag that does not
 * match its captured values therefore fails with ClassCastException at the first cast. Tags 18 and
 * 20 to 28 hand off to the private methods a to j. Several branches keep state between calls only
 * through captured Ref holders, state objects or stacks, so calls made on the same instance build
 * on each other.
 */
package androidx.compose.foundation.gestures

import android.app.RemoteAction
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import android.widget.EditText

import androidx.compose.runtime.g3
import androidx.compose.runtime.n3
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Canvas
import androidx.lifecycle.LiveData
import androidx.sqlite.SQLiteConnection

import com.braze.BrazeUser
import com.braze.enums.Month
import com.braze.ui.UserJavascriptInterfaceBase
import com.brarilia.brarilia.checkout.viewmodel.LiveDataSelector
import com.brarilia.brarilia.data.truckstops.datasource.local.TruckStopsDao_Impl
import com.brarilia.brarilia.data.truckstops.datasource.local.TruckStopsDynamicDataDao_Impl
import com.brarilia.brarilia.extensions.widget.EditTextExtensionsKt
import com.stripe.android.GooglePayJsonFactory.BillingAddressParameters
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope

/**
 * b_3, c and d hold the captured values for the branch chosen by a_3. A branch may use any of them
 * as input, as a callback, or as a mutable holder that it writes back to across calls.
 */
class g(
    @JvmField val b_3: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a_3: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds a tag-0 instance: scrollingLogic goes into b_3, job into c and scope into d. The
     * extra argument is accepted but never stored, so tag 0 cannot read it.
     */
    constructor(scrollingLogic: i, extra: f3, job: kotlinx.coroutines.m1, scope: m2) :
        this(scrollingLogic, job, scope, 0)

    /**
     * Builds a tag-1 instance from the two FloatRef holders and the scroll scope. The extra k
     * argument is dropped, and the two refs are mutated on every call.
     */
    constructor(previousValue: Ref.FloatRef, scrollScope: k2, target: Ref.FloatRef, extra: k) :
        this(previousValue, scrollScope, target, 1)

    /**
     * Runs for tag 18. It adds the observer from navigator.i for this entry to the fragment's view
     * lifecycle, but only when the argument is non-null and navigator.g holds no pending pair
     * keyed by the fragment's tag.
     */
    private fun a(arg: Any?): Any? {
        val navigator = b_3 as androidx.navigation.fragment.f
        val fragment = c as androidx.fragment.app.j0
        val entry = d as androidx.navigation.k
        val owner = arg as androidx.lifecycle.e0?

        val backStack: ArrayList<*> = navigator.g
        val isBackStackHasEntry: Boolean
        // An empty list counts as "no entry" without scanning, which lets registration go ahead.
        if (backStack.isEmpty()) {
            isBackStackHasEntry = false
        } else {
            var found = false
            for (pending in backStack) {
                // Uses equals on each pair's first element and stops at the first match. A null
                // fragment tag therefore matches a pair whose first element is also null.
                if ((pending as Pair<*, *>).first == fragment.tag) {
                    found = true
                    break
                }
            }
            isBackStackHasEntry = found
        }

        // With a null owner, or when a pending pair exists, nothing is registered and the call
        // still returns Unit.
        if (owner != null && !isBackStackHasEntry) {
            val lifecycle: androidx.lifecycle.x = fragment.viewLifecycleOwner.lifecycle
            // The observer is built and added only when lifecycle.b() passes the a(CREATED) check.
            // Otherwise the entry gets no observer on this call.
            if (lifecycle.b().a(androidx.lifecycle.w.CREATED)) {
                val observer: androidx.lifecycle.d0 =
                    navigator.i.invoke(entry) as androidx.lifecycle.d0
                lifecycle.a(observer)
            }
        }
        return Unit
    }

    /**
     * Runs for tag 20. It forwards the two nullable Ints and the Month captured here, plus the
     * BrazeUser passed at call time, to UserJavascriptInterfaceBase.j and returns its result
     * unchanged. A non-Month in c or a non-BrazeUser argument throws ClassCastException.
     */
    private fun b(arg: Any?): Any? {
        return UserJavascriptInterfaceBase.j(
            b_3 as Int?,
            c as Month,
            d as Int?,
            arg as BrazeUser,
        )
    }

    /**
     * Runs for tag 21. It works like b, but passes a non-null String and two nullable Doubles to
     * UserJavascriptInterfaceBase.l. A null in b_3 fails the String cast.
     */
    private fun c(arg: Any?): Any? {
        return UserJavascriptInterfaceBase.l(
            b_3 as String,
            c as Double?,
            d as Double?,
            arg as BrazeUser,
        )
    }

    /**
     * Runs for tag 22. The query string, the id list and the DAO are fixed when this object is
     * built, while the SQLiteConnection comes from each call. The same captured query can
     * therefore run on whichever connection the caller supplies.
     */
    private fun d(arg: Any?): Any? {
        return TruckStopsDao_Impl.getList(
            b_3 as String,
            c as List<*>,
            d as TruckStopsDao_Impl,
            arg as SQLiteConnection,
        )
    }

    /**
     * Runs for tag 23. It follows the same pattern as d for
     * TruckStopsDynamicDataDao_Impl.queryTruckStopsByIds: the captured query and list, the
     * connection from the call, and the returned value passed straight back.
     */
    private fun e(arg: Any?): Any? {
        return TruckStopsDynamicDataDao_Impl.queryTruckStopsByIds(
            b_3 as String,
            c as List<*>,
            d as TruckStopsDynamicDataDao_Impl,
            arg as SQLiteConnection,
        )
    }

    /**
     * Runs for tag 24. It reads the argument as milliseconds since the epoch and formats it with
     * the captured pattern in UTC, so the shown text does not change with the device's time zone.
     * A null argument fails the Long cast before any work is done.
     */
    private fun f(arg: Any?): Any? {
        val pattern: String = b_3 as String
        val onDateChanged: Function1<Instant, Unit> = c as Function1<Instant, Unit>
        val editText: EditText = d as EditText
        val selection: Long = arg as Long
        val instant: Instant = Instant.ofEpochMilli(selection)
        var formattedOrNull: String?
        try {
            // A new formatter is built from the pattern on every call. An invalid pattern throws
            // here instead of at construction, and the catch below handles it.
            formattedOrNull =
                DateTimeFormatter.ofPattern(pattern)
                    .withZone(ZoneOffset.UTC)
                    .format(instant)
        } catch (exception: Exception) {
            // Any exception from building or applying the formatter is only printed. The text
            // becomes null and the rest of the method still runs.
            exception.printStackTrace()
            formattedOrNull = null
        }
        // The callback gets the Instant even when formatting failed, so the stored value and the
        // shown text can disagree. It runs before the text is set.
        onDateChanged.invoke(instant)
        // EditText.setText with null shows empty text, which is what the field shows after a
        // formatting failure.
        editText.setText(formattedOrNull)
        EditTextExtensionsKt.clearFocusAndHideKeyboard(editText, false)
        return Unit
    }

    /**
     * Runs for tag 25. It builds a new googlepaylauncher d from the captured context, analytics
     * request factory and logger, plus the environment given at call time. Nothing is cached, so
     * each call returns a separate instance.
     */
    private fun g(arg: Any?): Any? {
        val context: Context = b_3 as Context
        val paymentAnalyticsRequestFactory:
            com.stripe.android.payments.core.analytics.f =
            c as com.stripe.android.payments.core.analytics.f
        val logger: com.stripe.android.core.e = d as com.stripe.android.core.e
        val environment: com.stripe.android.googlepaylauncher.i =
            arg as com.stripe.android.googlepaylauncher.i
        return com.stripe.android.googlepaylauncher.d(
            context,
            environment,
            BillingAddressParameters(
                false,
                com.stripe.android.o.Min,
                false
            ),
            true,
            true,
            paymentAnalyticsRequestFactory,
            logger
        )
    }

    /**
     * Runs for tag 26. It reports the chosen option first, then hands a j0 that wraps onDismiss to
     * kotlinx.coroutines.g0.q with the captured scope. The selection callback has therefore
     * finished before the scope sees the dismiss work.
     */
    private fun h(arg: Any?): Any? {
        val onOptionSelected: Function1<Any?, Unit> = b_3 as Function1<Any?, Unit>
        val coroutineScope: CoroutineScope = c as CoroutineScope
        val onDismiss: Function1<Any?, Unit> = d as Function1<Any?, Unit>
        val option: com.stripe.android.link.ui.wallet.f =
            arg as com.stripe.android.link.ui.wallet.f
        onOptionSelected.invoke(option)
        kotlinx.coroutines.g0.q(coroutineScope, null, null,
            com.stripe.android.link.ui.j0(1, null, onDismiss), 3
        )
        return Unit
    }

    /**
     * Runs for tag 27. It combines the captured factory, status bar color and provider with the
     * launcher passed at call time into a paymentlauncher x.
     */
    private fun i(arg: Any?): Any? {
        val factory: com.stripe.android.payments.paymentlauncher.y =
            b_3 as com.stripe.android.payments.paymentlauncher.y
        val statusBarColor: Int? = c as Int?
        val injectedProvider: javax.inject.a<*> = d as javax.inject.a<*>
        val hostActivityLauncher: androidx.activity.result.c<*> =
            arg as androidx.activity.result.c<*>
        // Both callbacks wrap the same injected provider and differ only by the literal 0 or 1
        // given to y.
        val firstCallback =
            com.stripe.android.paymentelement.confirmation.intent.y(
                injectedProvider,
                0
            )
        val secondCallback =
            com.stripe.android.paymentelement.confirmation.intent.y(
                injectedProvider,
                1
            )
        // factory must really be a paymentlauncher z, or the cast throws. Its dependency holder
        // supplies the flag and the set below.
        val launcherDependencies =
            (factory as com.stripe.android.payments.paymentlauncher.z).a
        // The flag and the set are fetched through get() on every call instead of being stored
        // here. A change behind those holders shows up in the next launcher built.
        val injectedFlag: Boolean = launcherDependencies.a.get() as Boolean
        val injectedSet: Set<*> = launcherDependencies.b.get() as Set<*>
        return com.stripe.android.payments.paymentlauncher.x(
            firstCallback,
            secondCallback,
            hostActivityLauncher,
            statusBarColor,
            true,
            injectedFlag,
            injectedSet
        )
    }

    /**
     * Runs for tag 28. It forwards the view model, the activity result registry, the form
     * arguments and the l0 argument to USBankAccountEmittersKt.a and returns its result.
     */
    private fun j(arg: Any?): Any? {
        return USBankAccountEmittersKt.a(
            b_3 as USBankAccountFormViewModel,
            c as androidx.activity.result.i<*>,
            d as USBankAccountFormArguments,
            arg as androidx.compose.runtime.l0,
        )
    }

    /**
     * Dispatches on a_3. Tags 0 to 28 each have a branch, and any other value, including
     * negatives, falls to the final else branch. Every branch casts first, so a wrong argument
     * type fails before any side effect.
     */
    override fun invoke(input: Any?): Any? {
        when (a_3) {
            0 -> {
                val scrollingLogic = b_3 as i
                val animationJob = c as kotlinx.coroutines.m1
                val itemInfo = d as m2
                val deltaScroll = input as Float
                val sign = if (scrollingLogic.c_2) 1f else -1f
                val scroll = sign * deltaScroll
                val logic = scrollingLogic.b_3
                // The signed delta goes through logic.h and then logic.e before reaching the
                // scroll scope.
                val offset = logic.e(logic.h(scroll))
                val scrollScope = itemInfo.a
                // For example, if c_2 is false and deltaScroll is 10, then scroll is -10. If the
                // chain returns -4, consumed is -4 × -1 = 4.
                val consumed = logic.g(logic.e(scrollScope.c(scrollScope.k, offset, 1))) * sign

                // The comparison uses absolute values, so it works for both directions. With
                // consumed 4 against delta 10, the job gets a message naming both numbers. A NaN
                // on either side makes the comparison false, so nothing is sent.
                if (abs(consumed) < abs(deltaScroll)) {
                    animationJob.a(
                        kotlinx.coroutines.g0.a(
                            "Scroll animation cancelled because scroll was not consumed" +
                                " ($consumed < $deltaScroll)", null
                        )
                    )
                }
                return Unit
            }

            1 -> {
                val previousValue = b_3 as Ref.FloatRef
                val scrollScope = c as k2
                val offsetTarget = d as Ref.FloatRef
                val anim = input as androidx.compose.animation.core.n
                // The step is the animation's current value minus the value seen on the previous
                // frame. For example, a previous value of 100 and a current value of 112 give a
                // delta of 12.
                val delta =
                    ((anim.e as g3<*>).value as Number).toFloat() -
                        previousValue.element
                val consumed = scrollScope.a(delta)
                // The stored value becomes the animation's own value, not previous plus consumed.
                // The next frame's delta therefore follows the animation even if part of this step
                // was not consumed.
                previousValue.element =
                    ((anim.e as g3<*>).value as Number).toFloat()
                // The target holder is refreshed on every frame from anim.a.b applied to anim.f_2,
                // so readers of the ref see the latest target.
                offsetTarget.element =
                    (anim.a.b.invoke(anim.f_2) as Number).toFloat()

                // Stop the animation once the scroll is no longer fully consumed.
                val canceledAnimation = abs(delta - consumed) > 0.5f
                if (canceledAnimation) {
                    anim.a()
                }
                return Unit
            }

            2 -> {
                val velocityTracker = b_3 as androidx.compose.ui.input.pointer.util.e
                val yVelocityTracker = velocityTracker.b
                val xVelocityTracker = velocityTracker.a
                val pointerInputScope = c as androidx.compose.ui.input.pointer.y
                val onFling = d as k0
                // Adds the incoming pointer event to the tracker before any velocity is read, so
                // the final sample counts.
                androidx.compose.ui.input.pointer.util.f.a(
                    velocityTracker,
                    input as androidx.compose.ui.input.pointer.u,
                    0L
                )
                val maximumVelocity =
                    (pointerInputScope as androidx.compose.ui.input.pointer.m0)
                        .Q()
                        .e()
                // The same maximum is used for both components, so one limit applies on both axes.
                val maximum = com.facebook.appevents.codeless.i.g(maximumVelocity, maximumVelocity)

                // The check uses "not greater than zero" instead of "less or equal". This way a
                // NaN component also triggers the report, and the message includes the value built
                // by q.g.
                if (!(androidx.compose.ui.unit.q.b(maximum) > 0.0f) ||
                    !(androidx.compose.ui.unit.q.c(maximum) > 0.0f)
                ) {
                    androidx.compose.ui.internal.a.b(
                        "maximumVelocity should be a positive value. You specified=" +
                            androidx.compose.ui.unit.q.g(maximum)
                    )
                }

                // Each axis tracker computes its own velocity, using the component of the maximum
                // that matches it.
                val velocity = com.facebook.appevents.codeless.i.g(
                    xVelocityTracker.b(androidx.compose.ui.unit.q.b(maximum)),
                    yVelocityTracker.b(androidx.compose.ui.unit.q.c(maximum))
                )
                // Both per-axis sample arrays are cleared, their counters set to 0 and c_2 reset.
                // The next gesture therefore starts with no samples from this one, whether or not
                // a fling is sent.
                xVelocityTracker.d.fill(null)
                xVelocityTracker.e = 0
                yVelocityTracker.d.fill(null)
                yVelocityTracker.e = 0
                velocityTracker.c_2 = 0L

                val channel = onFling.g
                // With no channel, the computed velocity is simply dropped, but the tracker reset
                // above has already happened.
                if (channel != null) {
                    val defaultScope: l0 = m0.a
                    val x = androidx.compose.ui.unit.q.b(velocity)
                    val y = androidx.compose.ui.unit.q.c(velocity)
                    // A NaN component is replaced by 0 before sending, so the receiver never sees
                    // NaN. For example, (NaN, 300) is sent as (0, 300).
                    val sanitized = com.facebook.appevents.codeless.i.g(
                        if (x.isNaN()) 0.0f else x,
                        if (!y.isNaN()) y else 0.0f
                    )
                    channel.d(q(sanitized))
                }
                return Unit
            }

            3 -> {
                val onValueChange = b_3 as Function1<String, Unit>
                val lastTextValueState = c as androidx.compose.runtime.i1<Any?>
                val textState = d as androidx.compose.runtime.i1<Any?>
                val textField = input as androidx.compose.ui.text.input.x

                // The whole new value is stored first, so lastTextValueState updates even when the
                // callback below is skipped.
                lastTextValueState.value = textField
                // Compares only the strings: the previous text in textState against the incoming
                // a_3.b. A null stored value never equals a non-null string.
                val textUnchanged = (textState.value as String?) == textField.a_3.b
                val annotatedString = textField.a_3
                textState.value = annotatedString.b
                // onValueChange fires only when the string changed. For example, a stored "abc"
                // with an incoming "abc" gives no call, while an incoming "abd" gives one call
                // with "abd".
                if (!textUnchanged) onValueChange.invoke(annotatedString.b)
                return Unit
            }

            4 -> {
                val legacyTextFieldState = b_3 as androidx.compose.foundation.text.b1
                val value = c as androidx.compose.ui.text.input.x
                val offsetMapping = d as androidx.compose.ui.text.input.r
                val drawScope = input as androidx.compose.ui.graphics.drawscope.f
                val layoutResultProxy = legacyTextFieldState.d()

                // Without a layout result nothing is drawn at all: no highlight and no text.
                if (layoutResultProxy != null) {
                    val canvas: Canvas = drawScope.a0().h()

                    val selectionRange =
                        ((legacyTextFieldState.A as g3<*>).value as androidx.compose.ui.text.r0).a_3
                    val composition =
                        ((legacyTextFieldState.B as g3<*>).value as androidx.compose.ui.text.r0).a_3

                    val layoutResult = layoutResultProxy.a
                    val selectionPaint = legacyTextFieldState.y
                    val selectionBackgroundColor = legacyTextFieldState.z
                    // Only one highlight is drawn, from the first of three ranges that r0.c
                    // rejects, in this order: A, then B, then value.b. A and value.b use
                    // selectionBackgroundColor, and B uses a color derived from the text.
                    if (!androidx.compose.ui.text.r0.c(selectionRange)) {
                        selectionPaint.f(selectionBackgroundColor)
                        // Range ends go through offsetMapping.x before building the path. Two ends
                        // that map to the same offset mean nothing is drawn.
                        val start = offsetMapping
                            .x(androidx.compose.ui.text.r0.f(selectionRange))
                        val end = offsetMapping
                            .x(androidx.compose.ui.text.r0.e(selectionRange))
                        if (start != end) {
                            canvas.drawPath(layoutResult.i(start, end), selectionPaint)
                        }
                    } else if (!androidx.compose.ui.text.r0.c(composition)) {
                        val fontColor = layoutResult.a_3.b.b()
                        // A font color equal to 16L counts as absent and falls back to u.b.
                        val unspecifiedCheckedFontColor =
                            androidx.compose.ui.graphics.u(fontColor)
                                .takeIf { fontColor != 16L }
                        val color = unspecifiedCheckedFontColor?.a
                            ?: androidx.compose.ui.graphics.u.b
                        // The highlight color is built from the chosen color with u.c(color)
                        // multiplied by 0.2. For example, a value of 1.0 becomes 0.2.
                        selectionPaint.f(
                            androidx.compose.ui.graphics.u.b(
                                color,
                                androidx.compose.ui.graphics.u.c(color) * 0.2f
                            )
                        )

                        val start = offsetMapping
                            .x(androidx.compose.ui.text.r0.f(composition))
                        val end = offsetMapping
                            .x(androidx.compose.ui.text.r0.e(composition))
                        if (start != end) {
                            canvas.drawPath(layoutResult.i(start, end), selectionPaint)
                        }
                    } else if (!androidx.compose.ui.text.r0.c(value.b)) {
                        selectionPaint.f(selectionBackgroundColor)
                        val range = value.b
                        val start = offsetMapping
                            .x(androidx.compose.ui.text.r0.f(range))
                        val end = offsetMapping
                            .x(androidx.compose.ui.text.r0.e(range))
                        if (start != end) {
                            canvas.drawPath(layoutResult.i(start, end), selectionPaint)
                        }
                    }

                    val size = layoutResult.c
                    val multiParagraph = layoutResult.b
                    // layoutResult.c packs two ints into one Long: the upper 32 bits are compared
                    // with multiParagraph.d and the lower 32 bits with multiParagraph.e. For
                    // example, (300 shl 32) or 50 gives 300 and 50, and 300 is less than a d of
                    // 320, so clipping is needed. Clipping is also needed when multiParagraph.c is
                    // true.
                    val shouldClip =
                        (size shr 32).toInt() < multiParagraph.d ||
                            multiParagraph.c ||
                            (size and 0xffffffffL).toInt() < multiParagraph.e
                    val layoutInput = layoutResult.a_3
                    // Clipping is skipped whenever layoutInput.f equals 3, even if the text does
                    // not fit.
                    val clipText = shouldClip && layoutInput.f != 3
                    if (clipText) {
                        // Each int half is turned into a float and then into its raw bit pattern.
                        // The two patterns are packed back into one Long with the first value in
                        // the upper half, the same layout as size.
                        val widthBits =
                            java.lang.Float.floatToRawIntBits((size shr 32).toInt().toFloat()).toLong()
                        val heightBits =
                            java.lang.Float.floatToRawIntBits((size and 0xffffffffL).toInt().toFloat()).toLong()
                        val clipRect = org.chromium.support_lib_boundary.util.a.c(
                            0L,
                            (heightBits and 0xffffffffL) or (widthBits shl 32)
                        )
                        // save comes before clipRect so the clip can be undone. Both happen only
                        // when clipText is true, and that same flag guards restore.
                        canvas.save()
                        canvas.clipRect(clipRect)
                    }

                    val style = layoutInput.b.a_3
                    val foregroundStyle = style.a_3
                    // Missing decoration, shadow or draw style fall back to fixed defaults, so the
                    // paragraph draw calls never get null.
                    val textDecoration =
                        style.m ?: androidx.compose.ui.text.style.l.b
                    val shadow =
                        style.n_2 ?: androidx.compose.ui.graphics.v0.d
                    val drawStyle =
                        style.p ?: androidx.compose.ui.graphics.drawscope.j.a

                    // Drawing sits in try/finally so that a throwing draw still restores the
                    // canvas. Without that, the clip would stay on the canvas for later drawing.
                    try {
                        val foregroundBrush = foregroundStyle.c()
                        val unspecified = androidx.compose.ui.text.style.n.a
                        // A non-null brush from the foreground style takes priority. The
                        // unspecified style, checked by identity, uses an alpha of 1.0 instead of
                        // the style's own value.
                        if (foregroundBrush != null) {
                            androidx.compose.ui.text.q.j(
                                multiParagraph, canvas, foregroundBrush,
                                if (foregroundStyle !== unspecified) foregroundStyle.a() else 1.0f,
                                shadow, textDecoration, drawStyle
                            )
                        } else {
                            // Without a brush, the color comes from the style unless it is the
                            // unspecified object, in which case u.b is used.
                            val color =
                                if (foregroundStyle !== unspecified) {
                                    foregroundStyle.b()
                                } else {
                                    androidx.compose.ui.graphics.u.b
                                }
                            androidx.compose.ui.text.q.i(
                                multiParagraph, canvas, color,
                                shadow, textDecoration, drawStyle
                            )
                        }
                    } finally {
                        if (clipText) {
                            canvas.restore()
                        }
                    }
                }
                return Unit
            }

            5 -> {
                val previousMatched = b_3 as Ref.BooleanRef
                val existingValue = c as androidx.compose.ui.text.e<*>
                val filterWithIME = d as androidx.compose.ui.text.j0?
                val newEditValue = input as androidx.compose.ui.text.e<*>

                val result: androidx.compose.ui.text.e<*>
                // previousMatched carries a result from the last call on this instance. Only when
                // the previous pair was equal can this call replace an item.
                if (previousMatched.element) {
                    val item = newEditValue.a_3
                    val end = newEditValue.c
                    val start = newEditValue.b
                    // Replacement needs the new item to be a j0 whose start and end both equal
                    // those of existingValue. A change to either end, or a different item type,
                    // passes the input through unchanged.
                    val sameRange =
                        (item is androidx.compose.ui.text.j0) &&
                            start == existingValue.b &&
                            end == existingValue.c
                    if (sameRange) {
                        // The captured filterWithIME is used when present. Otherwise a new default
                        // j0 covers the same start to end range.
                        val replacementStyle =
                            filterWithIME ?: androidx.compose.ui.text.j0()
                        result = androidx.compose.ui.text.e(replacementStyle, start, end)
                    } else {
                        result = newEditValue
                    }
                } else {
                    result = newEditValue
                }

                // The flag for the next call uses equals on the whole values. For example, call 1
                // has new equal to existing, so the flag becomes true. If call 2 then brings a j0
                // on the same range, it is replaced.
                previousMatched.element = existingValue == newEditValue
                return result
            }

            6 -> {
                val onAuthenticate = b_3 as androidx.compose.ui.text.input.h
                val onResult = c as Function1<Any?, Unit>
                val sessionRef = d as Ref.ObjectRef<*>
                val emittedModels = input as List<*>

                // The session is read from the ref at call time, so a session stored after this
                // object was built is still reached.
                val existingSession =
                    sessionRef.element as androidx.compose.ui.text.input.d0?
                val authenticated = onAuthenticate
                    .a(emittedModels)
                // The session is updated before onResult runs, so the callback sees an already
                // updated session. Without a session, only the callback runs.
                existingSession?.a(null, authenticated)
                onResult.invoke(authenticated)
                return Unit
            }

            7 -> {
                val command = b_3 as androidx.compose.foundation.text.s0
                val state = c as androidx.compose.foundation.text.t1
                val consumed = d as Ref.BooleanRef
                val selection = input as androidx.compose.foundation.text.selection.l0
                // The command's ordinal is looked up in the switch-map table, so the branch
                // numbers below are that table's values, not the ordinals themselves. A value
                // outside 1 to 49 throws NoWhenBranchMatchedException.
                when (androidx.compose.foundation.text.s1.`$SwitchMap$androidx$compose$foundation$text$s0`[command.ordinal]) {
                    1 -> state.b.f(false)

                    2 -> state.b.q()

                    3 -> state.b.h()

                    4 -> {
                        // Branches 4 and 5 clear e.a and then act only on non-empty text. When
                        // r0.c holds for the range, they call i() or q(). Otherwise they collapse
                        // to one end of the range, chosen by selection.f().
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (androidx.compose.ui.text.r0.c(selection.f)) {
                                selection.i()
                            } else if (selection.f()) {
                                val start = androidx.compose.ui.text.r0.f(selection.f)
                                selection.y(start, start)
                            } else {
                                val end = androidx.compose.ui.text.r0.e(selection.f)
                                selection.y(end, end)
                            }
                        }
                    }

                    5 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (androidx.compose.ui.text.r0.c(selection.f)) {
                                selection.q()
                            } else if (selection.f()) {
                                val end = androidx.compose.ui.text.r0.e(selection.f)
                                selection.y(end, end)
                            } else {
                                val start = androidx.compose.ui.text.r0.f(selection.f)
                                selection.y(start, start)
                            }
                        }
                    }

                    6 -> selection.j()

                    7 -> selection.r()

                    8 -> selection.o()

                    9 -> selection.l()

                    // Branches 10 to 13 compute a new offset from a layout, c_2 for 10 and 11 and
                    // i for 12 and 13, with -1 or +1. The result is applied as a collapsed range.
                    // They do nothing when the text is empty or the layout is null.
                    10 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c_2
                            if (layout != null) {
                                val offset = selection.g(layout, -1)
                                selection.y(offset, offset)
                            }
                        }
                    }

                    11 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c_2
                            if (layout != null) {
                                val offset = selection.g(layout, 1)
                                selection.y(offset, offset)
                            }
                        }
                    }

                    12 -> {
                        if (selection.g.b.length > 0) {
                            val layoutProxy = selection.i
                            if (layoutProxy != null) {
                                val offset = selection.h(layoutProxy, -1)
                                selection.y(offset, offset)
                            }
                        }
                    }

                    13 -> {
                        if (selection.g.b.length > 0) {
                            val layoutProxy = selection.i
                            if (layoutProxy != null) {
                                val offset = selection.h(layoutProxy, 1)
                                selection.y(offset, offset)
                            }
                        }
                    }

                    14 -> selection.w()

                    15 -> selection.t()

                    16 -> selection.u()

                    17 -> selection.v()

                    18 -> {
                        // e.a is cleared even when the text is empty. Only the move to 0 depends
                        // on the text having characters.
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            selection.y(0, 0)
                        }
                    }

                    19 -> selection.s()

                    20 -> {
                        // Branches 20 to 25 ask selection.a for edit commands from a z0 or r1
                        // argument and apply them through state.a only when the result is
                        // non-null.
                        val commands = selection.a(z0(27))
                        if (commands != null) {
                            state.a(commands)
                        }
                    }

                    21 -> {
                        val commands = selection.a(z0(28))
                        if (commands != null) {
                            state.a(commands)
                        }
                    }

                    22 -> {
                        val commands = selection.a(z0(29))
                        if (commands != null) {
                            state.a(commands)
                        }
                    }

                    23 -> {
                        val commands = selection.a(androidx.compose.foundation.text.r1(0))
                        if (commands != null) {
                            state.a(commands)
                        }
                    }

                    24 -> {
                        val commands = selection.a(androidx.compose.foundation.text.r1(1))
                        if (commands != null) {
                            state.a(commands)
                        }
                    }

                    25 -> {
                        val commands = selection.a(androidx.compose.foundation.text.r1(2))
                        if (commands != null) {
                            state.a(commands)
                        }
                    }

                    26 -> {
                        // When state.e is false, a newline is inserted as text. When true, the key
                        // is handed to textDelegate.b.r.b with the state's action code, and that
                        // result is written to the shared flag.
                        if (!state.e) {
                            state.a(listOf(androidx.compose.ui.text.input.a("\n", 1)))
                        } else {
                            val textDelegate = state.a.x
                            val actionCode = state.l
                            consumed.element = textDelegate.b.r.b(actionCode)
                        }
                    }

                    27 -> {
                        if (!state.e) {
                            state.a(listOf(androidx.compose.ui.text.input.a("\t", 1)))
                        } else {
                            // When state.e is true, a tab is not inserted and the shared flag is
                            // set to false.
                            consumed.element = false
                        }
                    }

                    28 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.b.length > 0) {
                            // Selects from 0 to the text length. For example, a length of 5 gives
                            // (0, 5). An empty text leaves the selection alone, but e.a is still
                            // cleared.
                            selection.y(0, text.b.length)
                        }
                    }

                    29 -> {
                        // Branches 29 to 44 repeat the moves of branches 4 to 19 and then call
                        // selection.x(). However, 29 and 30 call i() and q() with no empty-text or
                        // range check, unlike 4 and 5.
                        selection.i()
                        selection.x()
                    }

                    30 -> {
                        selection.q()
                        selection.x()
                    }

                    31 -> {
                        selection.j()
                        selection.x()
                    }

                    32 -> {
                        selection.r()
                        selection.x()
                    }

                    33 -> {
                        selection.o()
                        selection.x()
                    }

                    34 -> {
                        selection.l()
                        selection.x()
                    }

                    35 -> {
                        selection.w()
                        selection.x()
                    }

                    36 -> {
                        selection.t()
                        selection.x()
                    }

                    37 -> {
                        selection.u()
                        selection.x()
                    }

                    38 -> {
                        selection.v()
                        selection.x()
                    }

                    39 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c_2
                            if (layout != null) {
                                val offset = selection.g(layout, -1)
                                selection.y(offset, offset)
                            }
                        }
                        // x() runs even when no move happened, because the text was empty or the
                        // layout null.
                        selection.x()
                    }

                    40 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c_2
                            if (layout != null) {
                                val offset = selection.g(layout, 1)
                                selection.y(offset, offset)
                            }
                        }
                        selection.x()
                    }

                    41 -> {
                        if (selection.g.b.length > 0) {
                            val layoutProxy = selection.i
                            if (layoutProxy != null) {
                                val offset = selection.h(layoutProxy, -1)
                                selection.y(offset, offset)
                            }
                        }
                        selection.x()
                    }

                    42 -> {
                        if (selection.g.b.length > 0) {
                            val layoutProxy = selection.i
                            if (layoutProxy != null) {
                                val offset = selection.h(layoutProxy, 1)
                                selection.y(offset, offset)
                            }
                        }
                        selection.x()
                    }

                    43 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            selection.y(0, 0)
                        }
                        selection.x()
                    }

                    44 -> {
                        selection.s()
                        selection.x()
                    }

                    45 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            val range = selection.f
                            val rangeConstant = androidx.compose.ui.text.r0.c
                            // Collapses to the lower 32 bits of the packed range. For example, (2
                            // shl 32) or 7 puts the cursor at 7.
                            val cursor = (range and 0xffffffffL).toInt()
                            selection.y(cursor, cursor)
                        }
                    }

                    46 -> {
                        val undoState = state.h
                        // Before undoing, the current text, selection and composition are recorded
                        // through undoState.a, so the value being left can be redone later.
                        undoState?.a(
                            androidx.compose.ui.text.input.x.a(
                                selection.h,
                                selection.g,
                                selection.f,
                                4
                            )
                        )
                        val undoManager = state.h
                        if (undoManager != null) {
                            val current = undoManager.a
                            val previous = current?.b_3 as androidx.work.impl.model.l?
                            val undoTextInput: androidx.compose.ui.text.input.x?
                            if (current != null && previous != null) {
                                undoManager.a = previous
                                // The running length counter drops by the undone entry's text
                                // length. For example, 12 with a 5-character entry becomes 7.
                                undoManager.c -=
                                    (current.c_2 as androidx.compose.ui.text.input.x).a_3.b.length
                                val currentValue = current.c_2 as androidx.compose.ui.text.input.x
                                val redoStack = undoManager.b
                                // The entry being undone is pushed onto the redo stack as a new l
                                // node whose next link is the old stack head.
                                undoManager.b = androidx.work.impl.model.l(2, redoStack, currentValue)
                                undoTextInput = previous.c_2 as androidx.compose.ui.text.input.x?
                            } else {
                                undoTextInput = null
                            }
                            if (undoTextInput != null) {
                                // The earlier value is applied through state.k after the stacks
                                // are rearranged, so undo history is already consistent when the
                                // callback runs.
                                state.k.invoke(undoTextInput)
                            }
                        }
                    }

                    47 -> {
                        val redoState = state.h
                        if (redoState != null) {
                            val redoStack = redoState.b
                            val redoTextInput: androidx.compose.ui.text.input.x?
                            if (redoStack != null) {
                                // Redo pops the top of b, pushes its value onto a and adds its
                                // text length back to the counter. For example, 7 plus 5 gives 12.
                                // An empty redo stack does nothing.
                                redoState.b = redoStack.b_3 as androidx.work.impl.model.l?
                                val restoredValue = redoStack.c_2 as androidx.compose.ui.text.input.x
                                val undoStack = redoState.a
                                redoState.a = androidx.work.impl.model.l(2, undoStack, restoredValue)
                                val length = redoState.c
                                redoState.c = restoredValue.a_3.b.length + length
                                redoTextInput = redoStack.c_2 as androidx.compose.ui.text.input.x?
                            } else {
                                redoTextInput = null
                            }
                            if (redoTextInput != null) {
                                state.k.invoke(redoTextInput)
                            }
                        }
                    }

                    // Branches 48 and 49 are accepted and deliberately do nothing, so they do not
                    // throw.
                    48, 49 -> Unit

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            8 -> {
                val menuData = b_3 as androidx.compose.foundation.text.contextmenu.data.c
                val context = c as Context?
                val session = d as androidx.compose.foundation.text.contextmenu.data.g
                val menuScope = input as androidx.compose.foundation.contextmenu.f

                val items = menuData.a_3
                // The size is read once before the loop, so items added to the list during the
                // loop are not visited.
                val size = items.size
                var index = 0
                while (index < size) {
                    val item = items[index] as androidx.compose.foundation.text.contextmenu.data.b
                    if (item is androidx.compose.foundation.text.contextmenu.data.d) {
                        val label = androidx.compose.foundation.text.contextmenu.internal.o(item, 0)
                        var icon: androidx.compose.runtime.internal.o? = null
                        // A d item gets an icon only when item.c is non-zero. Otherwise the menu
                        // entry is text only.
                        if (item.c != 0) {
                            val iconContent = androidx.compose.foundation.layout.p2(item, 4)
                            icon = androidx.compose.runtime.internal.o(iconContent, true, -1930700965)
                        }
                        androidx.compose.foundation.contextmenu.f.b(
                            menuScope, label, icon,
                            androidx.compose.animation.core.g(12, item, session), 6
                        )
                    } else if (item is androidx.compose.foundation.text.contextmenu.data.h) {
                        // Items of type h are skipped entirely when no Context was captured.
                        if (context != null) {
                            val actionIndex = item.c
                            val classification: TextClassification = item.b
                            // A negative index means the classification's own label and icon are
                            // used. TextClassification.getIcon may return null, and then no icon
                            // is shown.
                            if (actionIndex < 0) {
                                val label = androidx.compose.foundation.text.contextmenu.internal.o(classification, 1)
                                val drawable: Drawable? = classification.icon
                                val icon: androidx.compose.runtime.internal.o?
                                if (drawable != null) {
                                    val iconContent = androidx.compose.foundation.layout.p2(drawable, 5)
                                    icon = androidx.compose.runtime.internal.o(iconContent, true, -1123224187)
                                } else {
                                    icon = null
                                }
                                androidx.compose.foundation.contextmenu.f.b(
                                    menuScope, label, icon,
                                    androidx.compose.animation.core.g(13, context, classification), 6
                                )
                            } else {
                                // A non-negative index selects one RemoteAction. An index at or
                                // past the end of the actions list throws
                                // IndexOutOfBoundsException.
                                val remoteAction = classification.actions[actionIndex] as RemoteAction
                                val isPrimary = actionIndex == 0
                                val label = androidx.compose.foundation.text.contextmenu.internal.o(remoteAction, 2)
                                val icon: androidx.compose.runtime.internal.o?
                                if (!isPrimary && !remoteAction.shouldShowIcon()) {
                                    icon = null
                                } else {
                                    val iconContent = androidx.compose.foundation.layout.p2(remoteAction, 6)
                                    icon = androidx.compose.runtime.internal.o(iconContent, true, -1261173016)
                                }
                                androidx.compose.foundation.contextmenu.f.b(
                                    menuScope, label, icon,
                                    androidx.compose.animation.core.m0(remoteAction, 14), 6
                                )
                            }
                        }
                    } else if (item is androidx.compose.foundation.text.contextmenu.data.f) {
                        // An f item becomes a separator entry added directly to menuScope.a. Item
                        // types other than d, h and f are ignored.
                        menuScope.a.add(androidx.compose.foundation.contextmenu.b.a_3)
                    }
                    index++
                }
                return Unit
            }

            9 -> {
                val gestureHandler = b_3 as com.bumptech.glide.manager.o
                val dragObserver = c as androidx.appcompat.app.d0
                val consumed = d as Ref.BooleanRef
                val event = input as androidx.compose.ui.input.pointer.u

                val position = event.c
                val manager = gestureHandler.d as androidx.compose.foundation.text.selection.v0
                var handled = false
                // The gesture is handled only when manager.l() is true, the text is non-empty, and
                // both the field state and its d() result are non-null.
                if (manager.l() && manager.o().a_3.b.length != 0) {
                    val fieldState = manager.d
                    if (fieldState != null && fieldState.d() != null) {
                        gestureHandler.j(manager.o(), position, false, dragObserver)
                        handled = true
                    }
                }
                // Only a handled event is passed to event.a(), and only then is the shared flag
                // set. This branch never sets the flag back to false.
                if (handled) {
                    event.a()
                    consumed.element = true
                }
                return Unit
            }

            10 -> {
                val state = b_3 as androidx.compose.foundation.text.selection.v0
                val coroutineScope = c as CoroutineScope
                val context = d as Context
                val builder = input as androidx.compose.foundation.text.contextmenu.builder.a

                val items = builder.a
                val separator = androidx.compose.foundation.text.contextmenu.data.f.b
                // The menu items are placed between two separators, with one added here and one at
                // the end.
                items.g(separator)

                // Cut needs a range that r0.c rejects and a state.l value of true. The action
                // wrappers are built even when their item is not added.
                val canCut = !androidx.compose.ui.text.r0.c(state.o().b) &&
                    ((state.l as g3<*>).value as Boolean)
                val cutAction = androidx.compose.animation.core.g(
                    coroutineScope,
                    androidx.compose.foundation.text.selection.n0(state, null, 1)
                )
                val resources: Resources = context.resources
                val onCut = androidx.compose.foundation.text.selection.z0(cutAction, null, 0)
                if (canCut) {
                    items.g(
                        androidx.compose.foundation.text.contextmenu.data.d(
                            androidx.compose.foundation.text.contextmenu.data.e.a,
                            resources.getString(android.R.string.cut),
                            android.R.attr.actionModeCutDrawable,
                            onCut
                        )
                    )
                }

                val hasSelection = !androidx.compose.ui.text.r0.c(state.o().b)
                val copyAction = androidx.compose.animation.core.g(
                    coroutineScope,
                    androidx.compose.foundation.text.selection.n0(state, null, 2)
                )
                val copyResources: Resources = context.resources
                val onCopy = androidx.compose.foundation.text.selection.z0(copyAction, null, 0)
                if (hasSelection) {
                    items.g(
                        androidx.compose.foundation.text.contextmenu.data.d(
                            androidx.compose.foundation.text.contextmenu.data.e.b,
                            copyResources.getString(android.R.string.copy),
                            android.R.attr.actionModeCopyDrawable,
                            onCopy
                        )
                    )
                }

                val canPaste = ((state.l as g3<*>).value as Boolean) &&
                    ((state.w as g3<*>).value as androidx.compose.ui.platform.o1?).let { clipEntry ->
                        clipEntry != null && clipEntry.a.description.hasMimeType("text/*")
                    }
                val pasteAction = androidx.compose.animation.core.g(
                    coroutineScope,
                    androidx.compose.foundation.text.selection.n0(state, null, 3)
                )
                val pasteResources: Resources = context.resources
                val onPaste = androidx.compose.foundation.text.selection.z0(pasteAction, null, 0)
                if (canPaste) {
                    items.g(
                        androidx.compose.foundation.text.contextmenu.data.d(
                            androidx.compose.foundation.text.contextmenu.data.e.c,
                            pasteResources.getString(android.R.string.paste),
                            android.R.attr.actionModePasteDrawable,
                            onPaste
                        )
                    )
                }

                // Select all is offered only when r0.d of the range differs from the text length.
                // For example, r0.d giving 5 on a 5-character text leaves it out.
                val canSelectAll =
                    androidx.compose.ui.text.r0.d(state.o().b) != state.o().a_3.b.length
                val afterSelectAll = androidx.compose.foundation.text.selection.y0(state, 0)
                val selectAllAction = androidx.compose.foundation.text.selection.y0(state, 1)
                val selectAllResources: Resources = context.resources
                // Only select all gets a second action, afterSelectAll, passed to z0. The other
                // items pass null there.
                val onSelectAll = androidx.compose.foundation.text.selection.z0(
                    selectAllAction,
                    afterSelectAll,
                    0
                )
                if (canSelectAll) {
                    items.g(
                        androidx.compose.foundation.text.contextmenu.data.d(
                            androidx.compose.foundation.text.contextmenu.data.e.d,
                            selectAllResources.getString(android.R.string.selectAll),
                            android.R.attr.actionModeSelectAllDrawable,
                            onSelectAll
                        )
                    )
                }

                // Autofill is offered only when state.l is true and r0.c holds for the range. Its
                // item passes 0 instead of an icon attribute.
                val canAutofill = ((state.l as g3<*>).value as Boolean) &&
                    androidx.compose.ui.text.r0.c(state.o().b)
                val autofillAction = androidx.compose.foundation.text.selection.y0(state, 2)
                val autofillResources: Resources = context.resources
                val onAutofill = androidx.compose.foundation.text.selection.z0(autofillAction, null, 0)
                if (canAutofill) {
                    items.g(
                        androidx.compose.foundation.text.contextmenu.data.d(
                            androidx.compose.foundation.text.contextmenu.data.e.e,
                            autofillResources.getString(android.R.string.autofill),
                            0,
                            onAutofill
                        )
                    )
                }

                items.g(separator)
                return Unit
            }

            11 -> {
                val backPlaceable = b_3 as androidx.compose.ui.layout.h1
                val measureScope = c as androidx.compose.ui.layout.u0
                val navigationPlaceable = d as androidx.compose.ui.layout.h1
                val placementScope = input as androidx.compose.ui.layout.g1
                // The gap after the navigation item depends on the back item's width: above twice
                // B(n0.a_3) it uses n0.b_3, otherwise n0.c_2.
                val navigationOffset =
                    if (backPlaceable.a_3 >
                        measureScope.B(androidx.compose.material.n0.a_3) * 2
                    ) {
                        androidx.compose.material.n0.b_3
                    } else {
                        androidx.compose.material.n0.c_2
                    }
                androidx.compose.ui.layout.g1.t(
                    placementScope,
                    navigationPlaceable,
                    0,
                    0
                )
                // The back item goes to the right of the navigation item plus the gap. It is
                // raised by half its own b_3 using integer division, so 40 gives -20 and 41 also
                // gives -20.
                androidx.compose.ui.layout.g1.t(
                    placementScope,
                    backPlaceable,
                    measureScope.B(navigationOffset) + navigationPlaceable.a_3,
                    -backPlaceable.b_3 / 2
                )
                return Unit
            }

            12 -> {
                val measureScope = b_3 as androidx.compose.ui.layout.u0
                val state = c as androidx.compose.material.u1
                val thumbPlaceable = d as androidx.compose.ui.layout.h1
                val placementScope = input as androidx.compose.ui.layout.g1

                // Which source gives the thumb offset depends on measureScope.v(): when true, a
                // mapping of i_2's value through g().c, otherwise t().
                val offset: Float =
                    if (measureScope.v()) {
                        state.a.g().c((state.a.i_2 as androidx.compose.runtime.i0<*>).value)
                    } else {
                        state.a.t()
                    }
                val orientation = state.c
                // The offset is applied on one axis only, chosen by the orientation. The other
                // axis stays 0.
                val x = if (orientation == i1.Horizontal) offset else 0f
                val y = if (orientation == i1.Vertical) offset else 0f

                // roundToInt rounds halves up, so 2.5 becomes 3 and -2.5 becomes -2. A NaN offset
                // throws IllegalArgumentException.
                androidx.compose.ui.layout.g1.o(
                    placementScope,
                    thumbPlaceable,
                    x.roundToInt(),
                    y.roundToInt()
                )
                return Unit
            }

            13 -> {
                val transformOrigin: n3<*> = b_3 as androidx.compose.runtime.i1<*>
                val scale = c as n3<*>
                val alpha = d as n3<*>
                val graphicsLayerScope = input as androidx.compose.ui.graphics.t0
                // The same scale value is written through both k and n, so both axes always scale
                // together.
                graphicsLayerScope.k(
                    (scale.value as
                        Number).toFloat()
                )
                graphicsLayerScope.n(
                    (scale.value as
                        Number).toFloat()
                )
                graphicsLayerScope.a(
                    (alpha.value as
                        Number).toFloat()
                )
                graphicsLayerScope.u(
                    (transformOrigin.value as
                        androidx.compose.ui.graphics.z0).a
                )
                return Unit
            }

            14 -> {
                val registry = b_3 as androidx.compose.runtime.saveable.d
                val key = c
                val registryEntry = d as androidx.compose.runtime.saveable.i

                val registered = registry.b_3
                // The duplicate check runs before any change, so a reused key throws
                // IllegalArgumentException and leaves both maps untouched.
                if (registered.a(key)) {
                    val message = androidx.compose.foundation.shape.e.m(
                        key,
                        "Key ",
                        " was used multiple times "
                    ).toString()
                    throw IllegalArgumentException(message)
                }
                // The key is removed from a_3 before being stored in b_3, so after this call it
                // lives only in the registered map.
                registry.a_3.remove(key)
                registered.m(
                    key,
                    registryEntry
                )

                return androidx.compose.animation.i(registry, key, registryEntry, 2)
            }

            15 -> {
                val callback = b_3 as Function1<Any?, Unit>
                val fragment = c as androidx.fragment.app.j0?
                val context = d as Context?
                val view = input as View

                // The tag is cast to a non-null type, so a view without a binding tag throws here
                // before the callback runs.
                val binding =
                    view.getTag(
                        androidx.compose.ui.viewbinding.R.id.binding_reference
                    ) as androidx.viewbinding.a

                callback.invoke(binding)

                val viewGroup = view as? ViewGroup
                if (viewGroup != null) {
                    // A fragment's child manager comes first, then the supportFragmentManager of a
                    // Context that is an o0. If neither is available, null is passed on. Views
                    // that are not ViewGroups skip this step.
                    var fragmentManager: Any? = null
                    val childFragmentManager = fragment?.childFragmentManager
                    if (childFragmentManager != null) {
                        fragmentManager = childFragmentManager
                    } else {
                        val activity = context as? androidx.fragment.app.o0
                        if (activity != null) {
                            fragmentManager = activity.supportFragmentManager
                        }
                    }
                    androidx.compose.ui.viewinterop.a.c(
                        viewGroup,
                        androidx.compose.runtime.e2(fragmentManager, 5)
                    )
                }

                return Unit
            }

            16 -> {
                val liveDataSelector = b_3 as LiveDataSelector
                val previous = c as Ref.ObjectRef<Any?>
                val mediator = d as androidx.lifecycle.p0<*>

                val newLiveData =
                    liveDataSelector.invoke(input) as LiveData<*>?
                val element = previous.element
                // Work happens only when the selector returns a different instance, checked by
                // identity. Returning the same LiveData again keeps the existing subscription.
                if (element !== newLiveData) {
                    if (element != null) {
                        val previousLiveData = element as LiveData<*>
                        // The old source's wrapper is looked up in mediator.b and its observer is
                        // removed from that source, so updates from the old LiveData stop reaching
                        // the mediator.
                        val previousSource =
                            mediator.b.d(previousLiveData) as androidx.lifecycle.o0<*>?
                        if (previousSource != null) {
                            previousSource.a.removeObserver(previousSource)
                        }
                    }

                    previous.element = newLiveData
                    val source = newLiveData!!
                    val onChanged = androidx.lifecycle.p1(mediator, 0)
                    mediator.b(
                        source,
                        androidx.lifecycle.q1(onChanged)
                    )
                }
                return Unit
            }

            17 -> {
                val stack = b_3 as SnapshotStateList<Any?>
                val entry = c as androidx.navigation.k
                val state = d as androidx.navigation.compose.m

                // The entry is appended on every call, even if it is already in the list.
                stack.add(entry)

                return androidx.compose.animation.i(state, entry, stack)
            }

            18 -> return a(input)

            19 -> {
                val onLoading = b_3 as Function1<Any?, Unit>?

                val onError = c as Function1<Any?, Unit>?

                val onSuccess = d as Function1<Any?, Unit>?

                val state = input as coil.compose.g
                // Each of the three callbacks is optional, and a null one is skipped. A state of
                // type c is ignored, and any other subtype throws NoWhenBranchMatchedException.
                when (state) {
                    is coil.compose.e -> onLoading?.invoke(state)
                    is coil.compose.f -> onError?.invoke(state)
                    is coil.compose.d -> onSuccess?.invoke(state)
                    is coil.compose.c -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }

                return Unit
            }

            20 -> return b(input)

            21 -> return c(input)

            22 -> return d(input)

            23 -> return e(input)

            24 -> return f(input)

            25 -> return g(input)

            26 -> return h(input)

            27 -> return i(input)

            28 -> return j(input)

            else -> return DefaultAddPaymentMethodInteractor.Companion.a(
                b_3 as BaseSheetViewModel,
                c as PaymentMethodMetadata,
                d as BankFormInteractor,
                input as String
            )
        }
    }
}
