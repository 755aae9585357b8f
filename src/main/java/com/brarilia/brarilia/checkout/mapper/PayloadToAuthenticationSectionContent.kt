/*
 * Maps an experiment Result into AuthenticationSectionContent by parsing the variant's JSON
 * payload with Gson and tagging the result with the variant key. A missing variant, a blank
 * payload or any parse exception yields a default built from context instead.
 */
package com.brarilia.brarilia.checkout.mapper

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.AuthenticationSectionContent
import com.brarilia.brarilia.domain.experiments.entity.ExperimentVariant

class PayloadToAuthenticationSectionContent(context: Context) :
    Mapper<Result<ExperimentVariant>, AuthenticationSectionContent> {

    /**
     * Built on the first fallback only, then reused as the same object by later mapFrom calls on
     * this instance.
     */
    private val fallbackContent: Lazy<AuthenticationSectionContent> = lazy {
        AuthenticationSectionContent.defaultAuthenticationSectionContent(context)
    }

    override fun mapFrom(obj: Result<ExperimentVariant>): AuthenticationSectionContent {
        val variant = obj.dataOrNull
        val payload = variant?.payload

        return if (variant == null || payload.isNullOrBlank()) {
            fallbackContent.value
        } else {
            try {
                val content: AuthenticationSectionContent = Gson().fromJson(
                    payload,
                    object : TypeToken<AuthenticationSectionContent>() {}.type
                )
                // Only parsed content gets the variant key; the fallback keeps whatever
                // variantName its default has.
                content.variantName = variant.key
                content
            } catch (e: Exception) {
                // Any exception, not only malformed JSON, falls back to the default.
                fallbackContent.value
            }
        }
    }
}
