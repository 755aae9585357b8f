/*
 * Compose content for a NavigationEducationalFragment, split into two lambdas chosen by classId.
 * Id 0 calls MdsTheme.Theme with false and a new id 1 instance as its content, which nests the
 * screen inside the theme. Any other id draws ChooseDestinationScreen and hands it a remembered
 * EducationalCallback with id 1, which posts the education result to the parent fragment manager.
 */
package com.brarilia.brarilia.turnbyturnnavigation.fragment;

import com.brarilia.brarilia.compose.theme.MdsTheme;
import com.brarilia.brarilia.turnbyturnnavigation.ui.TurnByTurnScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable content of the educational fragment: theme wrapper (0) or the screen itself. */
public final class EducationComposable implements Function2 {
    public final int classId;
    public final NavigationEducationalFragment fragment;

    public EducationComposable(NavigationEducationalFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int classId = this.classId;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int changed = (Integer) o2;
        switch (classId) {
            case 0:
                {
                    // dirty is false only when the low two bits of changed are exactly 2, so
                    // changed 2 gives false while 0 or 1 gives true; shouldExecute takes it
                    // together with bit 0 to decide whether this body runs.
                    boolean dirty = (changed & 3) != 2;
                    int lowBit = changed & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(dirty, lowBit)) {
                        MdsTheme.INSTANCE.Theme(false,
                                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.p.d(1833611732, new EducationComposable(this.fragment, 1), composerImpl), composerImpl, 48);
                    } else {
                        // Skipping leaves the previously composed content in place instead of
                        // re-running the body.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same skip test as the theme branch, applied to the screen content.
                    boolean dirty = (changed & 3) != 2;
                    int lowBit = changed & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(dirty, lowBit)) {
                        NavigationEducationalFragment fragment = this.fragment;
                        // The callback is cached in the composition and rebuilt only when the
                        // fragment instance changes or nothing has been remembered yet, so
                        // recomposition does not allocate a new callback each time.
                        boolean changedInstance = composerImpl.changedInstance(fragment);
                        Object callback = composerImpl.rememberedValue();
                        if (changedInstance || callback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            callback = new EducationalCallback(fragment, 1);
                            composerImpl.updateRememberedValue(callback);
                        }
                        TurnByTurnScreenKt.ChooseDestinationScreen((Function0) callback, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
