/*
 * Wraps the content resolver of the Koin Android context in a ContactsContentResolver.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.contacts.datasource.local.ContactsContentResolver
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactsContentResolverFactory :
    (Scope, DefinitionParameters) -> ContactsContentResolver {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactsContentResolver {
        // androidContext() only resolves when Koin was started with an Android context; otherwise
        // this definition throws.
        return ContactsContentResolver(
            contentResolver = scope.androidContext().contentResolver
        )
    }
}
