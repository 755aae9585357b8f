/*
 * Reacts to each value of a flow in one of six ways, chosen by the int a that the constructor
 * fixes. The three constructors fill the same three untyped slots b_3, c and d, and each branch of
 * emit casts them back to the types its constructor stored. If the general constructor is given
 * objects of other types, the first emission fails with a ClassCastException. Depending on the
 * branch, emit writes compose state, tracks a list and hands work to a scope, forwards a computed
 * value to another collector, or passes the value on with a saved context.
 */
package androidx.compose.animation

import androidx.compose.animation.core.m2
import androidx.compose.material3.t4
import androidx.compose.runtime.a3
import androidx.compose.runtime.g3
import androidx.room.RoomDatabase
import com.brarilia.brarilia.navigation.viewmodel.MultiBodyCoroutineLambda
import com.stripe.android.link.r
import com.stripe.android.shoppay.ShopPayActivity
import com.stripe.android.shoppay.ShopPayActivityResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

// Flow collector whose behaviour on each emitted value is selected by [a].
class f0 : FlowCollector<Any?> {
    /**
     * Branch selector read on every emit. The state constructor sets 2, the context constructor
     * sets 5, and the general one sets whatever it is given; any value outside 0 to 4 goes to the
     * last branch.
     */
    @JvmField
    val a: Int

    @JvmField
    val d: Any?

    @JvmField
    val b_3: Any?

    @JvmField
    val c: Any?

    constructor(
        itemsState: androidx.compose.runtime.i1<*>,
        activeState: androidx.compose.runtime.i1<*>,
        progressState: androidx.compose.runtime.f1
    ) {
        this.a = 2
        this.d = itemsState
        this.b_3 = activeState
        this.c = progressState
    }

    /**
     * Argument order differs from field order: first goes to b_3, second to c and third to d, so
     * callers must match the slot that each branch reads.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.a = kind
        this.b_3 = first
        this.c = second
        this.d = third
    }

    constructor(downstream: FlowCollector<*>, context: CoroutineContext) {
        this.a = 5
        this.b_3 = context
        // Derived once here from the context and reused on every emission in the last branch.
        this.c = kotlinx.coroutines.internal.v.b(context)
        this.d = r(downstream, null, 21)
    }

    override suspend fun emit(value: Any?) {
        when (this.a) {
            0 -> {
                // A false value skips the stored function and writes false directly.
                val visible = value as Boolean
                val transition = this.c as m2
                (this.b_3 as androidx.compose.runtime.x1<Any?>).value =
                    if (visible) {
                        ((this.d as androidx.compose.runtime.i1<*>).value as Function2<Any?, Any?, Any?>)
                            .invoke(transition.a.n(), (transition.d as g3<*>).value) as Boolean
                    } else {
                        false
                    }
            }
            1 -> {
                // Tracks the interactions that are still active and reacts to the most recent one.
                val interaction = value as androidx.compose.foundation.interaction.i
                // The list persists across emissions, so it holds every added interaction whose
                // matching removal has not yet arrived; removing an element that is absent leaves
                // the list unchanged.
                val interactions = this.b_3 as ArrayList<Any?>
                if (interaction is androidx.compose.foundation.interaction.g) {
                    interactions.add(interaction)
                } else if (interaction is androidx.compose.foundation.interaction.h) {
                    interactions.remove(interaction.a)
                } else if (interaction is androidx.compose.foundation.interaction.d) {
                    interactions.add(interaction)
                } else if (interaction is androidx.compose.foundation.interaction.e) {
                    interactions.remove(interaction.a)
                } else if (interaction is androidx.compose.foundation.interaction.m) {
                    interactions.add(interaction)
                } else if (interaction is androidx.compose.foundation.interaction.n) {
                    interactions.remove(interaction.a)
                } else if (interaction is androidx.compose.foundation.interaction.l) {
                    interactions.remove(interaction.a)
                }
                // Null when the list is empty, and that null is still passed on.
                val latest = interactions.lastOrNull() as androidx.compose.foundation.interaction.i?
                kotlinx.coroutines.g0.q(
                    this.c as CoroutineScope, null, null,
                    androidx.compose.foundation.b(this.d as t4, latest, null, 18), 3
                )
            }
            2 -> {
                val backEvent = value as androidx.activity.b
                // Acts only while the list in d has at least two entries; with one or none the
                // event is dropped and both states stay unchanged.
                if (((this.d as androidx.compose.runtime.i1<*>).value as List<*>).size > 1) {
                    (this.b_3 as androidx.compose.runtime.i1<Any?>).value = true
                    val progressState = this.c as androidx.compose.runtime.f1
                    val progress = backEvent.c
                    (progressState as a3).k(progress)
                }
            }
            3 -> {
                val collector = this.b_3 as FlowCollector<Any?>
                val database = this.c as RoomDatabase
                val block = this.d as Function1<Any?, Any?>
                // The emitted value is ignored: each emission makes one fresh P call on the
                // database and one downstream emit, and suspends until that emit returns.
                collector.emit(com.facebook.appevents.codeless.i.P(database, true, block))
            }
            4 -> {
                val result = value as ShopPayActivityResult
                val scope = this.b_3 as CoroutineScope
                val sheetState = this.c as com.stripe.android.uicore.elements.bottomsheet.j
                val activity = this.d as ShopPayActivity
                // Passes a new block carrying the result, sheet state and activity to g0.q with
                // the stored scope instead of running that work inline.
                kotlinx.coroutines.g0.q(
                    scope, null, null,
                    MultiBodyCoroutineLambda(sheetState, activity, result, null, 19), 3
                )
            }
            else -> {
                kotlinx.coroutines.flow.internal.b.c(this.b_3 as CoroutineContext, value, this.c, this.d as r)
            }
        }
    }
}
