/*
 * Cases 0 and 1 both return case 2's answer for the same source, or false when the source is null;
 * case 2 checks whether b_3 equals the text in the layout input held in a_3's state value.
 */
package androidx.compose.foundation.text

import androidx.compose.runtime.g3
import kotlin.jvm.functions.Function0

class m(@JvmField val b: e2?, @JvmField val a: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (a) {
        0 -> {
            val source = b
            if (source != null) m(source, 2).invoke() as Boolean else false
        }
        1 -> {
            val source = b
            if (source != null) m(source, 2).invoke() as Boolean else false
        }
        else -> {
            val source1 = b!!
            val annotatedString = source1.b_3
            val textLayoutResult = (source1.a_3 as g3<*>).value as androidx.compose.ui.text.o0?
            val layoutInput = textLayoutResult?.a_3
            val layoutText = layoutInput?.a_3
            annotatedString == layoutText
        }
    }
}
