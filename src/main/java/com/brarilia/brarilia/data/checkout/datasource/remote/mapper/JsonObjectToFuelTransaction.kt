/*
 * Turns one transaction JSON object into a TransactionEntity. Gson fills the fields first, then
 * the icon and several enum fields are overwritten from the raw JSON. The enums are matched after
 * uppercasing and become null when absent or unknown, except statusForDriver, which falls back to
 * UNKNOWN.
 */
package com.brarilia.brarilia.data.checkout.datasource.remote.mapper

import android.webkit.URLUtil
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.data.gson.EnumDeserializer
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.checkout.entity.BuyerType
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.checkout.entity.NetworkStatus
import com.brarilia.brarilia.domain.checkout.entity.ProductType
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.entity.TransactionStatus
import com.brarilia.brarilia.domain.payment.methods.entity.DisplayedPaymentMethod
import com.google.gson.JsonObject

class JsonObjectToFuelTransaction(
    private val host: String? = null
) : Mapper<JsonObject, TransactionEntity> {

    override fun mapFrom(obj: JsonObject): TransactionEntity {

        // The naming policy maps camelCase fields to snake_case keys, so purchaseId is read from
        // purchase_id. MobileWallet values go through EnumDeserializer. A new Gson is built on
        // every call.
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(
                DisplayedPaymentMethod.MobileWallet::class.java,
                EnumDeserializer(DisplayedPaymentMethod.MobileWallet::class.java)
            )
            .create()

        var photo: String? = obj.getOrNull("icon")?.asString

        // Relative icon paths are prefixed with the host; anything else that is not a valid URL is dropped
        if (!URLUtil.isValidUrl(photo)) {
            photo = if (!host.isNullOrBlank() && !photo.isNullOrBlank() && photo != "not_image_yet") host + photo else null
        }

        // The assignments inside apply replace whatever Gson set for these fields.
        return gson.fromJson(obj, TransactionEntity::class.java).apply {

            icon = photo

            // state is read from the status key, not from a state key. The value "paid" is looked
            // up as PAID, and any value with no matching constant becomes null because valueOf
            // throws.
            state = obj.getOrNull("status")?.asString?.let {
                try {
                    BrariliaPayState.valueOf(it.uppercase())
                } catch (e: Exception) {
                    null
                }
            }

            // easy_pay_status reuses BrariliaPayState, so it accepts the same set of values as
            // state.
            easyPayStatus = obj.getOrNull("easy_pay_status")?.asString?.let {
                try {
                    BrariliaPayState.valueOf(it.uppercase())
                } catch (e: Exception) {
                    null
                }
            }

            // A missing or unmatched status_for_driver gives TransactionStatus.UNKNOWN instead of
            // null.
            statusForDriver = obj.getOrNull("status_for_driver")?.asString?.let {
                try {
                    TransactionStatus.valueOf(it.uppercase())
                } catch (e: Exception) {
                    null
                }
            } ?: TransactionStatus.UNKNOWN

            buyerType = obj.getOrNull("buyer_type")?.asString?.let {
                try {
                    BuyerType.valueOf(it.uppercase())
                } catch (e: Exception) {
                    null
                }
            }

            productType = obj.getOrNull("product_type")?.asString?.let {
                try {
                    ProductType.valueOf(it.uppercase())
                } catch (e: Exception) {
                    null
                }
            }

            networkStatus = obj.getOrNull("network_status")?.asString?.let {
                try {
                    NetworkStatus.valueOf(it.uppercase())
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
