package com.brarilia.brarilia.base

import android.content.Context
import com.brarilia.brarilia.domain.platform.EnvironmentEntity

class EnvironmentManager(private val context: Context){

    val environment: EnvironmentEntity
        get() {
            // Any package name other than the two listed maps to the custom (development) one.
            return when (context.applicationInfo.packageName) {
                "com.brarilia.brarilia" -> EnvironmentConfig.PRODUCTION
                "com.brarilia.brarilia.staging" -> EnvironmentConfig.STAGING
                else -> EnvironmentConfig.CUSTOM
            }
        }

}
