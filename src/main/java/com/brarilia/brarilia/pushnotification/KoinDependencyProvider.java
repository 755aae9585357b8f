/*
 * Resolves a dependency from the Koin root scope each time invoke is called, through the
 * extension's Koin instance. Kind 0 yields a SimpleUseCase and any other kind yields an
 * AnalyticsManager.
 */
package com.brarilia.brarilia.pushnotification;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.domain.base.SimpleUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class KoinDependencyProvider implements Function0 {
    public final int kind;
    public final NotificationServiceExtension extension;

    public KoinDependencyProvider(NotificationServiceExtension extension, int i) {
        this.kind = i;
        this.extension = extension;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null qualifier and null parameters resolve the unqualified root-scope
                // definition.
                return extension.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SimpleUseCase.class), null, null);
            // Every kind other than 0 lands here, not only 1.
            default:
                return extension.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
        }
    }
}
