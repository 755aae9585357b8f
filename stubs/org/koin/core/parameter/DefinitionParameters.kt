// Koin 2's DefinitionParameters, which Koin 3 renamed ParametersHolder; the build is on Koin 4.
package org.koin.core.parameter

typealias DefinitionParameters = ParametersHolder
