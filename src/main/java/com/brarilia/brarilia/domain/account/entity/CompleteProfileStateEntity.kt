/*
 * A closed set of three profile-completion cases, so a when expression over them needs no else
 * branch.
 */
package com.brarilia.brarilia.domain.account.entity

sealed class CompleteProfileStateEntity {

    data object All : CompleteProfileStateEntity()
    data object USDOT : CompleteProfileStateEntity()
    data object CarrierName : CompleteProfileStateEntity()
}
