/*
 * Holds a rewards amount together with a cents-per-gallon value.
 */
package com.brarilia.brarilia.referral.model

class RewardsInfo(
        val earns: Int,
        val centsPerGallons: Int
)
