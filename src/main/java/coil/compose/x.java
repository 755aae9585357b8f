/*
 * Draws the content for one image load state inside a scope of type y. Each call reads the current
 * state from the scope, picks a branch by the state's runtime class, and lets an optional lambda
 * draw it. When no lambda handles the state, m.f draws the default content. Both lambdas are fixed
 * at construction.
 */
package coil.compose;

import androidx.compose.runtime.g3;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class x implements Function3 {

    /**
     * Lambda run for states of class e; when null, those states get the default content.
     */
    public final Function4 a;
    /**
     * Lambda run for states of class d; when null, those states get the default content.
     */
    public final Function4 b;

    public x(Function4 loadingContent, Function4 successContent) {
        this.a = loadingContent;
        this.b = successContent;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        y asyncImageScope = (y) receiver;
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) composerObject;
        int changed = ((Number) changedObject).intValue();
        // If none of the bits in 14 are set, the scope's flag is filled in from composer.f: 4 when
        // it returns true, 2 otherwise.
        if ((changed & 14) == 0) changed |= ((androidx.compose.runtime.u) composer).f(asyncImageScope) ? 4 : 2;
        // Set when no slot lambda handled the current state, so the default content is drawn.
        boolean defaultContent;
        // 91 masks bits 0, 1, 3, 4 and 6. The body is bypassed through Q only when those bits
        // equal 18 (bits 1 and 4) and z() returns true. For example, changed 2 gives 2 & 91 = 2,
        // which never bypasses.
        if ((changed & 91) == 18 && ((androidx.compose.runtime.u) composer).z()) {
            ((androidx.compose.runtime.u) composer).Q();
        } else {
            // The state is read afresh on every call, so a new state picks its branch on the next
            // invocation.
            g state = (g) ((g3) ((u) asyncImageScope).b.r).getValue();
            if (state instanceof e) {
                defaultContent = true;
                androidx.compose.runtime.u composer2 = (androidx.compose.runtime.u) composer;
                // Every branch, including the throwing one, opens X with its own key and closes
                // with p(false), so the calls stay paired whether or not a lambda runs.
                composer2.X(1739512213);
                Function4 loadingContent = this.a;
                if (loadingContent != null) {
                    defaultContent = false;
                    // Forwards only the scope bits with 64 added, so changed 6 becomes 6 & 14 | 64
                    // = 70.
                    loadingContent.invoke(asyncImageScope, state, composer, changed & 14 | 64);
                    Unit unit = Unit.INSTANCE;
                }
                composer2.p(false);
            } else if (state instanceof f) {
                // States of class f and c have no lambda, so they always fall through to the
                // default content.
                defaultContent = true;
                androidx.compose.runtime.u composer2 = (androidx.compose.runtime.u) composer;
                composer2.X(1739605461);
                composer2.p(false);
            } else if (state instanceof d) {
                defaultContent = true;
                androidx.compose.runtime.u composer2 = (androidx.compose.runtime.u) composer;
                composer2.X(1739696601);
                Function4 successContent = this.b;
                if (successContent != null) {
                    defaultContent = false;
                    successContent.invoke(asyncImageScope, state, composer, changed & 14 | 64);
                    Unit unit = Unit.INSTANCE;
                }
                composer2.p(false);
            } else if (state instanceof c) {
                defaultContent = true;
                androidx.compose.runtime.u composer2 = (androidx.compose.runtime.u) composer;
                composer2.X(1739782316);
                composer2.p(false);
            } else {
                androidx.compose.runtime.u composer2 = (androidx.compose.runtime.u) composer;
                composer2.X(-82435959);
                composer2.p(false);
                // Reached only when the state is none of e, f, d or c.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // Runs after the branch's group is closed and passes only the scope bits of changed.
            if (defaultContent) m.f(asyncImageScope, null, null, null, null, null, 0.0f, false, composer, changed & 14);
        }
        return Unit.INSTANCE;
    }
}
