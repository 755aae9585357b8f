/*
 * Turns an environment entity into its display model. It capitalises the first letter of the name
 * and, for a custom environment with a non-blank label, appends that label in parentheses. The
 * extension function and mapFrom both delegate to the same method.
 */
package com.brarilia.brarilia.admintools.viewmodel.mapper

import com.brarilia.brarilia.admintools.viewmodel.model.EnvironmentUiModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import java.util.Locale

object EnvironmentUiMapper : Mapper<EnvironmentEntity, EnvironmentUiModel> {

    fun toEnvironmentUiModel(obj: EnvironmentEntity): EnvironmentUiModel {
        var name = obj.name
        if (name.isNotEmpty()) {
            // Only a lowercase first character changes, for example "staging" becomes "Staging".
            // Locale.US keeps the result the same on every device locale.
            name = name[0].let { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() } +
                    name.substring(1)
        }
        // Non-custom environments, and custom ones with a null label, get an empty label.
        val label = when(obj) {
            is EnvironmentEntity.Custom -> obj.label ?: ""
            else -> ""
        }
        // A custom "dev" labelled "qa1" gives entireName "Dev (qa1)". A blank label such as " " is
        // kept in label but not appended.
        return EnvironmentUiModel(
            name = name,
            entireName = name + if (label.isNotBlank()) " ($label)" else "",
            label = label,
            entity = obj
        )
    }

    override fun mapFrom(obj: EnvironmentEntity): EnvironmentUiModel = toEnvironmentUiModel(obj)

}

fun EnvironmentEntity.toEnvironmentUiModel(): EnvironmentUiModel = EnvironmentUiMapper.toEnvironmentUiModel(this)
