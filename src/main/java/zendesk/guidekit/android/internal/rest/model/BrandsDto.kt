package zendesk.guidekit.android.internal.rest.model

import kotlinx.serialization.Serializable

/**
 * A collection of brands.
 */
@Serializable
internal data class BrandsDto(
    val brands: List<BrandDto>,
)
