/*
 * Exposes the Koin module built from presentationModuleDefinition's declarations.
 */
package com.brarilia.brarilia.di

import org.koin.core.module.Module
import org.koin.dsl.module

val presentationModule : Module = module(moduleDeclaration = presentationModuleDefinition)
