package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel

// Parameters shared by [Card Application] events: product family, company type, card shipment,
// the indices of the ultimate beneficial owners (only when includeOwners is set) and auto pay.
fun MsaApplicationModel?.msaApplicationParams(includeOwners: Boolean = true): Map<String, Any?> =
    buildMap {
        put("product_family", "msa")
        // Missing values leave the key out rather than sending it as null.
        this@msaApplicationParams?.businessProfile?.businessType?.let { put("company_type", it) }
        this@msaApplicationParams?.card?.shipmentSelection?.let { put("card_shipment", it) }
        if (includeOwners) {
            this@msaApplicationParams?.businessProfile?.ultimateBeneficialOwners
                ?.let { put("bene_owner", it.indices.toList()) }
        }
        this@msaApplicationParams?.card?.autoPay?.let { put("auto_pay", it) }
    }

// Product parameters for MSA events: spend card when spendCard is set, checking otherwise.
fun msaProductParams(spendCard: Boolean = true): Map<String, Any?> =
    buildMap {
        // product_family is always msa; only product changes.
        put("product_family", "msa")
        put("product", if (spendCard) "spend_card" else "checking")
    }

/**
 * The form the spend account events call these builders by: the map they build, open for the
 * event's own keys, with the number of the screen that reports it.
 */
object EventParams {
    @JvmStatic
    fun msaApplicationParams(data: MsaApplicationModel?, viewNumber: Int): MutableMap<String, Any?> =
        data.msaApplicationParams().toMutableMap().apply { put("view_number", viewNumber) }

    @JvmStatic
    fun msaProductParams(viewNumber: Int, spendCard: Boolean = true): MutableMap<String, Any?> =
        com.brarilia.brarilia.analytics.msaProductParams(spendCard).toMutableMap().apply { put("view_number", viewNumber) }
}
