/*
 * Opens the encrypted preferences store named "promotions", taking the context from the Koin
 * scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.preferences.EncryptedSharedPreferences
import com.brarilia.brarilia.data.preferences.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PromotionsPreferencesFactory :
    (Scope, DefinitionParameters) -> SharedPreferences {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        // The context is resolved by type from the scope, so a context definition must exist
        // there.
        return EncryptedSharedPreferences(context = scope.get(), name = "promotions")
    }
}
