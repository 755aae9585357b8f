/*
 * Holds an environment's display texts together with the entity they were built from.
 */
package com.brarilia.brarilia.admintools.viewmodel.model

import com.brarilia.brarilia.domain.platform.EnvironmentEntity

data class EnvironmentUiModel(
    val name: String,
    val entireName: String,
    val label: String,
    val entity: EnvironmentEntity
)
