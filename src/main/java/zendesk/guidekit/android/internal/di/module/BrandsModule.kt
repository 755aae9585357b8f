/*
 * Builds the brands REST client by having the supplied Retrofit instance create an implementation
 * of BrandsApi.
 */
package zendesk.guidekit.android.internal.di.module

import retrofit2.Retrofit
import zendesk.guidekit.android.internal.di.GuideKitScope
import zendesk.guidekit.android.internal.rest.BrandsApi

/**
 * Module that provides the GuideKit brands API.
 */
internal class BrandsModule {

    @GuideKitScope
    fun providesBrandsApi(retrofit: Retrofit): BrandsApi {
        // The implementation uses the base URL and converters already configured on this Retrofit
        // instance.
        return retrofit.create(BrandsApi::class.java)
    }
}
