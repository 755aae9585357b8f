/*
 * Access roles that Gson maps from the lowercase JSON names in the annotations.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

import com.google.gson.annotations.SerializedName

enum class AccessRole {
    @SerializedName("owner")
    OWNER,

    @SerializedName("authorized_user")
    AUTHORIZED_USER,

    UNKNOWN
}
