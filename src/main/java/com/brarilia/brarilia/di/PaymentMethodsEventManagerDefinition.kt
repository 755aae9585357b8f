/*
 * Provides PaymentMethodsEventManager to Koin without resolving anything from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.pusher.PaymentMethodsEventManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentMethodsEventManagerDefinition :
    Function2<Scope, DefinitionParameters, PaymentMethodsEventManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentMethodsEventManager {
        // Both constructor arguments are fixed literals, and scope and parameters are unused, so
        // every invoke builds an identical new instance.
        return PaymentMethodsEventManager("us3", "YOUR_PUSHER_APP_KEY")
    }
}
