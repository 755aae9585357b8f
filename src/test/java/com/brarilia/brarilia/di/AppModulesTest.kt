package com.brarilia.brarilia.di

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The graph that the start loads: no definition twice, and every definition it declares builds. */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheGraphBuilds() {
        // The graph that BrariliaApplication started
        val koin = GlobalContext.get()

        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val failing = definitions.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier, null) }
                .exceptionOrNull()?.let { "${definition.primaryType.simpleName} ${definition.qualifier ?: ""}: ${rootCause(it)}" }
        }
        assertEquals(emptyList<String>(), failing)
    }

    private fun rootCause(error: Throwable): Throwable = error.cause?.takeIf { it !== error }?.let(::rootCause) ?: error
}
