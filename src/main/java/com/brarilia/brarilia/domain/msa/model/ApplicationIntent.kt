/*
 * Wraps a card application intent, sent as card_application, that defaults to an empty
 * CardApplicationIntent.
 */
package com.brarilia.brarilia.domain.msa.model

import com.google.gson.annotations.SerializedName

data class ApplicationIntent(
    @SerializedName("card_application")
    var cardApplication: CardApplicationIntent = CardApplicationIntent(),
)
