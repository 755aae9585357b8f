/*
 * Picks the build's environment from the installed package name and lists the environments a user
 * can choose from. Any saved choice is read through SessionRepository. isProduction derives from
 * defaultEnvironment, so both are recomputed from the package name on every read.
 */
package com.brarilia.brarilia.base

import android.content.Context
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class EnvironmentManagerImpl(
    val context: Context,
    val sessionRepository: SessionRepository,
) : EnvironmentManager {

    /**
     * This is false in every build, whatever the package or environment.
     */
    override val isDebuggable: Boolean
        get() = false

    override val isProduction: Boolean
        get() = defaultEnvironment is EnvironmentEntity.Production

    /**
     * Only an exact match counts: any other package name, including other suffixes, maps to
     * CUSTOM.
     */
    override val defaultEnvironment: EnvironmentEntity
        get() {
            val packageName = context.applicationInfo.packageName
            return when (packageName) {
                PRODUCTION_PACKAGE -> EnvironmentConfig.PRODUCTION
                STAGING_PACKAGE -> EnvironmentConfig.STAGING
                else -> EnvironmentConfig.CUSTOM
            }
        }

    /**
     * The third entry is the saved Custom entity when the stored selection is Custom, and the
     * default CUSTOM otherwise. A saved Production or Staging choice leaves the list unchanged.
     * The list always has these three entries in this order.
     */
    override suspend fun getAvailableEnvironments(): List<EnvironmentEntity> {
        val customEnvironment = getSelectedEnvironment() as? EnvironmentEntity.Custom
            ?: EnvironmentConfig.CUSTOM
        return listOf(
            EnvironmentConfig.PRODUCTION,
            EnvironmentConfig.STAGING,
            customEnvironment,
        )
    }

    override suspend fun getSelectedEnvironment(): EnvironmentEntity? {
        return sessionRepository.getSelectedEnvironment().getDataOrNull()
    }

    companion object {
        private const val PRODUCTION_PACKAGE = "com.brarilia.brarilia"
        private const val STAGING_PACKAGE = "com.brarilia.brarilia.staging"
    }
}

/** EnvironmentManagerImpl under the name the Application and checkout inject it by. */
typealias EnvironmentProvider = EnvironmentManagerImpl
