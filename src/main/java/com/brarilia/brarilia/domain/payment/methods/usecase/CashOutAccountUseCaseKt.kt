/*
 * File-private string constants naming the two transfer types, ach and wire.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

private const val TYPE_ACH = "ach"

private const val TYPE_WIRE = "wire"
