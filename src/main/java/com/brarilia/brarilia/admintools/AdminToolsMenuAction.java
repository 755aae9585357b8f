/*
 * Runs one admin tools menu choice against the given activity. Index 0 dismisses any current
 * snackbar and then shows the environment selector dialog. Every other index starts the sign-in
 * screen built by SignInIntentFactory. Returning Unit lets the action be passed anywhere a
 * no-argument Kotlin function is expected.
 */
package com.brarilia.brarilia.admintools;

import com.brarilia.brarilia.admintools.fragment.EnvironmentSelectorDialog;
import com.brarilia.brarilia.login.SignInIntentFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdminToolsMenuAction implements Function0<Unit> {

    // Action index that shows the environment selector; any other index opens sign-in
    private static final int ACTION_SHOW_ENVIRONMENT_SELECTION = 0;

    /**
     * Activity whose snackbar, fragment manager and startActivity are used when the action runs.
     */
    public final AdminToolsActivity activity;
    /**
     * Menu index; only 0 is special-cased, and every other value, including negative ones, falls
     * to sign-in.
     */
    public final int action;

    public AdminToolsMenuAction(AdminToolsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {

        switch(action) {

            case ACTION_SHOW_ENVIRONMENT_SELECTION:

                // The snackbar field can be null, so it is checked before calling dismiss.
                if (activity.snackbar != null) {
                    activity.snackbar.dismiss();
                }

                // The tag string lets the fragment manager look this dialog up again by name.
                new EnvironmentSelectorDialog()
                        .show(activity.getSupportFragmentManager(), "EnvironmentSelectorDialog");

                break;

            default:

                activity.startActivity(new SignInIntentFactory().createSignInIntent(activity));

                break;
        }

        return Unit.INSTANCE;
    }
}
