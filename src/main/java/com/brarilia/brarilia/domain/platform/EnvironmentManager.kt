package com.brarilia.brarilia.domain.platform

/**
 * isDevelopmentBuild follows defaultEnvironment, not the selected one, so choosing another
 * environment at runtime leaves it unchanged.
 */
interface EnvironmentManager {

    /**
     * Whether the current build is debuggable.
     */
    val isDebuggable: Boolean

    /**
     * The default environment for the current build.
     */
    val defaultEnvironment: EnvironmentEntity

    /**
     * The [EnvironmentEntity] that is currently in use: the selected one if any, otherwise [defaultEnvironment].
     */
    suspend fun getCurrentEnvironment(): EnvironmentEntity =
        getSelectedEnvironment() ?: defaultEnvironment

    /**
     * The selected [EnvironmentEntity], or null if none has been selected.
     */
    suspend fun getSelectedEnvironment(): EnvironmentEntity?

    val isProduction: Boolean

    /**
     * Whether the default environment is a custom one.
     */
    val isDevelopmentBuild: Boolean
        get() = defaultEnvironment is EnvironmentEntity.Custom

    /**
     * Returns all the environments that can be selected.
     */
    suspend fun getAvailableEnvironments(): List<EnvironmentEntity>
}
