package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.truckstops.entity.product.CardType

import java.lang.reflect.Type

object CardTypeJsonDeserializer : JsonDeserializer<CardType> {

   /**
    * Blank text yields null before valueOf runs. The text is uppercased first, so "diesel" and
    * "DIESEL" match the same constant.
    */
   override fun deserialize(
      json: JsonElement?,
      typeOfT: Type?,
      context: JsonDeserializationContext?
   ): CardType? {
      // Unknown card types map to null instead of failing the whole response
      val optCardValue = json?.asString?.takeIf(String::isNotBlank)
         ?.uppercase()
         ?.runCatching { CardType.valueOf(this.uppercase()) }
         ?.getOrNull()

      return optCardValue
   }
}
