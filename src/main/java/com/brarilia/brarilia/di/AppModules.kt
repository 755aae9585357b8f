package com.brarilia.brarilia.di

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.ModuleDeclaration

/**
 * The graph that the start loads (BrariliaApplication.onKoinStartup): the data layer, the use
 * cases and the presentation layer with the app's services, one module each, no type and
 * qualifier declared twice.
 */
val appModules: List<Module>
    get() = listOf(module, analyticsModule, presentationModule)

/** The data layer: data sources, repositories, preference stores and the network client. */
object AppModule {
    fun configure(module: Module) = module.includes(com.brarilia.brarilia.di.module)
}

/** The use cases, each a factory. */
object UseCaseModule {
    fun configure(module: Module) = declareUseCases(module)
}

/** The view models and the app-wide services that the screens and the Application inject. */
object DefinitionModule {
    fun configure(module: Module) = module.includes(appModule)
}

val presentationModuleDefinition: ModuleDeclaration = { DefinitionModule.configure(this) }

/**
 * A body of the merged definition dispatchers (KoinDefinition, KoinViewModelFactory, ...), which
 * return Any, typed as the definition that registers it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> body(dispatcher: (Scope, ParametersHolder) -> Any?): Definition<T> = { dispatcher(this, it) as T }
