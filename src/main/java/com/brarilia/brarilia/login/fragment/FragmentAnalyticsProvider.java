/*
 * Lazily supplies an object tied to a SignInFragment: type 0 makes invoke resolve AnalyticsManager
 * from the fragment's Koin scope, and any other type returns the fragment itself.
 */
package com.brarilia.brarilia.login.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class FragmentAnalyticsProvider implements Function0 {

        public final SignInFragment fragment;
        public final int type;

        public FragmentAnalyticsProvider(SignInFragment signInFragment, int i) {
            this.type = i;
            this.fragment = signInFragment;
        }

        @Override
        public final Object invoke() {
            // The choice is re-evaluated on every invoke, so a type-0 provider repeats the scope
            // lookup each time.
            switch (type) {
                case 0: {
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
                }
                default: {
                    return fragment;
                }
            }
        }
    }
