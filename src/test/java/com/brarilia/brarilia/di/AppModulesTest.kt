package com.brarilia.brarilia.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The graph that the start loads: no definition twice, and every definition it declares builds. */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheGraphBuilds() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // What BrariliaApplication does first (it is not in the build yet): error reports to Rollbar.
        com.rollbar.android.a.g(application, "development")
        val koin = startKoin {
            androidContext(application)
            allowOverride(false)
            modules(appModules)
        }.koin

        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val failing = definitions.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier, null) }
                .exceptionOrNull()?.let { "${definition.primaryType.simpleName} ${definition.qualifier ?: ""}: ${rootCause(it)}" }
        }
        assertEquals(emptyList<String>(), failing)
    }

    private fun rootCause(error: Throwable): Throwable = error.cause?.takeIf { it !== error }?.let(::rootCause) ?: error
}
