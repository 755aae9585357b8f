/*
 * Compose content for LocationComposeDialogFragment, written as a two-argument function of a
 * Composer and its changed flags. Code 0 wraps the content in MdsTheme and uses a second instance
 * with code 1 as the inner composable, so the theme is in place before the onboarding screen
 * draws. Any other code renders OnboardingScreen with two remembered ExplainerEventHandler
 * callbacks, built with codes 0 and 1.
 */
package com.brarilia.brarilia.location.dialog;

import com.brarilia.brarilia.compose.theme.MdsTheme;
import com.brarilia.brarilia.location.ui.OnboardingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of LocationComposeDialogFragment.
 */
public final class LocationDialogContent implements Function2 {

    /**
     * Selects which composable invoke() renders.
     */
    public final int type;

    public final LocationComposeDialogFragment viewModel;

    public LocationDialogContent(LocationComposeDialogFragment locationComposeDialogFragment, int i) {
        this.type = i;
        this.viewModel = locationComposeDialogFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int type = this.type;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (type) {
            case 0: {
                // Only the low two bits of changed are read: 6 & 3 = 2 makes shouldCompose false,
                // which lets the composer skip, while 5 & 3 = 1 keeps it true.
                boolean shouldCompose = (changed & 3) != 2;
                int forceBit = changed & 1;
                androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, forceBit)) {
                    // The inner lambda is the code-1 instance of this class, so the themed content
                    // is the onboarding screen rendered by the default branch.
                    MdsTheme.ProvideTheme(false,
                            (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.p.d(1796055772, new LocationDialogContent(this.viewModel, 1), composerImpl),
                            composerImpl, 48);
                } else {
                    // Skipping leaves the previous composition of this group in place.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldCompose = (changed & 3) != 2;
                int forceBit = changed & 1;
                androidx.compose.runtime.Composer composer2 = composer;
                if (composer2.shouldExecute(shouldCompose, forceBit)) {
                    LocationComposeDialogFragment viewModel = this.viewModel;
                    // Callbacks are remembered and only rebuilt when the fragment instance changes.
                    boolean fragmentChanged = composer2.changedInstance(viewModel);
                    // rememberedValue returns this slot's stored handler, or the Empty sentinel on
                    // first composition; in that case, or when the fragment instance changed, a
                    // new handler is made and stored.
                    Object obj = composer2.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (fragmentChanged || obj == empty) {
                        obj = new ExplainerEventHandler(viewModel, 0);
                        composer2.updateRememberedValue(obj);
                    }
                    Function1 function1 = (Function1) obj;
                    // The second slot repeats the check for the code-1 handler. Slots are read in
                    // this order on every pass, so reordering these reads or skipping one of them
                    // conditionally would mismatch the remembered values.
                    boolean fragmentChanged2 = composer2.changedInstance(viewModel);
                    Object obj2 = composer2.rememberedValue();
                    if (fragmentChanged2 || obj2 == empty) {
                        obj2 = new ExplainerEventHandler(viewModel, 1);
                        composer2.updateRememberedValue(obj2);
                    }
                    // The code-0 handler is OnboardingScreen's first callback and the code-1
                    // handler its second.
                    OnboardingScreenKt.OnboardingScreen(function1, (Function1) obj2, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
