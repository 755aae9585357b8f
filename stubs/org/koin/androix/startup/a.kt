// Stand-in for koin-androidx-startup's KoinStartup (io.insert-koin:koin-androidx-startup, which no
// registry serves), by the R8 name `a` that the app's Application implements: the application gives
// the Koin declaration that KoinInitializer starts Koin with.
package org.koin.androix.startup

import org.koin.dsl.KoinAppDeclaration

interface a {
    fun onKoinStartup(): KoinAppDeclaration
}
