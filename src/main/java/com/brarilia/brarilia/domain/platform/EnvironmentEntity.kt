/*
 * Models the backend environments the app can target, each bundling a domain with Pusher,
 * Amplitude and Stripe credentials. Production and Staging fix their name, while Custom adds an
 * optional label and can be copied onto a new domain. Equality and hashing rest on name and
 * domain, with labels compared only between two Custom instances.
 */
package com.brarilia.brarilia.domain.platform

sealed class EnvironmentEntity(
    val name: String,
    val domain: String,
    val pusherCredentials: PusherCredentials,
    val amplitudeCredentials: AmplitudeCredentials,
    val stripeCredentials: StripeCredentials
) {

    class Production(
        domain: String,
        pusherCredentials: PusherCredentials,
        amplitudeCredentials: AmplitudeCredentials,
        stripeCredentials: StripeCredentials
    ): EnvironmentEntity(
        name = "production",
        domain = domain,
        pusherCredentials = pusherCredentials,
        amplitudeCredentials = amplitudeCredentials,
        stripeCredentials = stripeCredentials
    )

    class Staging(
        domain: String,
        pusherCredentials: PusherCredentials,
        amplitudeCredentials: AmplitudeCredentials,
        stripeCredentials: StripeCredentials
    ): EnvironmentEntity(
        name = "staging",
        domain = domain,
        pusherCredentials = pusherCredentials,
        amplitudeCredentials = amplitudeCredentials,
        stripeCredentials = stripeCredentials
    )

    class Custom(
        domain: String,
        pusherCredentials: PusherCredentials,
        amplitudeCredentials: AmplitudeCredentials,
        stripeCredentials: StripeCredentials,
        val label: String? = null
    ): EnvironmentEntity(
        name = "custom",
        domain = domain,
        pusherCredentials = pusherCredentials,
        amplitudeCredentials = amplitudeCredentials,
        stripeCredentials = stripeCredentials
    ) {
        /**
         * Keeps this instance's credentials but replaces domain and label; since label defaults to
         * null, omitting it drops the current label.
         */
        fun copyFrom(
            domain: String,
            label: String? = null
        ) = Custom(
            domain = domain,
            pusherCredentials = pusherCredentials,
            amplitudeCredentials = amplitudeCredentials,
            stripeCredentials = stripeCredentials,
            label = label
        )
    }

    fun canSetCustomDomain() = this is Custom

    /**
     * Prefixes the domain with the protocol constant, so a domain that already holds a scheme
     * would get it twice.
     */
    fun host(): String = "$NETWORK_PROTOCOL$domain"

    fun isProduction() = this is Production

    override fun equals(other: Any?) =
        (other as? EnvironmentEntity)?.let {
            // If either side is not Custom, the label check yields null and falls back to true,
            // leaving name and domain to decide.
            name == it.name &&
                    domain == it.domain &&
                    (this as? Custom)?.let { thisCustom ->
                        (other as? Custom)?.let { otherCustom ->
                            thisCustom.label == otherCustom.label
                        }
                    } ?: true
        }
            ?: false

    /**
     * Leaves out the label, so equal objects still hash alike, since equality always needs
     * matching name and domain.
     */
    override fun hashCode(): Int =
        31 * name.hashCode() + domain.hashCode()

}

private const val NETWORK_PROTOCOL: String = "https://"
