/*
 * Supplies the SharedPreferences binding as an EncryptedSharedPreferences opened with the Android
 * Context from the scope and the name user_session.
 */
package com.brarilia.brarilia.di

import android.content.Context

import com.brarilia.brarilia.data.preferences.EncryptedSharedPreferences
import com.brarilia.brarilia.data.preferences.SharedPreferences

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserSessionPreferencesDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, SharedPreferences> {
    override fun invoke(
        `$this$single`: Scope,
        it: @ParameterName(name = "it") DefinitionParameters
    ): SharedPreferences {
        // Requires a Context in the scope; the declared return type hides the encrypted subtype
        // behind SharedPreferences.
        return EncryptedSharedPreferences(`$this$single`.get<Context>(), "user_session")
    }
}
