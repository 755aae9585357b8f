// R8 name: the accessor of Koin's ScopeRegistry.rootScopeQualifier (the root scope's qualifier,
// which every definition of a module outside a named scope carries). Java, because Koin keeps the
// property @PublishedApi internal, which Kotlin code outside Koin can't read.
package org.koin.core.registry;

import org.koin.core.qualifier.Qualifier;

public final class a {
    private a() {
    }

    public static Qualifier b() {
        return ScopeRegistry.Companion.getRootScopeQualifier();
    }
}
