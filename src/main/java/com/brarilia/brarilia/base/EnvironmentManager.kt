package com.brarilia.brarilia.base

import android.content.Context
import com.brarilia.brarilia.domain.platform.EnvironmentEntity

class EnvironmentManager(private val context: Context){

    val environment: EnvironmentEntity
        get() {
            // Any package name other than the two listed maps to Development.
            return when (context.applicationInfo.packageName) {
                "com.brarilia.brarilia" -> EnvironmentEntity.Production
                "com.brarilia.brarilia.staging" -> EnvironmentEntity.Staging
                else -> EnvironmentEntity.Development
            }
        }

}
