package com.brarilia.brarilia.base

import com.brarilia.brarilia.domain.platform.AmplitudeCredentials
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.domain.platform.PusherCredentials
import com.brarilia.brarilia.domain.platform.StripeCredentials

/**
 * The environments that EnvironmentManagerImpl offers: production and staging for their own
 * packages, and the custom one for every other build (its domain can be changed in the admin
 * tools).
 */
object EnvironmentConfig {

    val PRODUCTION = EnvironmentEntity.Production(
        domain = "api.brarilia.com",
        pusherCredentials = PusherCredentials("Production pusher api key", "us2"),
        amplitudeCredentials = AmplitudeCredentials("Production amplitude api key", "Production experiments client id"),
        stripeCredentials = StripeCredentials("Production stripe publishable key"),
    )

    val STAGING = EnvironmentEntity.Staging(
        domain = "staging.api.brarilia.com",
        pusherCredentials = PusherCredentials("Staging pusher api key", "us2"),
        amplitudeCredentials = AmplitudeCredentials("Staging amplitude api key", "Staging experiments client id"),
        stripeCredentials = StripeCredentials("Staging stripe publishable key"),
    )

    val CUSTOM = EnvironmentEntity.Custom(
        domain = "localhost",
        pusherCredentials = STAGING.pusherCredentials,
        amplitudeCredentials = STAGING.amplitudeCredentials,
        stripeCredentials = STAGING.stripeCredentials,
        label = "Custom",
    )
}
