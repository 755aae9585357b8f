/*
 * Gives Koin a recipe for DefaultResourcesManager, built on the Android context registered when
 * the container starts.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.DefaultResourcesManager

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

object DefaultResourcesManagerDefinition {
    val definition: Definition<DefaultResourcesManager>
        get() = {
            DefaultResourcesManager(androidContext())
        }
}
