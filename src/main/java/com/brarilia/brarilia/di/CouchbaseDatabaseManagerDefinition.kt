package com.brarilia.brarilia.di

import com.co.talvator.CouchbaseDatabaseManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CouchbaseDatabaseManagerDefinition : (Scope, DefinitionParameters) -> CouchbaseDatabaseManager {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CouchbaseDatabaseManager {
        // The fixed name "brarilia-db" makes every caller share one database. Both local data
        // sources receive this same single.
        return CouchbaseDatabaseManager.getInstance("brarilia-db", scope.androidContext())
    }

}
