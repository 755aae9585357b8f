/*
 * Koin definition function that builds a DefaultSystemRepository on a SharedPreferences instance
 * looked up by name from the scope. The definition parameters are ignored.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.preferences.SharedPreferences
import com.brarilia.brarilia.data.system.DefaultSystemRepository
import com.brarilia.brarilia.domain.system.SystemRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SystemRepositoryDefinition : (Scope, DefinitionParameters) -> SystemRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SystemRepository {
        // The named qualifier must match the name under which a SharedPreferences definition was
        // registered, or Koin throws on lookup.
        val preferences = scope.get<SharedPreferences>(
            named(preferencesKey)
        )

        return DefaultSystemRepository(preferences)
    }

    /**
     * This constant is the qualifier name passed to named() above.
     */
    private const val preferencesKey = "system_preferences"
}
