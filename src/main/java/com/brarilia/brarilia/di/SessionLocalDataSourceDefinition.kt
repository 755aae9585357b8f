/*
 * Builds the session local source on encrypted preferences fetched under the qualifier named
 * user_preferences, wrapped in an EncryptedSharedPreferencesManager.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.preferences.EncryptedSharedPreferences
import com.brarilia.brarilia.data.preferences.EncryptedSharedPreferencesManager
import com.brarilia.brarilia.data.session.datasource.local.DefaultSessionLocalDataSource
import com.brarilia.brarilia.data.session.datasource.local.SessionLocalDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SessionLocalDataSourceDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, SessionLocalDataSource> {
    override fun invoke(
        `$this$single`: Scope,
        it: @ParameterName(name = "it") DefinitionParameters
    ): SessionLocalDataSource {
        // The manager is constructed on each invoke rather than resolved from Koin, and the lookup
        // matches only an EncryptedSharedPreferences definition registered under that exact name;
        // an unqualified one will not satisfy it.
        return DefaultSessionLocalDataSource(
            EncryptedSharedPreferencesManager(
                `$this$single`.get<EncryptedSharedPreferences>(named("user_preferences"))
            )
        )
    }
}
