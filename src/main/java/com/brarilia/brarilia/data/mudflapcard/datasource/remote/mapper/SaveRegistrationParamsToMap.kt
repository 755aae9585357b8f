/*
 * Builds the request body for saving a card registration: the four address fields go into an inner
 * map nested under the "card" key, with zipCode sent as "zipcode".
 */
package com.brarilia.brarilia.data.mudflapcard.datasource.remote.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveBrariliaCardRegistrationParams

object SaveRegistrationParamsToMap :
  Mapper<SaveBrariliaCardRegistrationParams, HashMap<String, Any>> {
  override fun mapFrom(obj: SaveBrariliaCardRegistrationParams): HashMap<String, Any> {
    val card = hashMapOf<String, Any>(
      "street" to obj.street,
      "city" to obj.city,
      "state" to obj.state,
      "zipcode" to obj.zipCode,
    )
    return hashMapOf(
      "card" to card
    )
  }
}
