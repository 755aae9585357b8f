package com.brarilia.brarilia.domain.account.entity

/**
 * Permission scope strings for ACH purchase and transfer, private to this file.
 */
private const val ACH_PURCHASE_PERMISSION = "v1:payment_methods:create_ach_for_purchase"
private const val ACH_TRANSFER_PERMISSION = "v1:payment_methods:create_ach_for_transfer"
