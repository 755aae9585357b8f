/*
 * Three network standings: in network, out of network, or needing review.
 */
package com.brarilia.brarilia.domain.checkout.entity

enum class NetworkStatus {
    IN_NETWORK,

    OUT_OF_NETWORK,

    REQUIRES_REVIEW
}
