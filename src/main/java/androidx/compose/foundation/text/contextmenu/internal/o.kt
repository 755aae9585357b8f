/*
 * Runs one of eight branches, chosen by kind, against the target captured at construction, using
 * the composer and change flags passed to invoke. Kinds 0, 1, 2, 6 and the default branch read or
 * format text from the target and return it as a String, with each W call matched by a p(false).
 * Kinds 3, 4 and 5 end in Unit: kind 4 draws a card edit form, and kind 5 places an optional text
 * line above a box whose children come from the target's a method. Kind and target are vals, so
 * one instance always runs the same branch.
 */
package androidx.compose.foundation.text.contextmenu.internal

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.animation.q0
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor
import com.stripe.android.uicore.elements.a0
import com.stripe.android.uicore.elements.a1
import java.util.Arrays
import kotlinx.coroutines.flow.StateFlow

/**
 * Composable bodies taking a composer and its change flags; [kind] selects which one runs on [target].
 */
class o(
    target: Any?,
    kind: Int,
) : Function2<Any?, Any?, Any?>
{
    /**
     * Any value outside 0 to 6 runs the last branch, which treats target as an a1.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Each branch casts this to a different type, so it must match what kind expects or invoke
     * throws ClassCastException.
     */
    @JvmField
    val target: Any? = target

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                (changed as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.u
                composerImpl.W(666084174)
                val text = (target as androidx.compose.foundation.text.contextmenu.data.d).b
                composerImpl.p(false)
                text
            }
            1 -> {
                (changed as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.u
                composerImpl.W(950061013)
                // A missing label reads as "null", as String.valueOf does
                val label: CharSequence? = (target as TextClassification).label
                val text = label.toString()
                composerImpl.p(false)
                text
            }
            2 -> {
                (changed as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.u
                composerImpl.W(-1376593684)
                // Converting the CharSequence title with toString drops any spans and keeps only
                // the characters.
                val text = (target as RemoteAction).title.toString()
                composerImpl.p(false)
                text
            }
            3 -> {
                val intValue = (changed as Number).toInt()
                // The low two bits of changed decide rendering: for changed = 6, 6 and 3 = 2 gives
                // false; for changed = 1 the bits are 1 and it stays true. Bit 0 goes to N
                // separately.
                val shouldRender = (intValue and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.u
                if (composerImpl.N(intValue and 1, shouldRender)) {
                    throw NullPointerException()
                }
                composerImpl.Q()
                Unit
            }
            4 -> {
                // The && means z() runs only when the low bits equal 2, and the body is skipped
                // through Q only when both hold.
                if (((changed as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.u).z()) {
                    composer.Q()
                } else {
                    CardDetailsUIKt.CardDetailsEditUI(
                        target as EditCardDetailsInteractor,
                        composer as androidx.compose.runtime.o,
                        0,
                    )
                }
                Unit
            }
            5 -> {
                val intValue = (changed as Number).toInt()
                val manageState = target as com.stripe.android.paymentelement.embedded.manage.u
                if ((intValue and 3) == 2 && (composer as androidx.compose.runtime.u).z()) {
                    composer.Q()
                } else {
                    com.stripe.android.uicore.q.a
                    val padding = com.stripe.android.uicore.u.k()
                    val composerImpl = composer as androidx.compose.runtime.u
                    composerImpl.W(-2084002877)
                    // manageState.i() is called again only when f reports a change to manageState
                    // or the slot read by K still holds n.a; otherwise the value stored earlier by
                    // h0 is reused.
                    val stateChanged = composerImpl.f(manageState)
                    var cached = composerImpl.K()
                    if (stateChanged || cached === androidx.compose.runtime.n.a) {
                        cached = manageState.i()
                        composerImpl.h0(cached)
                    }
                    val flow = cached as StateFlow<*>
                    composerImpl.p(false)
                    // The collected value is read as a nullable ResolvableString, and null means
                    // no text line is emitted.
                    val value = _COROUTINE.a.o(flow, composerImpl, 0).value as ResolvableString?
                    composerImpl.W(-2083998922)
                    val modifier = androidx.compose.ui.p.a
                    // Only a non-null value adds the text, with 16 of padding on one side plus the
                    // padding from u.k(); the W group opened just above is closed after the if on
                    // both paths.
                    if (value != null) {
                        androidx.work.impl.model.f.d(
                            com.google.common.util.concurrent.b.M(value, composerImpl),
                            androidx.compose.foundation.layout.f.t(
                                androidx.compose.foundation.layout.f.y(modifier, 0.0f, 0.0f, 0.0f, 16f, 7),
                                padding,
                            ),
                            composerImpl,
                            0,
                            0,
                        )
                    }
                    composerImpl.p(false)
                    val boxModifier = q0.a(modifier, null, 3)
                    val measurePolicy = androidx.compose.foundation.layout.s.d(androidx.compose.ui.d.a, false)
                    // The node steps run in a fixed order: a0, then k(factory) when S is true or
                    // k0 otherwise, then the measure policy, the locals map, the hash and the
                    // modifier are applied, then the children through manageState.a, and finally
                    // p(true).
                    val hashCode = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = androidx.compose.ui.a.c(composerImpl, boxModifier)
                    val factory = androidx.compose.ui.node.j.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.b.y(composerImpl, measurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.b.y(composerImpl, localMap, androidx.compose.ui.node.j.e)
                    val setKeyHash = androidx.compose.ui.node.j.g
                    // The hash setter runs only when S is true or the value from K differs from
                    // the current hashCode, so an unchanged hash is not written again.
                    if (composerImpl.S || composerImpl.K() != hashCode) {
                        androidx.privacysandbox.ads.adservices.java.internal.a.z(hashCode, composerImpl, hashCode, setKeyHash)
                    }
                    androidx.compose.runtime.b.y(composerImpl, materialized, androidx.compose.ui.node.j.d)
                    manageState.a(composerImpl)
                    composerImpl.p(true)
                }
                Unit
            }
            6 -> {
                (changed as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.u
                composerImpl.W(-67320510)
                val resource = (target as a0).a_3
                // Arrays.copyOf with length 1 passes exactly one format argument: extra entries of
                // resource.a are dropped, and an empty array yields a single null.
                val formatted = com.bumptech.glide.d.V(resource.b, Arrays.copyOf(resource.a, 1), composerImpl)
                // A null result from V becomes the empty string.
                val text = formatted ?: ""
                composerImpl.p(false)
                text
            }
            else -> {
                (changed as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.u
                composerImpl.W(-1785165957)
                val resolvable = target as a1
                val args = resolvable.b
                val id = resolvable.a
                var label: String? = null
                composerImpl.W(-956550707)
                // When args is null, or V returns null, label stays null and the text falls back
                // to W(composerImpl, id), which is called only after the inner group is closed.
                if (args != null) {
                    label = com.bumptech.glide.d.V(id, Arrays.copyOf(args, args.size), composerImpl)
                }
                composerImpl.p(false)
                val text = label ?: com.bumptech.glide.d.W(composerImpl, id)
                // This p(false) closes the outer W(-1785165957) group after the text has been
                // chosen.
                composerImpl.p(false)
                text
            }
        }
    }
}
