/*
 * Turns a feature flag entity into its display model. The key is kept as the name, and a null or
 * blank value is replaced by the localized R.string.title_none text, which is why the mapper holds
 * a Context.
 */
package com.brarilia.brarilia.admintools.viewmodel.mapper

import android.content.Context
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.viewmodel.model.FeatureFlagUiModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.featureflag.entity.FeatureFlagEntity

class FeatureFlagUiMapper(
    val context: Context
) : Mapper<FeatureFlagEntity, FeatureFlagUiModel> {

    fun toFeatureFlagUiModel(obj: FeatureFlagEntity): FeatureFlagUiModel {
        val name = obj.key
        var value = obj.value
        // A value of only spaces counts as blank here and shows as the "none" string. Any other
        // value is shown unchanged.
        if (value.isNullOrBlank()) {
            value = context.getString(R.string.title_none)
        }
        return FeatureFlagUiModel(
            name = name,
            variantName = value,
            entity = obj
        )
    }

    override fun mapFrom(obj: FeatureFlagEntity): FeatureFlagUiModel = toFeatureFlagUiModel(obj)

}
