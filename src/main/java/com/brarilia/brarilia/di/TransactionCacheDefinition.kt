/*
 * Supplies a Cache of TransactionEntity values keyed by String, backed by a MemoryCache that needs
 * nothing from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.base.Cache
import com.brarilia.brarilia.data.base.MemoryCache
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TransactionCacheDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, Cache<String, TransactionEntity>> {
    override fun invoke(
        `$this$single`: Scope,
        it: @ParameterName(name = "it") DefinitionParameters,
    ): Cache<String, TransactionEntity> {
        // Each invoke returns a new, empty cache, so whether entries are shared depends on how the
        // definition is registered.
        return MemoryCache()
    }
}
