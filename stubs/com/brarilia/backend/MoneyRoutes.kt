// Part of the stand-in for the app's backend API (see StandInBackend): money. The driver's wallet
// (cards attached from the payment SDK, bank accounts linked through the bank-link SDK, the spend
// account), the payment SDK's keys and the bank-link token, purchases (the charge for a
// reservation's fuel, receipts, the fuel-tax report), the spend account (balance, transfers,
// cash-outs, auto-pay, statements, activity), cards (lock, activate, purchase lock), card
// applications and the older card programme's waitlist. A charge or a transfer in is declined or
// stays pending unless a test's own call (approvePayments) lets its payment method through.
package com.brarilia.backend

import com.brarilia.backend.StandInBackend.Reply
import com.brarilia.backend.StandInBackend.Request
import com.brarilia.backend.StandInBackend.Route
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Locale

internal fun StandInBackend.moneyRoutes() = listOf(
    Route("POST", "v1/stripe_keys", true) { request, _ ->
        val customer = "cus_" + request.user!!["id"].asString
        val key = "ek_" + newToken().take(16)
        val setupIntent = "seti_${newToken().take(16)}_secret_${newToken().take(12)}"
        request.user!!.list("setup_intents").add(setupIntent)
        Reply(200, JsonObject().apply {
            addProperty("customer", customer)
            addProperty("setupIntent", setupIntent)
            addProperty("ephemeralKey", key)
            add("rawEphemeralKey", JsonObject().apply {
                addProperty("id", key)
                addProperty("object", "ephemeral_key")
                addProperty("secret", key)
                addProperty("created", now().epochSecond)
                addProperty("expires", now().plusSeconds(3600).epochSecond)
                add("associated_objects", JsonArray().apply { add(JsonObject().apply { addProperty("id", customer); addProperty("type", "customer") }) })
            })
        })
    },
    Route("POST", "v1/ephemeral_key", true) { request, _ ->
        Reply(200, JsonObject().apply {
            addProperty("id", "ek_" + newToken().take(16))
            addProperty("object", "ephemeral_key")
            addProperty("secret", "ek_" + newToken().take(16))
            addProperty("customer", "cus_" + request.user!!["id"].asString)
            addProperty("expires", now().plusSeconds(3600).epochSecond)
        })
    },
    Route("POST", "v1/plaid/link_token", true) { request, _ ->
        val token = "link-${request.headers["android_env"] ?: "custom"}-${newToken().take(16)}"
        request.user!!.list("link_tokens").add(token)
        Reply(200, JsonObject().apply { addProperty("link_token", token) })
    },
    Route("GET", "v3/payment_methods", true) { request, _ ->
        val checkout = request.query["context"] == "checkout"
        // The checkout keeps the driver's banks in their states: the app warns about those that can't pay yet.
        Reply(200, data(wallet(request.user!!).filter { !checkout || usable(it) || it.text("type") == "bank_account" }))
    },
    Route("GET", "v1/payment_methods", true) { request, _ -> Reply(200, data(wallet(request.user!!))) },
    Route("GET", "v1/payment_methods/([\\w-]+)", true) { request, match ->
        wallet(request.user!!).find { it.text("payment_method_id") == match.groupValues[1] }?.let { Reply(200, data(it)) }
            ?: failure(404, "Payment method not found")
    },
    Route("POST", "v4/stripe/payment_methods/attach", true) { request, _ -> attachCard(request) },
    // The payment SDK's own API: the card entered in its sheet is made (its digits, funding and brand), and a setup intent confirmed with the card entered in its sheet attaches the card to the
    // intent's customer (once), and the driver's payment-methods channel is told to refresh.
    Route("POST", "v1/payment_methods", false) { request, _ ->
        val id = request.body.text("id")?.takeIf { it.startsWith("pm_") } ?: return@Route failure(422, "No such payment method")
        paymentApiCards[id] = request.body
        Reply(200, JsonObject().apply { addProperty("id", id) })
    },
    Route("POST", "v1/setup_intents/(seti_\\w+?)/confirm", false) { request, match ->
        val secret = request.body.text("client_secret")
        val user = users.values.find { user -> user.list("setup_intents").any { it.asString == secret } }
        if (user == null || !secret.orEmpty().startsWith(match.groupValues[1] + "_secret_")) return@Route failure(404, "No such setup intent")
        user.list("setup_intents").removeAll { it.asString == secret }
        attachCard(user, request.body.text("payment_method"))?.let { return@Route it }
        StandInPusher.publish("payment_methods_${user["id"].asString}", "refresh_payment_methods", "{}")
        Reply(200, JsonObject().apply { addProperty("id", match.groupValues[1]); addProperty("status", "succeeded") })
    },
    Route("POST", "v4/stripe/payment_methods/detach", true) { request, _ ->
        val removed = request.user!!.list("payment_methods").removeAll { it.asJsonObject.text("payment_method_id") == request.query["id"] }
        if (removed) Reply(200, JsonObject()) else failure(404, "Payment method not found")
    },
    Route("GET", "v4/stripe/payment_methods/verify_reservation_compatibility", true) { request, _ ->
        val method = wallet(request.user!!).find { it.text("payment_method_id") == request.query["id"] }
            ?: return@Route failure(404, "Payment method not found")
        val compatible = usable(method)
        Reply(200, JsonObject().apply {
            addProperty("is_compatible", compatible)
            if (!compatible) addProperty("error", "This payment method can't be used for a reservation yet")
        })
    },
    Route("POST", "v1/plaid/items", true) { request, _ -> linkBank(request) },
    Route("GET", "v1/plaid/items", true) { request, _ -> Reply(200, data(banks(request.user!!))) },
    Route("GET", "v1/plaid/items/([\\w-]+)", true) { request, match ->
        bank(request.user!!, match.groupValues[1])?.let { Reply(200, data(it)) } ?: failure(404, "Bank account not found")
    },
    Route("PUT", "v1/plaid/items/([\\w-]+)", true) { request, match ->
        val bank = bank(request.user!!, match.groupValues[1]) ?: return@Route failure(404, "Bank account not found")
        val item = request.body.getAsJsonObject("item") ?: JsonObject()
        item["active"]?.let { bank.add("active", it) }
        // An update with no status follows the driver's signing in to the bank again (the link token's refresh sends only
        // the active flag): a revoked link is repaired, and a bank that waits for verification is verified.
        if (!item.has("active") && item.text("verification_status") == null) when (bank.text("verification_status")) {
            "revoked" -> {
                bank.addProperty("active", true)
                bank.addProperty("verification_status", "verified")
            }
            "pending" -> item.addProperty("verification_status", "verified")
        }
        item.text("verification_status")?.let { status ->
            bank.addProperty("verification_status", status)
            if (status == "verified") bank.addProperty("risk_decision_status", "accepted")
        }
        Reply(200, data(bank))
    },
    Route("DELETE", "v1/plaid/items/([\\w-]+)", true) { request, match ->
        val bank = bank(request.user!!, match.groupValues[1]) ?: return@Route failure(404, "Bank account not found")
        request.user!!.list("payment_methods").remove(bank)
        Reply(200, JsonObject())
    },
    Route("GET", "v1/external_bank_accounts", true) { request, _ ->
        Reply(200, data(banks(request.user!!).filter { it.text("verification_status") == "verified" }.map { bank ->
            JsonObject().apply {
                add("id", bank["account_id"])
                addProperty("type", "bank_account")
                add("last4", bank["last4"])
                add("display_name", bank["display_name"])
                addProperty("supports_wire_transfer", false)
            }
        }))
    },
    // Purchases
    Route("GET", "v2/transactions", true) { request, _ -> Reply(200, data(transactions(request.user!!).sortedByDescending { it.text("created_at") })) },
    Route("GET", "v1/transactions", true) { request, _ ->
        val needSync = request.query["scope"] == "need_sync"
        Reply(200, data(transactions(request.user!!).filter { !needSync || it["synced"]?.asBoolean != true }))
    },
    Route("PUT", "v1/transactions/update_sync", true) { request, _ ->
        val ids = request.body.getAsJsonArray("ids")?.map { it.asString }.orEmpty().toSet()
        transactions(request.user!!).filter { it.text("id") in ids }.forEach { it.addProperty("synced", true) }
        Reply(200, JsonObject())
    },
    Route("GET", "v1/transactions/most_recent", true) { request, _ ->
        val stop = request.query["truck_stop_id"]
        val latest = transactions(request.user!!).filter { stop == null || it.text("truck_stop_id") == stop }.maxByOrNull { it.text("created_at").orEmpty() }
            ?: return@Route failure(404, "No purchases yet")
        Reply(200, JsonObject().apply { add("id", latest["id"]); add("created_at", latest["created_at"]) })
    },
    Route("POST", "v1/transactions/ifta", true) { request, _ ->
        val paid = transactions(request.user!!).filter { it.text("status") == "paid" }
        if (paid.isEmpty()) return@Route failure(422, "There are no purchases to report")
        val gallons = paid.sumOf { it["gallons"].asDouble }
        send(request.user!!["email"].asString, "Fuel tax report: ${paid.size} purchases, %.2f gallons".format(Locale.US, gallons))
        Reply(200, JsonObject())
    },
    Route("POST", "v2/transactions/([\\w-]+)/receipt", true) { request, match ->
        val transaction = transactions(request.user!!).find { it.text("id") == match.groupValues[1] } ?: return@Route failure(404, "Purchase not found")
        send(request.user!!["email"].asString, "Receipt ${transaction.text("id")}: ${transaction["gallons"]} gallons, $${transaction["total_for_driver"]}")
        Reply(200, JsonObject())
    },
    Route("POST", "v2/charge", true) { request, _ -> charge(request) },
    // Spend account
    Route("GET", "v1/accounts", true) { request, _ -> Reply(200, data(accountsOf(request.user!!).map(::accountView))) },
    Route("POST", "v1/accounts/([\\w-]+)/transfers", true) { request, match -> transfer(request, match.groupValues[1], incoming = true) },
    Route("POST", "v1/accounts/([\\w-]+)/cashouts", true) { request, match -> transfer(request, match.groupValues[1], incoming = false) },
    Route("POST", "v1/accounts/([\\w-]+)/auto_pay", true) { request, match -> autoPay(request, match.groupValues[1], true) },
    Route("DELETE", "v1/accounts/([\\w-]+)/auto_pay", true) { request, match -> autoPay(request, match.groupValues[1], false) },
    Route("POST", "v1/accounts/([\\w-]+)/manual_payments", true) { request, match ->
        val account = accountsOf(request.user!!).find { it.text("id") == match.groupValues[1] } ?: return@Route failure(404, "Account not found")
        if (account["needs_payment"]?.asBoolean != true) return@Route failure(422, "Nothing is due")
        if (account.text("id") !in approvedPaymentMethods) return@Route failure(422, "The payment was declined")
        listOf("needs_payment", "is_past_due", "is_delinquent").forEach { account.addProperty(it, false) }
        account.addProperty("payment_amount", "0.00")
        Reply(200, JsonObject())
    },
    Route("GET", "v1/carriers/([\\w-]+)/accounts/([\\w-]+)/activities", true) { request, match ->
        val account = accountsOf(request.user!!).find { it.text("carrier_id") == match.groupValues[1] && it.text("id") == match.groupValues[2] }
            ?: return@Route failure(404, "Account not found")
        val page = request.query["page"]?.toIntOrNull() ?: 1
        val perPage = request.query["per_page"]?.toIntOrNull() ?: 20
        val all = account.list("activities").map { it.asJsonObject }.sortedByDescending { it.text("date") }
        Reply(200, data(JsonObject().apply {
            addProperty("next_page", if (page * perPage < all.size) (page + 1).toString() else null)
            add("activities", JsonArray().apply { all.drop((page - 1) * perPage).take(perPage).forEach(::add) })
        }))
    },
    Route("GET", "v1/carriers/([\\w-]+)/card_information", true) { request, match ->
        table("cards").find { it.text("carrier_id") == match.groupValues[1] && it.text("driver_id") == request.user!!["id"].asString }
            ?.let { Reply(200, data(it)) } ?: failure(404, "Card not found")
    },
    Route("GET", "v1/carriers/([\\w-]+)/routing_information", true) { request, match ->
        val account = accountsOf(request.user!!).find { it.text("carrier_id") == match.groupValues[1] } ?: return@Route failure(404, "Account not found")
        Reply(200, data(JsonObject().apply { add("routing_number", account["routing_number"]); add("account_number", account["account_number"]) }))
    },
    Route("GET", "v1/statements", true) { request, _ ->
        val type = request.query["account_type"]
        Reply(200, data(accountsOf(request.user!!).flatMap { it.list("statements").map { s -> s.asJsonObject } }
            .filter { it.text("account_type") == type }.map { it.deepCopy().apply { remove("account_type"); remove("lines") } }))
    },
    Route("GET", "v1/statements/(\\d+)\\.html", true) { request, match ->
        val statement = accountsOf(request.user!!).flatMap { it.list("statements").map { s -> s.asJsonObject } }
            .find { it.text("id") == match.groupValues[1] } ?: return@Route failure(404, "Statement not found")
        val lines = statement.getAsJsonArray("lines")?.joinToString("") { "<li>${it.asString}</li>" }.orEmpty()
        Reply(200, JsonObject(), "<html><body><h1>Statement ${statement.text("period_start_on")} to ${statement.text("issued_on")}</h1><ul>$lines</ul></body></html>")
    },
    // Cards
    Route("POST", "v2/cards/(\\d+)/(lock|unlock|lock_purchases)", true) { request, match ->
        val card = ownCard(request, match.groupValues[1]) ?: return@Route failure(404, "Card not found")
        when (match.groupValues[2]) {
            "lock" -> card.addProperty("verification_status", "suspended")
            "unlock" -> card.addProperty("verification_status", "activated")
            else -> card.add("purchase_lock_state", null)
        }
        Reply(200, data(card))
    },
    Route("POST", "v2/cards/(\\d+)/activate", true) { request, match ->
        val card = ownCard(request, match.groupValues[1]) ?: return@Route failure(404, "Card not found")
        if (request.body.text("last4") != card.text("last4") || request.body.text("expiration_date") != card.text("expiration_date")) {
            return@Route failure(422, "The card details don't match")
        }
        card.addProperty("verification_status", "activated")
        card.addProperty("shipment_status", "delivered")
        Reply(200, data(card))
    },
    Route("GET", "v2/cards/(\\d+)/(pin_request_widget|activation_widget)", true) { request, match ->
        val card = ownCard(request, match.groupValues[1]) ?: return@Route failure(404, "Card not found")
        val page = if (match.groupValues[2] == "pin_request_widget") "pin" else "activation"
        Reply(200, data(JsonObject().apply { addProperty("url", "https://$domain/widgets/cards/${card.text("id")}/$page?token=${newToken().take(16)}") }))
    },
    Route("POST", "v1/card_purchase_lock_verifications", true) { request, _ -> verifyPurchaseLock(request) },
    // Card applications
    Route("GET", "v2/card_applications", true) { request, _ -> Reply(200, data(applications(request).map(::applicationView))) },
    Route("POST", "v2/card_applications", true) { request, _ ->
        val intent = request.body.getAsJsonObject("card_application") ?: JsonObject()
        val application = JsonObject().apply {
            addProperty("id", nextId().toInt())
            addProperty("status", "not_submitted")
            addProperty("created_at", stamp())
            addProperty("product_type", intent.text("product_type") ?: "spend_card")
            request.query["fleet_id"]?.let { addProperty("fleet_id", it) }
            add("params", JsonObject())
        }
        request.user!!.list("card_applications").add(application)
        request.user!!.addProperty("brarilia_spend_account_application_status", "not_submitted")
        Reply(201, data(applicationView(application)))
    },
    Route("GET", "v2/card_applications/(\\d+)/card_application_params", true) { request, match ->
        application(request, match.groupValues[1])?.let { Reply(200, data(it["params"])) } ?: failure(404, "Application not found")
    },
    Route("POST", "v2/card_applications/(\\d+)/card_application_params", true) { request, match ->
        val application = application(request, match.groupValues[1]) ?: return@Route failure(404, "Application not found")
        if (application.text("status") != "not_submitted") return@Route failure(422, "The application was already submitted")
        merge(application.getAsJsonObject("params"), request.body)
        Reply(200, JsonObject())
    },
    Route("POST", "v2/card_applications/(\\d+)/submit", true) { request, match ->
        val application = application(request, match.groupValues[1]) ?: return@Route failure(404, "Application not found")
        if (application.text("status") != "not_submitted") return@Route failure(422, "The application was already submitted")
        if (application.getAsJsonObject("params").size() == 0) return@Route failure(422, "The application is incomplete")
        submit(request.user!!, application)
        Reply(200, JsonObject())
    },
    Route("POST", "v1/id_complete_checks", true) { request, _ ->
        val ssn = request.body.text("ssn").orEmpty()
        val problems = JsonObject()
        if (!Regex("\\d{4}").matches(ssn)) problems.add("ssn", JsonArray().apply { add("must be the last 4 digits") })
        listOf("first_name", "last_name", "dob", "address_line_1", "city", "state_code", "zipcode").forEach { field ->
            if (request.body.text(field).isNullOrBlank()) problems.add(field, JsonArray().apply { add("can't be blank") })
        }
        if (problems.size() > 0) return@Route Reply(422, errors(JsonObject().apply { add("validations", problems) }))
        val uuid = java.util.UUID.randomUUID().toString()
        request.user!!.addProperty("identity_check", uuid)
        Reply(200, data(JsonObject().apply { addProperty("uuid", uuid) }))
    },
    // The older card programme's waitlist
    Route("POST", "v1/cards", true) { request, _ ->
        val card = request.body.getAsJsonObject("card") ?: JsonObject()
        // The driver's names (the opt-in's form) or a mailing address (the map's pre-registration)
        val address = listOf("street", "city", "state", "zipcode")
        if ((card.text("first_name").isNullOrBlank() || card.text("last_name").isNullOrBlank()) && address.any { card.text(it).isNullOrBlank() }) {
            return@Route failure(422, "First and last name or the address are required")
        }
        val registration = JsonObject().apply {
            addProperty("id", nextId())
            (listOf("first_name", "last_name", "carrier_name") + address).forEach { key -> card[key]?.let { add(key, it) } }
            addProperty("status", "waitlisted")
        }
        request.user!!.list("card_registrations").add(registration)
        Reply(201, data(registration))
    },
    Route("PUT", "v1/cards/([\\w-]+)", true) { request, match ->
        val registration = request.user!!.list("card_registrations").map { it.asJsonObject }.find { it.text("id") == match.groupValues[1] }
            ?: return@Route failure(404, "Registration not found")
        val card = request.body.getAsJsonObject("card") ?: JsonObject()
        if (listOf("street", "city", "state", "zipcode").any { card.text(it).isNullOrBlank() }) return@Route failure(422, "The address is incomplete")
        listOf("street", "city", "state", "zipcode").forEach { registration.add(it, card[it]) }
        registration.addProperty("status", "opted_in")
        Reply(200, data(registration))
    },
    Route("GET", "v1/cards", true) { request, _ -> Reply(200, data(request.user!!.list("card_registrations").map { it.asJsonObject })) },
)

/** The driver's wallet: attached cards and linked banks, then the spend account as a payment method. */
private fun StandInBackend.wallet(user: JsonObject): List<JsonObject> =
    user.list("payment_methods").map { it.asJsonObject } + accountsOf(user).map { account ->
        JsonObject().apply {
            add("payment_method_id", account["id"])
            addProperty("type", "brarilia_cash")
            addProperty("display_name", "Spend account")
            addProperty("active", account.text("status") == "active")
            addProperty("available_balance", account["available_balance"].asString.toDouble())
            addProperty("access_role", if (account.text("owner_id") == user["id"].asString) "owner" else "authorized_user")
            addProperty("is_primary", false)
        }
    }

/** A payment method that can pay now: a card, an active spend account, or a bank account that is verified and accepted. */
private fun usable(method: JsonObject) = when (method.text("type")) {
    "card" -> true
    "brarilia_cash" -> method["active"].asBoolean
    "bank_account" -> method.text("verification_status") == "verified" && method.text("risk_decision_status") == "accepted"
    else -> false
}

private fun StandInBackend.banks(user: JsonObject) = user.list("payment_methods").map { it.asJsonObject }.filter { it.text("type") == "bank_account" }

private fun StandInBackend.bank(user: JsonObject, id: String) =
    banks(user).find { it.text("account_id") == id || it.getAsJsonObject("provider_metadata")?.getAsJsonObject("plaid")?.text("id") == id }

/** A card that the payment SDK made ("pm_..."); its last four digits end its id where the id ends in digits. */
private fun StandInBackend.attachCard(request: Request): Reply =
    attachCard(request.user!!, request.query["id"]) ?: Reply(200, JsonObject())

/** Attaches the card [id] to [user] (its digits, funding and brand as the sheet made it); null once attached, else the refusal. */
private fun StandInBackend.attachCard(user: JsonObject, id: String?): Reply? {
    if (id == null || !id.startsWith("pm_")) return failure(422, "No such payment method")
    val methods = user.list("payment_methods")
    // Attached already (its setup intent confirmed it): nothing to do, as the payment API answers.
    if (methods.any { it.asJsonObject.text("payment_method_id") == id }) return null
    val card = paymentApiCards[id]
    val last4 = card?.text("card[last4]")?.ifEmpty { null }
    val funding = card?.text("card[funding]")?.ifEmpty { null }
    methods.add(JsonObject().apply {
        addProperty("payment_method_id", id)
        addProperty("type", "card")
        addProperty("last4", last4 ?: id.takeLastWhile { it.isDigit() }.takeLast(4).padStart(4, '4'))
        addProperty("card_type", funding ?: if (id.contains("debit")) "debit" else "credit")
        addProperty("display_name", card?.text("card[brand]")?.ifEmpty { null } ?: "Card")
        addProperty("active", true)
        addProperty("is_primary", methods.size() == 0)
        addProperty("surcharge_fee_percentage", "2.5")
    })
    return null
}

/**
 * A bank account from the bank-link SDK's public token: verified when the driver signed in to
 * the bank, else waiting for small deposits (same day) and not yet usable.
 */
private fun StandInBackend.linkBank(request: Request): Reply {
    val token = request.body.text("public_token")
    val accountId = request.body.text("account_id")
    if (token == null || !token.startsWith("public-") || accountId.isNullOrBlank()) return failure(422, "The bank link is invalid")
    if (bank(request.user!!, accountId) != null) return failure(422, "The bank account is already linked")
    val pending = request.body.text("verification_status")?.startsWith("pending") == true
    val bank = JsonObject().apply {
        addProperty("account_id", accountId)
        addProperty("payment_method_id", accountId)
        addProperty("type", "bank_account")
        addProperty("last4", "0000")
        addProperty("bank_name", "Stand-in Bank")
        addProperty("display_name", "Checking")
        addProperty("active", true)
        addProperty("verification_status", if (pending) "pending" else "verified")
        addProperty("flow_type", if (pending) "same_day_micro_deposits" else "instant")
        addProperty("risk_decision_status", if (pending) "pending" else "accepted")
        add("provider_metadata", JsonObject().apply { add("plaid", JsonObject().apply { addProperty("id", "item-" + nextId()) }) })
    }
    request.user!!.list("payment_methods").add(bank)
    return Reply(201, data(bank))
}

/** What [gallons] pumped on [reservation] saved: the stop's retail price less the reservation's, a gallon. */
internal fun StandInBackend.savings(reservation: JsonObject, gallons: Double) =
    Math.round(gallons * (mainProduct(stop(reservation.text("truck_stop_id"))!!)["total_retail_price"].asDouble - reservation["brarilia_price"].asDouble) * 100) / 100.0

/**
 * Pays for the fuel pumped on a reservation with the given payment method: declined (the
 * reservation waits for another payment) unless a test approved that method.
 */
private fun StandInBackend.charge(request: Request): Reply {
    val user = request.user!!
    val reservation = reservationsOf(user).find { it.text("id") == request.body.text("reservation_id") } ?: return failure(404, "Reservation not found")
    if (reservation.text("easy_pay_status") !in setOf("ready_to_pay", "payment_failed")) return failure(422, "The reservation can't be paid")
    val gallons = reservation["gallons"].asDouble
    if (gallons <= 0) return failure(422, "No fuel has been pumped on this reservation")
    val token = request.body.text("payment_token")
    val method = wallet(user).find { it.text("payment_method_id") == token } ?: return failure(422, "Payment method not found")
    val stop = stop(reservation.text("truck_stop_id"))!!
    val price = reservation["brarilia_price"].asDouble
    val retail = mainProduct(stop)["total_retail_price"].asDouble
    val paid = token in approvedPaymentMethods && usable(method)
    // The first-purchase offer applies to the driver's first paid purchase only: its amount off each gallon.
    val offer = firstPurchaseOffer(user)
    val subtotal = Math.round(gallons * (price - (offer?.asDouble ?: 0.0)) * 100) / 100.0
    // A credit card pays the card surcharge of the parameters on top.
    val surcharge = if (method.text("card_type") == "credit") method.text("surcharge_fee_percentage")!! else null
    val fee = surcharge?.let { Math.round(subtotal * it.toDouble()) / 100.0 } ?: 0.0
    val total = Math.round((subtotal + fee) * 100) / 100.0
    val transaction = JsonObject().apply {
        addProperty("id", nextId())
        addProperty("external_id", "ch_" + newToken().take(12))
        addProperty("gallons", gallons)
        addProperty("redeemed_gallons", gallons)
        addProperty("truck_stop_id", stop["id"].asString)
        add("truck_stop", minimalStop(stop))
        addProperty("reservation_id", reservation.text("id"))
        addProperty("product_name", mainProduct(stop).text("name"))
        addProperty("product_type", if (method.text("type") == "brarilia_cash") "brarilia_cash" else "fuel_code")
        addProperty("buyer_type", "driver")
        addProperty("network_status", "in_network")
        addProperty("discount_per_gallon", Math.round((retail - price) * 1000) / 1000.0)
        addProperty("total_for_driver_without_discount", Math.round(gallons * retail * 100) / 100.0)
        addProperty("total_for_driver", total)
        addProperty("subtotal_for_driver", subtotal)
        addProperty("driver_name", "${user.text("first_name")} ${user.text("last_name")}")
        add("transaction_products", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("name", mainProduct(stop).text("name"))
                addProperty("quantity", gallons)
                addProperty("retail_price", retail)
                addProperty("brarilia_price", price)
                addProperty("total_amount", subtotal)
            })
        })
        add("payments", JsonArray().apply {
            add(JsonObject().apply {
                add("payment_method", JsonObject().apply {
                    addProperty("role", "primary")
                    addProperty("name", method.text("display_name") ?: "Card")
                    add("type", method["type"])
                    addProperty("last4", method.text("last4").orEmpty())
                    addProperty("access_role", method.text("access_role") ?: "owner")
                })
                addProperty("total_charge", total)
                addProperty("is_initial", true)
            })
        })
        surcharge?.let { add("surcharge", JsonObject().apply { addProperty("percent", "$it%"); addProperty("amount", fee) }) }
        addProperty("savings", Math.round((savings(reservation, gallons) + gallons * (offer?.asDouble ?: 0.0)) * 100) / 100.0)
        offer?.let { add("total_discount", it) }
        addProperty("status", if (paid) "paid" else "payment_failed")
        addProperty("easy_pay_status", if (paid) "paid" else "payment_failed")
        addProperty("status_for_driver", if (paid) "complete" else "pending")
        addProperty("transaction_date", stamp())
        addProperty("created_at", stamp())
        addProperty("synced", false)
    }
    user.list("transactions").add(transaction)
    reservation.add("transaction", transaction)
    reservation.addProperty("easy_pay_status", if (paid) "paid" else "payment_failed")
    publishPurchase(user, if (paid) "manually_paid_trx" else "payment_failed", transaction)
    if (!paid) return failure(422, "Your payment was declined")
    user.addProperty("has_purchased", true)
    // An invited driver's purchase turns the invitation that the driver joined to joined and bought, and pays the referral.
    users.values.flatMap { it.list("invitations").map { it.asJsonObject } }.filter { it.text("status") == "joined" }
        .filter { it.getAsJsonObject("referred").let { r -> r.text("id") == user.text("id") || r.text("email")?.equals(user.text("email"), ignoreCase = true) == true } }
        .forEach { it.addProperty("status", "joined_and_bought"); it.addProperty("status_message", "Joined and bought"); payReferral(it) }
    user.addProperty("last_purchase_date", stamp())
    user.addProperty("lifetime_savings", (user["lifetime_savings"]?.asDouble ?: 0.0) + transaction["savings"].asDouble)
    if (method.text("type") == "brarilia_cash") accountsOf(user).find { it.text("id") == token }?.let { account ->
        val left = account["available_balance"].asString.toDouble() - transaction["total_for_driver"].asDouble
        account.addProperty("available_balance", "%.2f".format(Locale.US, left))
        account.addProperty("account_balance", "%.2f".format(Locale.US, left))
        account.list("activities").add(activity("Fuel at ${stop.text("name")}", -transaction["total_for_driver"].asDouble, "COMPLETED"))
    }
    return Reply(201, data(transaction))
}

/** The spend accounts the driver owns or may spend from. */
internal fun StandInBackend.accountsOf(user: JsonObject) = table("accounts").filter { account ->
    account.text("owner_id") == user["id"].asString || account.getAsJsonArray("member_ids")?.any { it.asString == user["id"].asString } == true
}

private fun accountView(account: JsonObject) = account.deepCopy().apply {
    listOf("activities", "statements", "routing_number", "account_number", "owner_id", "member_ids", "carrier_id").forEach { remove(it) }
}

private fun StandInBackend.activity(description: String, amount: Double, status: String) = JsonObject().apply {
    addProperty("id", nextId())
    addProperty("description", description)
    addProperty("date", stamp())
    addProperty("amount", "%.2f".format(Locale.US, amount))
    addProperty("status", status)
}

/**
 * Money in from (or out to) one of the driver's verified banks. Money in stays pending unless a
 * test approved the bank; a cash-out can't exceed the available balance.
 */
private fun StandInBackend.transfer(request: Request, accountId: String, incoming: Boolean): Reply {
    val account = accountsOf(request.user!!).find { it.text("id") == accountId } ?: return failure(404, "Account not found")
    if (account.text("owner_id") != request.user!!["id"].asString) return failure(403, "Only the account's owner can move money")
    val bankId = request.query["external_account_id"]
    val bank = bank(request.user!!, bankId.orEmpty())?.takeIf { usable(it) } ?: return failure(422, "Bank account not found")
    val amount = request.query["amount"]?.toDoubleOrNull()?.takeIf { it > 0 } ?: return validation("amount", "must be greater than 0")
    val available = account["available_balance"].asString.toDouble()
    if (!incoming && amount > available) return failure(422, "The amount is more than the available balance")
    val settled = !incoming || bank.text("payment_method_id") in approvedPaymentMethods
    val change = if (incoming) amount else -amount
    if (settled) {
        account.addProperty("available_balance", "%.2f".format(Locale.US, available + change))
        account.addProperty("account_balance", "%.2f".format(Locale.US, account["account_balance"].asString.toDouble() + change))
    }
    val description = if (incoming) "Transfer from ${bank.text("bank_name")}" else "Cash out to ${bank.text("bank_name")} (${request.query["transfer_type"]})"
    account.list("activities").add(activity(description, change, if (settled) "COMPLETED" else "PENDING"))
    return Reply(201, data(accountView(account)))
}

private fun StandInBackend.autoPay(request: Request, accountId: String, on: Boolean): Reply {
    val account = accountsOf(request.user!!).find { it.text("id") == accountId } ?: return failure(404, "Account not found")
    account.addProperty("auto_pay", on)
    return Reply(200, data(accountView(account)))
}

private fun StandInBackend.ownCard(request: Request, id: String) =
    table("cards").find { it.text("id") == id && it.text("driver_id") == request.user!!["id"].asString }

/**
 * Opens a card's purchase lock for thirty minutes when the driver names a card they may use (its
 * id when it is theirs, else its last four digits); three wrong answers leave every lock shut. The
 * attempts left are counted on the driver's own cards, where the app reads them.
 */
private fun StandInBackend.verifyPurchaseLock(request: Request): Reply {
    val user = request.user!!
    val own = table("cards").filter { it.text("driver_id") == user["id"].asString }
    val attempts = own.firstOrNull()?.get("purchase_lock_remaining_attempts")?.asInt ?: 3
    val fleets = fleetsOf(user).map { it.text("id") }
    val reachable = table("cards").filter { it.text("driver_id") == user["id"].asString || it.text("fleet_id") in fleets }
    val card = request.body.text("card_id")?.let { id -> reachable.find { it.text("id") == id } }
        ?: request.body.text("last4")?.let { last4 -> reachable.find { it.text("last4") == last4.padStart(4, '0') } }
    if (attempts <= 0 || card == null) {
        val left = maxOf(0, attempts - 1)
        own.forEach { it.addProperty("purchase_lock_remaining_attempts", left) }
        return Reply(422, JsonObject().apply {
            addProperty("error", if (left == 0) "Too many attempts: call support to unlock the card" else "No card matches")
            addProperty("remaining_attempts", left)
        })
    }
    val until = now().plusSeconds(1800)
    own.forEach { it.addProperty("purchase_lock_remaining_attempts", 3) }
    card.addProperty("purchase_lock_state", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").withZone(java.time.ZoneOffset.UTC).format(until))
    return Reply(201, JsonObject().apply {
        add("card", card)
        addProperty("card_id", card.text("id"))
        addProperty("verified_at", stamp())
        addProperty("expires_at", stamp(until))
        addProperty("verified_by", user["id"].asString)
        addProperty("verification_method", request.body.text("vehicle_identifier")?.let { "vehicle_identifier" } ?: "card")
    })
}

private fun StandInBackend.applications(request: Request) =
    request.user!!.list("card_applications").map { it.asJsonObject }.filter { it.text("fleet_id") == request.query["fleet_id"] }

private fun StandInBackend.application(request: Request, id: String) = applications(request).find { it.text("id") == id }

/**
 * A submitted application waits for review (pending) unless the driver passed the identity check:
 * then it is approved and the driver's spend account opens, empty, with its card on the way.
 */
private fun StandInBackend.submit(user: JsonObject, application: JsonObject) {
    val approved = user.text("identity_check") != null
    val status = if (approved) "approved" else "pending"
    application.addProperty("status", status)
    user.addProperty("brarilia_spend_account_application_status", status)
    if (!approved || accountsOf(user).any { it.text("owner_id") == user["id"].asString }) return
    val carrier = "c-" + nextId()
    val account = JsonObject().apply {
        addProperty("id", "acct-" + nextId())
        addProperty("carrier_id", carrier)
        add("owner_id", user["id"])
        addProperty("type", "spend")
        addProperty("account_balance", "0.00")
        addProperty("available_balance", "0.00")
        addProperty("status", "active")
        addProperty("auto_pay", false)
        addProperty("needs_payment", false)
        addProperty("is_past_due", false)
        addProperty("is_delinquent", false)
        addProperty("routing_number", "011000015")
        addProperty("account_number", (1_000_000_000L + random.nextInt(900_000_000)).toString())
    }
    table("accounts").add(account)
    table("cards").add(JsonObject().apply {
        addProperty("id", nextId().toInt())
        addProperty("last4", (1000 + random.nextInt(9000)).toString())
        addProperty("card_line1", "${user.text("first_name")} ${user.text("last_name")}".uppercase())
        addProperty("expiration_date", java.time.LocalDate.ofInstant(now(), java.time.ZoneOffset.UTC).plusYears(3).let { "%02d/%02d".format(Locale.US, it.monthValue, it.year % 100) })
        addProperty("verification_status", "issued")
        addProperty("driver_id", user["id"].asInt)
        addProperty("shipment_status", "ordered")
        addProperty("purchase_lock_feature_app_activated", true)
        addProperty("carrier_id", carrier)
    })
    user.addProperty("wallet_carrier_id", carrier)
    user.addProperty("wallet_carrier_account_id", account.text("id"))
}

private fun applicationView(application: JsonObject) = application.deepCopy().apply { remove("params"); remove("fleet_id") }
