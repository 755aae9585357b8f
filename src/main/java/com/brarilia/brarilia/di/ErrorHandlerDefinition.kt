/*
 * Koin definition that returns a BaseErrorHandler, exposed as the ErrorHandler interface.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ErrorHandlerDefinition : Function2<Scope, DefinitionParameters, ErrorHandler> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ErrorHandler {
        // androidContext() needs the Android context to have been supplied when Koin starts;
        // without it, resolution throws.
        return BaseErrorHandler(scope.androidContext())
    }
}
