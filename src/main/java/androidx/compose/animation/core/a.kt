/*
 * Implements a one-argument function whose branch is picked by kind: each branch casts the four
 * stored arguments, and usually the call's input, to the types it expects, then either runs its
 * own logic or forwards them to a helper. Kinds 0 to 3 run per-frame animation, drag and
 * grid-measuring steps that update shared Ref holders. Kinds 4 to 6 set up prefetch, text input
 * and navigation state, and kinds 7 to 17 construct objects or call UI helpers. The secondary
 * constructors fix kind and reorder their parameters into arg1 to arg4, so each branch's casts
 * must match the slot order its constructor writes. Any kind outside 0 to 17 reaches the default
 * image-message branch.
 */
package androidx.compose.animation.core

import android.content.Context
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.g3
import androidx.compose.runtime.n3

import com.braze.storage.ICardStorageProvider
import com.stripe.android.link.LinkConfiguration
import com.stripe.android.link.LinkLaunchMode
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import io.intercom.android.sdk.ui.component.MediaPickerButtonCTAStyle
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import org.json.JSONArray

import zendesk.conversationkit.android.model.MessageContent
import zendesk.messaging.android.internal.UriHandler
import zendesk.messaging.android.internal.conversationscreen.delegates.FileMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.model.MessageLogEntry

// Several unrelated lambda bodies merged into one class; kind selects the body that runs.
class a(
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
) : Function1<Any?, Any?> {

    /**
     * Takes kind from its last parameter and stores function in arg3 and third in arg4, so
     * branches that read arg3 as a Function1 get the callback.
     */
    constructor(first: Any?, function: Function1<Any?, Any?>?, second: Any?, third: Any?, kind: Int) :
        this(kind, first, second, function, third)

    /**
     * Fixes kind 3 and drops the Int. The grid state goes to arg4, where branch 3 reads it, and
     * sizes may be null because that branch checks it before adding.
     */
    constructor(
        sizes: ArrayList<Any?>?,
        counter: Ref.IntRef?,
        items: List<*>?,
        ignored: Int,
        gridState: androidx.compose.foundation.lazy.grid.o?
    ) : this(3, sizes, counter, items, gridState)

    /**
     * Fixes kind 12 and moves the callback to arg3, which branch 12 then passes as the helper's
     * first argument, ahead of context and text.
     */
    constructor(
        callback: Function1<Any?, Any?>?,
        context: Context?,
        text: String?,
        state: androidx.compose.runtime.i1<*>?
    ) : this(12, context, text, callback, state)

    /**
     * Fixes kind 6. handled is the first parameter but is stored last in arg4, because branch 6
     * reads it from there.
     */
    constructor(
        handled: Ref.BooleanRef?,
        navigatorState: androidx.navigation.internal.f?,
        destination: androidx.navigation.d0?,
        args: Bundle?
    ) : this(6, navigatorState, destination, args, handled)

    /**
     * Fixes kind 18, which has no case of its own and so reaches the default branch. The callback
     * goes to arg3 and the image to arg4.
     */
    constructor(
        container: MessageLogEntry.ImageMessageContainer?,
        uriHandler: UriHandler?,
        image: MessageContent.Image?,
        callback: Function1<Any?, Any?>?
    ) : this(18, container, uriHandler, callback, image)

    /**
     * A wrong input type for the stored kind fails with ClassCastException at the cast. Branches 0
     * to 3 and 6 return Unit, and the rest return whatever their helper or constructor returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // Runs once per animation frame. The scope's current value and the animatable go
                // through e.a. When the result differs from the frame's value, it is written into
                // both the animatable's state and endState before block runs.
                val animatable = this.arg1 as e
                val endState = this.arg2 as p
                val block = this.arg3 as Function1<Any?, Any?>?
                val clampingNeeded = this.arg4 as Ref.BooleanRef
                val animationScope = input as n

                a2.i(animationScope, animatable.c)
                val currentState = animationScope.e as g3<Any?>
                val clampedValue = e.a(animatable, currentState.value)
                // The order here matters: block sees the animatable only after both states hold
                // the new value. The scope's a() is called, and the shared flag is set so the
                // caller that holds the same Ref can tell this path was taken.
                if (clampedValue != currentState.value) {
                    (animatable.c.b_3 as g3<Any?>).value = clampedValue
                    (endState.b_3 as g3<Any?>).value = clampedValue
                    if (block != null) {
                        block.invoke(animatable)
                    }

                    animationScope.a()
                    clampingNeeded.element = true
                } else if (block != null) {
                    block.invoke(animatable)
                }

                Unit
            }
            1 -> {
                val frameTimeState: n3<*> = this.arg1 as androidx.compose.runtime.i1<*>
                val transition = this.arg2 as p0
                val durationScale = this.arg3 as Ref.FloatRef
                val scope = this.arg4 as CoroutineScope
                // Frame callback. When frameTimeState holds a nested state, its value is used as
                // the current time, and otherwise the raw frame time is used.
                val frameTime = input as Long
                val offsetState = frameTimeState.value as n3<*>?
                val currentTime = if (offsetState != null) (offsetState.value as Number).toLong() else frameTime

                val startTime = transition.c
                val animations = transition.a
                var index = 0
                // Long.MIN_VALUE means no start time is stored yet. The start is also reset when
                // a2.h for the coroutine context differs from the stored scale. A reset stamps
                // this frame's time as the start and sets g on every animation, so each one
                // rebases its own offset below.
                if (startTime == Long.MIN_VALUE || durationScale.element != a2.h(scope.coroutineContext)) {
                    transition.c = frameTime
                    val items = animations.a
                    val size = animations.c

                    for (i in 0 until size) {
                        (items[i] as l0).g = true
                    }

                    durationScale.element = a2.h(scope.coroutineContext)
                }

                val scale = durationScale.element
                // With a zero scale no time is computed. Every animation jumps straight to its e.c
                // value and gets g set, and the division in the other branch is never reached.
                if (scale == 0.0f) {
                    val items = animations.a
                    val size = animations.c

                    while (index < size) {
                        val animation = items[index] as l0
                        val target = animation.e.c
                        (animation.d as g3<Any?>).value = target
                        animation.g = true
                        index++
                    }
                } else {
                    // Elapsed time is divided by the scale and truncated. For example, currentTime
                    // 1000, start 200 and scale 2.0 give 800 / 2.0 = 400.
                    val playTime = ((currentTime - transition.c) / scale).toLong()
                    val items = animations.a
                    val size = animations.c
                    var allFinished = true

                    for (i in 0 until size) {
                        val animation = items[i] as l0
                        // Animations whose f is already true are skipped. f is refreshed from
                        // e.e(elapsed) after each new value, so once it turns true the animation
                        // stops receiving values.
                        if (!animation.f) {
                            (animation.i.b_3 as g3<Any?>).value = false
                            // A flagged animation records the current play time as its own offset
                            // h, so its elapsed time restarts at zero. If h is set to 400, a later
                            // play time of 450 gives elapsed 50.
                            if (animation.g) {
                                animation.g = false
                                animation.h = playTime
                            }

                            val elapsed = playTime - animation.h
                            (animation.d as g3<Any?>).value = animation.e.k(elapsed)
                            animation.f = animation.e.e(elapsed)
                        }

                        // Any animation with f still false keeps allFinished false. The
                        // transition's d state then holds true.
                        if (!animation.f) {
                            allFinished = false
                        }
                    }

                    (transition.d as g3<Any?>).value = !allFinished
                }

                Unit
            }
            2 -> {
                val consumed = this.arg1 as Ref.FloatRef
                val dragLogic = this.arg2 as androidx.compose.foundation.gestures.h1
                val dragScope = this.arg3 as androidx.compose.foundation.gestures.m2
                val predicate = this.arg4 as androidx.compose.foundation.gestures.c1
                val animationScope = input as n

                // delta is the scope's value minus what has already been consumed. For example, a
                // value of 30 with 20 consumed gives 10.
                val delta = ((animationScope.e as g3<*>).value as Number).toFloat() - consumed.element
                // When x0.a(delta) holds, no drag is applied. Otherwise dragLogic.c runs, and if
                // the leftover fails x0.a, the scope's a() is called and the branch returns before
                // consumed is updated.
                if (!androidx.compose.foundation.gestures.x0.a(delta)) {
                    if (!androidx.compose.foundation.gestures.x0.a(delta - dragLogic.c(dragScope, delta))) {
                        animationScope.a()
                        return Unit
                    }

                    // Only reached when the leftover passed x0.a, and then consumed grows by the
                    // whole delta rather than by what c returned.
                    consumed.element += delta
                }

                // The predicate sees the running consumed total. A true result also calls the
                // scope's a(), after consumed has been updated.
                if (predicate.invoke(consumed.element) as Boolean) {
                    animationScope.a()
                }

                Unit
            }
            3 -> {
                val sizes = this.arg1 as MutableList<Any?>?
                val counter = this.arg2 as Ref.IntRef
                val items = this.arg3 as List<*>
                val gridState = this.arg4 as androidx.compose.foundation.lazy.grid.o

                val handle = input as androidx.compose.foundation.lazy.layout.j1
                val placeables = handle.e
                // When the placeables are null, count is 0, so a total of 0 is still added to
                // sizes.
                val count = if (placeables != null) placeables.b() else 0
                var total = 0

                for (i in 0 until count) {
                    val orientation = gridState.q
                    var packedSize = 0L
                    val mainAxisSize: Long
                    // Each packed Long holds two 32-bit halves: the vertical orientation takes the
                    // low half, and any other orientation takes the high half. For example,
                    // 0x00000064000000C8 gives 200 when vertical and 100 otherwise.
                    if (orientation == androidx.compose.foundation.gestures.i1.Vertical) {
                        val current = handle.e
                        // handle.e is read again on every pass. If it is null, packedSize stays 0
                        // and that index adds nothing to the total.
                        if (current != null) {
                            packedSize = current.a(i)
                        }
                        mainAxisSize = 0xffffffffL and packedSize
                    } else {
                        val current = handle.e
                        if (current != null) {
                            packedSize = current.a(i)
                        }
                        mainAxisSize = packedSize shr 32
                    }

                    total += mainAxisSize.toInt()
                }

                if (sizes != null) {
                    sizes.add(total)
                }

                // The counter goes up by one per call only while it differs from items.size.
                // Starting at or below that size, it stops at the size.
                if (counter.element != items.size) {
                    counter.element++
                }

                Unit
            }
            4 -> {
                val prefetchState = this.arg1 as androidx.compose.foundation.lazy.layout.t0
                val itemProvider = this.arg2 as androidx.compose.foundation.lazy.layout.f0
                val subcomposeState = this.arg3 as androidx.compose.ui.layout.t1
                val prefetchHandle = this.arg4 as androidx.compose.foundation.lazy.layout.m1

                // prefetchState.c is set before prefetchState is handed to
                // androidx.activity.compose.c, whose result becomes this branch's value.
                prefetchState.c = androidx.compose.foundation.lazy.layout.k1(itemProvider, subcomposeState, prefetchHandle)
                androidx.activity.compose.c(prefetchState, 4)
            }
            5 -> {
                val legacyState = this.arg1 as androidx.compose.foundation.text.b1
                val textInputService = this.arg2 as androidx.compose.ui.text.input.y
                val textValue = this.arg3 as androidx.compose.ui.text.input.x
                val imeOptions = this.arg4 as androidx.compose.ui.text.input.l
                // An input session starts only when legacyState.b() is true. The resulting session
                // is then stored in three places: the service's b reference, sessionRef and
                // legacyState.e.
                if (legacyState.b()) {
                    val editProcessor = legacyState.d
                    val onValueChange = legacyState.v
                    val onImeAction = legacyState.w
                    // sessionRef is created empty and captured by the edit-command handler before
                    // the session exists. It is filled after startInput returns, so the handler
                    // reaches the session only through the ref.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val editCommandHandler = androidx.compose.foundation.gestures.g(editProcessor, onValueChange, sessionRef, 6)
                    val platformService = textInputService.a
                    platformService.startInput(textValue, imeOptions, editCommandHandler, onImeAction)
                    val session = androidx.compose.ui.text.input.d0(textInputService, platformService)
                    textInputService.b.set(session)
                    sessionRef.element = session
                    legacyState.e = session
                }

                // Runs whether or not a session was started, and its result is the branch's value.
                androidx.compose.foundation.text.g0()
            }
            6 -> {
                val handled = this.arg4 as Ref.BooleanRef
                val navigatorState = this.arg1 as androidx.navigation.internal.f
                val destination = this.arg2 as androidx.navigation.d0
                val args = this.arg3 as Bundle?
                val entry = input as androidx.navigation.k

                // handled is set before navigatorState.a runs, so it already reads true even if
                // that call throws.
                handled.element = true
                navigatorState.a(destination, args, entry, emptyList<Any?>())
                Unit
            }
            // Passes the four stored values unchanged and in order, with the raw input last.
            7 -> com.braze.models.h.a(
                this.arg1 as com.braze.managers.g0,
                this.arg2 as ICardStorageProvider,
                this.arg3 as com.braze.analytics.b,
                this.arg4 as JSONArray,
                input)
            // Builds the object from the component's fields and providers. arg3 is passed before
            // arg2, so each callback's position in the call differs from its slot order.
            8 -> {
                val component = this.arg1 as com.stripe.android.link.injection.k
                val linkComponent = component as com.stripe.android.link.injection.a
                com.stripe.android.link.ui.signup.o(
                    linkComponent.a_3,
                    linkComponent.C.get() as com.stripe.android.link.analytics.b,
                    linkComponent.u.get() as com.stripe.android.core.e,
                    linkComponent.b(),
                    linkComponent.f_2,
                    linkComponent.a(),
                    this.arg3 as Function1<Any?, Any?>,
                    this.arg2 as Function1<Any?, Any?>,
                    linkComponent.g,
                    this.arg4 as Function1<Any?, Any?>)
            }
            9 -> {
                val component = this.arg1 as com.stripe.android.link.injection.k
                val linkComponent = component as com.stripe.android.link.injection.a
                com.stripe.android.link.ui.updatecard.f(
                    linkComponent.u.get() as com.stripe.android.core.e,
                    linkComponent.b(),
                    linkComponent.Z.get() as com.stripe.android.uicore.navigation.e,
                    linkComponent.a(),
                    linkComponent.a_3,
                    linkComponent.g,
                    com.stripe.android.link.confirmation.g(
                        (linkComponent.I.get() as com.stripe.android.link.confirmation.h).a(linkComponent.c().C),
                        linkComponent.b(),
                        linkComponent.a(),
                        linkComponent.g
                    ),
                    this.arg3 as Function1<Any?, Any?>,
                    this.arg2 as String,
                    this.arg4 as com.stripe.android.link.b1)
            }
            10 -> {
                val component = this.arg1 as com.stripe.android.link.injection.k
                val linkAccount = this.arg2 as LinkAccount
                val firstCallback = this.arg3 as Function1<Any?, Any?>
                val secondCallback = this.arg4 as Function1<Any?, Any?>
                val linkComponent = component as com.stripe.android.link.injection.a
                // Each call resolves fresh instances from the component's providers. b() is called
                // twice, once for the account value and once inside the confirmation object.
                val confirmationHandler = (linkComponent.I.get() as com.stripe.android.link.confirmation.h)
                    .a(linkComponent.c().C)
                val linkConfiguration = linkComponent.a_3
                val accountManager = linkComponent.b()
                val linkConfirmation = com.stripe.android.link.confirmation.g(
                    confirmationHandler,
                    linkComponent.b(),
                    linkComponent.a(),
                    linkComponent.g
                )
                // The wallet providers are reached through b0.a. Their b_3 and c_2 entries are
                // cast to dagger providers, and get() is called on them to obtain the
                // configuration and launch mode for the wallet arguments.
                val walletProviders = (linkComponent.b0.a as com.stripe.android.link.ui.wallet.h).a
                val configuration = (walletProviders.b_3 as dagger.internal.h<*>).get() as LinkConfiguration
                val mode = (walletProviders.c_2 as dagger.internal.h<*>).get() as LinkLaunchMode
                val walletArgs = com.stripe.android.link.ui.wallet.g(linkAccount, configuration, mode)
                val coreDependency = linkComponent.u.get() as com.stripe.android.core.e
                val navigationDependency = linkComponent.Z.get() as com.stripe.android.uicore.navigation.e
                val linkDependency = linkComponent.a()
                val launchMode = linkComponent.g
                com.stripe.android.link.ui.wallet.q1(
                    linkConfiguration,
                    linkAccount,
                    accountManager,
                    linkConfirmation,
                    walletArgs,
                    coreDependency,
                    navigationDependency,
                    launchMode,
                    linkDependency,
                    firstCallback,
                    secondCallback)
            }
            // Only the input is checked, and it must be a String. The four stored values are
            // passed in slot order.
            11 -> DefaultPaymentMethodVerticalLayoutInteractor.Companion.e(
                this.arg1 as BaseSheetViewModel,
                this.arg2 as PaymentMethodMetadata,
                this.arg3 as CustomerStateHolder,
                this.arg4 as BankFormInteractor,
                input as String)
            // The helper takes the callback first, so arg3 is passed before arg1 and arg2, and the
            // input must be an ActivityResult.
            12 -> CameraInputButtonKt.g(
                this.arg3 as Function1<Any?, Any?>,
                this.arg1 as Context,
                this.arg2 as String,
                this.arg4 as androidx.compose.runtime.i1<*>,
                input as ActivityResult)
            // The input must be a navigation g0. The List in arg2 is passed on without any check
            // of its elements.
            13 -> HelpCenterScreenKt.e(
                this.arg1 as HelpCenterViewModel,
                this.arg2 as List<*>,
                this.arg3 as androidx.navigation.i0,
                this.arg4 as Context,
                input as androidx.navigation.g0)
            // arg3, holding the callback, is passed second and arg2 third, matching the helper's
            // parameter order rather than the slot order.
            14 -> QuestionComponentKt.b(
                this.arg1 as QuestionState,
                this.arg3 as Function1<Any?, Any?>,
                this.arg2 as androidx.compose.ui.platform.u2,
                this.arg4 as androidx.compose.ui.focus.i,
                input as androidx.compose.foundation.text.y0)
            15 -> SingleChoiceQuestionKt.f(
                this.arg1 as androidx.compose.ui.focus.i,
                this.arg2 as androidx.compose.runtime.i1<*>,
                this.arg3 as Function1<Any?, Any?>,
                this.arg4 as String,
                input as String)
            // The input is passed as a List without any check of its elements, and the callback
            // from arg3 goes second.
            16 -> MediaPickerButtonKt.d(
                this.arg1 as CoroutineScope,
                this.arg3 as Function1<Any?, Any?>,
                this.arg2 as androidx.activity.compose.o,
                this.arg4 as MediaPickerButtonCTAStyle,
                input as List<*>)
            // Kind 17 and the default branch below both take a String input and a URI handler.
            // Kind 17 passes the callback second, while the default passes it fourth.
            17 -> FileMessageContainerAdapterDelegate.ViewHolder.d(
                this.arg1 as MessageLogEntry.FileMessageContainer,
                this.arg3 as Function1<Any?, Any?>,
                this.arg2 as UriHandler,
                this.arg4 as MessageContent.FileUpload,
                input as String)
            else -> ImageMessageContainerAdapterDelegate.ViewHolder.h(
                this.arg1 as MessageLogEntry.ImageMessageContainer,
                this.arg2 as UriHandler,
                this.arg4 as MessageContent.Image,
                this.arg3 as Function1<Any?, Any?>,
                input as String)
        }
    }
}
