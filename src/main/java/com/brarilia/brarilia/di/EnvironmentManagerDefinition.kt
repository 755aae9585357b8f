/*
 * Tells Koin how to build EnvironmentManager from the Android context supplied at container
 * startup.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.EnvironmentManager

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

object EnvironmentManagerDefinition {
    val definition: Definition<EnvironmentManager>
        get() = {
            EnvironmentManager(androidContext())
        }
}
