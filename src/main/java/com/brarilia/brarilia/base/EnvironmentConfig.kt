package com.brarilia.brarilia.base

import com.brarilia.brarilia.domain.platform.AmplitudeCredentials
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.domain.platform.PusherCredentials
import com.brarilia.brarilia.domain.platform.StripeCredentials

/**
 * The environments that EnvironmentManagerImpl offers (production and staging for their own
 * packages, the custom one for every other build): each one's backend domain (host[:port], no
 * scheme) and its Pusher, Amplitude and Stripe keys. The keys are placeholders, like the tree's other keys.
 *
 * The custom environment's domain is a setting: the system property [CUSTOM_DOMAIN_PROPERTY]
 * (the stand-in backend sets it when it starts); without it, custom points at staging.
 */
object EnvironmentConfig {

    const val CUSTOM_DOMAIN_PROPERTY = "brarilia.custom.domain"

    private const val PRODUCTION_DOMAIN = "api.fuelapp.example"
    private const val STAGING_DOMAIN = "staging.api.fuelapp.example"

    private val pusherCredentials = PusherCredentials(apiKey = "YOUR_PUSHER_APP_KEY", cluster = "us3")

    val PRODUCTION = EnvironmentEntity.Production(
        domain = PRODUCTION_DOMAIN,
        pusherCredentials = pusherCredentials,
        amplitudeCredentials = AmplitudeCredentials("<AMPLITUDE_API_KEY>", "<AMPLITUDE_EXPERIMENTS_CLIENT_ID>"),
        stripeCredentials = StripeCredentials("<STRIPE_PUBLISHABLE_KEY>")
    )

    private val stagingAmplitude =
        AmplitudeCredentials("<AMPLITUDE_STAGING_API_KEY>", "<AMPLITUDE_STAGING_EXPERIMENTS_CLIENT_ID>")
    private val stagingStripe = StripeCredentials("<STRIPE_TEST_PUBLISHABLE_KEY>")

    val STAGING = EnvironmentEntity.Staging(
        domain = STAGING_DOMAIN,
        pusherCredentials = pusherCredentials,
        amplitudeCredentials = stagingAmplitude,
        stripeCredentials = stagingStripe
    )

    /** Read on each use, so a domain set after start-up counts. */
    val CUSTOM: EnvironmentEntity.Custom
        get() = EnvironmentEntity.Custom(
            domain = System.getProperty(CUSTOM_DOMAIN_PROPERTY) ?: STAGING_DOMAIN,
            pusherCredentials = pusherCredentials,
            amplitudeCredentials = stagingAmplitude,
            stripeCredentials = stagingStripe
        )
}
