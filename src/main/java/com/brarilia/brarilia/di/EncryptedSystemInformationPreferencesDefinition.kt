/*
 * Koin definition function that builds an EncryptedSharedPreferences instance from the Context
 * resolved in the given scope. The definition parameters are not read, so every call yields an
 * instance configured only by the fixed key below.
 */
package com.brarilia.brarilia.di

import android.content.Context
import com.brarilia.brarilia.data.preferences.EncryptedSharedPreferences
import com.brarilia.brarilia.data.preferences.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EncryptedSystemInformationPreferencesDefinition :
    (Scope, DefinitionParameters) -> SharedPreferences {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        val context = scope.get<Context>()
        return EncryptedSharedPreferences(context, preferencesKey)
    }

    /**
     * Passed to EncryptedSharedPreferences as its key argument on every invoke. Changing it makes
     * the instance use a different key.
     */
    private const val preferencesKey = "system_information"
}
