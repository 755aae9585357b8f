/*
 * Holds an application's card details, each field but shipmentSelection mapped to a snake_case
 * JSON key, and replaces the address in one call.
 */
package com.brarilia.brarilia.domain.msa.model

import com.google.gson.annotations.SerializedName

data class MsaCardModel(
  @SerializedName(value = "card_line_1")
  var cardLine1: String? = null,
  @SerializedName(value = "card_line_2")
  var cardLine2: String? = null,
  @SerializedName(value = "first_name")
  var firstName: String? = null,
  @SerializedName(value = "last_name")
  var lastName: String? = null,
  @SerializedName(value = "phone_number")
  var phoneNumber: String? = null,
  @SerializedName(value = "address_line_1")
  var addressLine1: String? = null,
  @SerializedName(value = "address_line_2")
  var addressLine2: String? = null,
  @SerializedName(value = "city")
  var city: String? = null,
  @SerializedName(value = "postal_code")
  var postalCode: String? = null,
  @SerializedName(value = "state")
  var state: String? = null,
  @SerializedName(value = "auto_pay")
  var autoPay: Boolean? = null,
  var shipmentSelection: ShipmentOption? = null
) {
  /**
   * Overwrites all six address and shipment fields, nulls included, so callers must pass current
   * values for any they keep; names, phone, card lines and autoPay stay untouched.
   */
  fun updateAddress(
    addressLine1: String?,
    addressLine2: String?,
    city: String?,
    state: String?,
    postalCode: String?,
    shipmentSelection: ShipmentOption?
  ) {
    this.addressLine1 = addressLine1
    this.addressLine2 = addressLine2
    this.city = city
    this.postalCode = postalCode
    this.state = state
    this.shipmentSelection = shipmentSelection
  }
}
