// Stand-in for the app's backend API (the host that EnvironmentConfig's domains name; its
// endpoints are mapped in the project's analysis/backend.md). One HTTPS server on the loopback
// address, at a port chosen when it starts. It keeps real state: drivers and their sessions
// (access and refresh tokens that expire by its own clock), favourites, invitations and
// reservations, the truck stops, prices, parameters and regions of seed.json beside this file and
// its other records, and computes each answer from the request. This file holds the core (HTTP,
// sessions, the sign-in, truck-stop and reservation endpoints); the other groups of endpoints
// stand in EntryRoutes, MapRoutes, MoneyRoutes and ProgramRoutes beside it.

// Starting it points the app's custom environment (EnvironmentConfig.CUSTOM_DOMAIN_PROPERTY), the payment SDK's API
// (PaymentSheet.API_PROPERTY) and the video host (VideoHostInterceptor.PROPERTY) at it, has the JVM trust its certificate;
// it starts the Pusher stand-in beside it (StandInPusher).
package com.brarilia.backend

import com.brarilia.brarilia.base.EnvironmentConfig
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.security.SecureRandom
import java.time.Instant
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class StandInBackend private constructor(internal val seed: JsonObject) {

    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: JsonObject,
    ) {
        var user: JsonObject? = null
    }

    /** An answer: JSON, or a page when [html] is given. */
    class Reply(val status: Int, val body: JsonElement, val html: String? = null)

    internal class Route(val method: String, path: String, val signedIn: Boolean, val handle: (Request, MatchResult) -> Reply) {
        val pattern = Regex(path)
    }

    internal class Token(val email: String, val expiresAt: Instant)

    internal val gson = Gson()
    internal val random = SecureRandom()
    private var clockOffsetSeconds = 0L
    internal val users = ConcurrentHashMap<String, JsonObject>()
    internal val accessTokens = ConcurrentHashMap<String, Token>()
    internal val refreshTokens = ConcurrentHashMap<String, Token>()
    private val reservationCount = AtomicInteger(5000)
    private val ids = AtomicInteger(7000)
    internal val started: Instant = Instant.now()

    /** The seed's other lists of records (weigh stations, loads, fleets...), each a live table. */
    internal val tables: Map<String, MutableList<JsonObject>> = seed.entrySet()
        .filter { (key, value) -> value.isJsonArray && key !in setOf("users", "truck_stops", "amenities") && value.asJsonArray.all { it.isJsonObject } }
        .associate { (key, value) -> key to java.util.Collections.synchronizedList(value.asJsonArray.map { it.asJsonObject.deepCopy() }.toMutableList()) }

    /** What the server "sent" by email, text or call, by destination (email or phone), oldest first. */
    private val outbox = ConcurrentHashMap<String, MutableList<String>>()

    /** Charges that a test's own call lets through, by payment method id; every other charge is declined. */
    internal val approvedPaymentMethods: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The cards the payment SDK's sheet made at its API, by id: the form it sent. */
    internal val paymentApiCards = ConcurrentHashMap<String, JsonObject>()
    /** The seed's truck stops, and any that a test's own call opens beside them. */
    internal val truckStops: MutableList<JsonObject> =
        java.util.concurrent.CopyOnWriteArrayList(seed.getAsJsonArray("truck_stops").map { it.asJsonObject })
    internal val amenities: Map<String, JsonObject> =
        seed.getAsJsonArray("amenities").associate { it.asJsonObject["code"].asString to it.asJsonObject }
    private lateinit var server: HttpsServer

    /** The Pusher stand-in that this server publishes its drivers' reservation changes to. */
    lateinit var pusher: StandInPusher
        private set

    /** host:port of this server, the form EnvironmentConfig's domains take. */
    lateinit var domain: String
        private set

    init {
        seed.getAsJsonArray("users").forEach { addUser(it.asJsonObject.deepCopy()) }
    }

    private val routes: List<Route> by lazy { coreRoutes + entryRoutes() + mapRoutes() + moneyRoutes() + programRoutes() }

    private val coreRoutes = listOf(
        Route("POST", "v1/authentication", false) { request, _ -> signIn(request) },
        Route("POST", "v1/authentication/refresh", false) { request, _ -> refresh(request) },
        Route("DELETE", "v1/authentication", true) { request, _ -> signOut(request) },
        Route("POST", "v1/user", false) { request, _ -> signUp(request) },
        Route("GET", "v1/user", true) { request, _ -> Reply(200, data(publicUser(request.user!!))) },
        Route("PUT", "v1/user", true) { request, _ -> updateUser(request) },
        Route("GET", "v1/parameters", false) { _, _ -> Reply(200, data(seed["parameters"])) },
        Route("GET", "v1/driver_parameters", true) { _, _ ->
            Reply(200, data(seed.getAsJsonArray("parameters").deepCopy().apply { addAll(seed.getAsJsonArray("driver_parameters")) }))
        },
        Route("GET", "v1/regions", false) { _, _ -> Reply(200, data(regions())) },
        Route("GET", "v2/amenities/for_filter", false) { _, _ -> Reply(200, data(gson.toJsonTree(amenities.values))) },
        Route("GET", "v4/truck_stop_previews/in_bounds", false) { request, _ -> previewsInBounds(request) },
        Route("GET", "v4/truck_stops/nearby", false) { request, _ -> nearby(request) },
        Route("GET", "v4/truck_stops/search", false) { request, _ -> searchByText(request) },
        Route("POST", "v4/truck_stops/search_by_id", false) { request, _ ->
            Reply(200, data(stopsByIds(request.body["truck_stop_ids"]).map(::minimalStop)))
        },
        Route("GET", "v4/truck_stops/(\\w+)", false) { _, match ->
            truckStops.find { it["id"].asString == match.groupValues[1] }?.let { Reply(200, minimalStop(it)) }
                ?: failure(404, "Truck stop not found")
        },
        Route("POST", "v5/prices/search", false) { request, _ ->
            Reply(200, data(stopsByIds(request.body["truck_stop_ids"]).map(::dynamicData)))
        },
        Route("GET", "v4/truck_stops/favorites", true) { request, _ -> Reply(200, data(request.user!!.list("favorites"))) },
        Route("POST", "v3/truck_stops/favorite_truck_stops", true) { request, _ -> setFavorite(request, request.query["truck_stop_id"], true) },
        Route("DELETE", "v3/truck_stops/favorite_truck_stops/(\\w+)", true) { request, match -> setFavorite(request, match.groupValues[1], false) },
        Route("GET", "v1/driver_invitations", true) { request, _ -> Reply(200, data(request.user!!.list("invitations"))) },
        Route("POST", "v2/reservations", true) { request, _ -> reserve(request) },
        Route("GET", "v2/reservations", true) { request, _ -> Reply(200, data(reservationsOf(request.user!!))) },
        Route("GET", "v2/reservations/(\\w+)", true) { request, match ->
            reservationsOf(request.user!!).find { it["id"].asString == match.groupValues[1] }?.let { Reply(200, data(it)) }
                ?: failure(404, "Reservation not found")
        },
        Route("POST", "v2/reservations/(\\w+)/cancel", true) { request, match -> cancel(request, match.groupValues[1]) },
    )

    // --- sign-in and session -------------------------------------------------------------------

    internal fun nextId() = ids.incrementAndGet().toString()

    /** A time as the app's mappers parse it (yyyy-MM-dd'T'HH:mm:ss.SSSXXX, UTC). */
    internal fun stamp(instant: Instant = now()): String =
        java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(java.time.ZoneOffset.UTC).format(instant)

    /** Sends [message] to an email address or phone number: it lands in the outbox, which a test reads. */
    internal fun send(destination: String, message: String) {
        outbox.getOrPut(destination.lowercase()) { java.util.Collections.synchronizedList(mutableListOf()) }.add(message)
    }

    /** The messages sent to [destination] (an email address or phone number), oldest first. */
    fun messagesTo(destination: String): List<String> = outbox[destination.lowercase()]?.toList().orEmpty()

    /**
     * The pump's part: [gallons] of fuel pumped on the driver's reservation; the purchase at the
     * reservation's price, with what it saved, waits on it for its payment.
     */
    fun pump(reservationId: String, gallons: Double) {
        val user = users.values.first { user -> reservationsOf(user).any { it["id"].asString == reservationId } }
        val reservation = reservationsOf(user).first { it["id"].asString == reservationId }
        reservation.addProperty("gallons", gallons)
        reservation.addProperty("easy_pay_status", "ready_to_pay")
        // A first paid purchase waits with the first-purchase offer off each gallon, as its charge takes it.
        val offer = firstPurchaseOffer(user)?.asDouble ?: 0.0
        val total = Math.round(gallons * (reservation["brarilia_price"].asDouble - offer) * 100) / 100.0
        reservation.add("transaction", JsonObject().apply {
            addProperty("id", nextId())
            addProperty("reservation_id", reservationId)
            addProperty("gallons", gallons)
            addProperty("redeemed_gallons", gallons)
            addProperty("subtotal_for_driver", total)
            addProperty("total_for_driver", total)
            addProperty("savings", Math.round((savings(reservation, gallons) + gallons * offer) * 100) / 100.0)
            addProperty("status", "ready_to_pay")
            addProperty("easy_pay_status", "ready_to_pay")
            addProperty("status_for_driver", "pending")
        })
    }

    /**
     * The pump's part: the driver's fuel code entered at the pump. The reservation is redeeming and
     * its purchase begins: the driver's channel hears `check_in` with it.
     */
    fun checkIn(reservationId: String) {
        val user = users.values.first { driver -> reservationsOf(driver).any { it["id"].asString == reservationId } }
        val reservation = reservationsOf(user).first { it["id"].asString == reservationId }
        reservation.addProperty("easy_pay_status", "redeeming")
        publishPurchase(user, "check_in", JsonObject().apply {
            addProperty("id", nextId())
            addProperty("reservation_id", reservationId)
            add("truck_stop_id", reservation["truck_stop_id"])
            addProperty("status", "redeeming")
            addProperty("easy_pay_status", "redeeming")
            addProperty("status_for_driver", "pending")
        })
    }

    /** Lets charges on [paymentMethodId] through; without this call every charge is declined. */
    fun approvePayments(paymentMethodId: String) {
        approvedPaymentMethods += paymentMethodId
    }

    internal fun table(name: String): MutableList<JsonObject> = tables[name] ?: error("No table $name in seed.json")

    internal fun userById(id: String?) = users.values.find { it["id"].asString == id }

    internal fun now(): Instant = Instant.now().plusSeconds(clockOffsetSeconds)

    internal fun newToken() = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    internal fun addUser(user: JsonObject) {
        user.addProperty("id", user["id"]?.asString ?: (users.size + 1).toString())
        user.addProperty("referral_code", user["referral_code"]?.asString ?: newToken().take(8).uppercase())
        if (user["notification_preferences"] == null) user.add("notification_preferences", seed["notification_preferences"].deepCopy())
        users[user["email"].asString.lowercase()] = user
    }

    /** The driver's profile, without the password and the lists kept beside it; its network counts the referred drivers who joined. */
    internal fun publicUser(user: JsonObject) =
        user.deepCopy().apply {
            PRIVATE_FIELDS.forEach { remove(it) }
            addProperty("network", user.list("invitations").count { it.asJsonObject.text("status") in setOf("joined", "joined_and_bought") })
        }


    /** The account answer of sign-in and sign-up: a new session's tokens and the driver. */
    internal fun account(user: JsonObject): Reply {
        val email = user["email"].asString.lowercase()
        val access = newToken()
        val refresh = newToken()
        val accessExpiry = now().plusSeconds(seed["access_token_seconds"].asLong)
        val refreshExpiry = now().plusSeconds(seed["refresh_token_seconds"].asLong)
        accessTokens[access] = Token(email, accessExpiry)
        refreshTokens[refresh] = Token(email, refreshExpiry)
        return Reply(200, JsonObject().apply {
            addProperty("access", access)
            addProperty("access_expires_at", stamp(accessExpiry))
            addProperty("refresh", refresh)
            addProperty("refresh_expires_at", stamp(refreshExpiry))
            addProperty("csrf", newToken())
            add("driver", publicUser(user))
        })
    }

    private fun signIn(request: Request): Reply {
        val user = request.body["email"]?.asString?.lowercase()?.let(users::get)
        return if (user != null && user["password"].asString == request.body["password"]?.asString) account(user)
        else failure(422, "Invalid email or password")
    }

    private fun signUp(request: Request): Reply {
        val driver = request.body["driver"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val problems = JsonObject()
        listOf("email", "password", "first_name", "last_name", "driver_type").forEach { field ->
            if (driver[field]?.asString.isNullOrBlank()) problems.add(field, JsonArray().apply { add("can't be blank") })
        }
        if (driver["email"]?.asString?.lowercase()?.let(users::containsKey) == true) problems.add("email", JsonArray().apply { add("has already been taken") })
        if (driver["driver_type"]?.asString?.let { type -> seed.getAsJsonArray("driver_types").none { it.asString == type } } == true) {
            problems.add("driver_type", JsonArray().apply { add("is not included in the list") })
        }
        if (problems.size() > 0) return Reply(422, errors(JsonObject().apply { add("validations", problems) }))
        val user = driver.deepCopy()
        addUser(user)
        joinInvitations(user)
        return account(user)
    }

    private fun refresh(request: Request): Reply {
        val token = request.headers["x-refresh-token"]?.let(refreshTokens::get)
        if (token == null || token.expiresAt.isBefore(now())) return failure(422, "Refresh token is invalid or expired")
        val access = newToken()
        val expiry = now().plusSeconds(seed["access_token_seconds"].asLong)
        accessTokens[access] = Token(token.email, expiry)
        return Reply(200, JsonObject().apply {
            addProperty("access", access)
            addProperty("access_expires_at", stamp(expiry))
            addProperty("csrf", newToken())
        })
    }

    private fun signOut(request: Request): Reply {
        val email = request.user!!["email"].asString.lowercase()
        accessTokens.values.removeIf { it.email == email }
        refreshTokens.values.removeIf { it.email == email }
        return Reply(200, JsonObject())
    }

    /**
     * Merges the given driver fields into the profile (the email stays the sign-in key; notification
     * preferences merge one setting at a time). An invite code must be another driver's referral
     * code. Asking for the phone to be verified sends a new code to it, by text or by call.
     */
    private fun updateUser(request: Request): Reply {
        val user = request.user!!
        val driver = request.body["driver"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        driver["invite_code"]?.takeIf { !it.isJsonNull }?.asString?.let { code ->
            val inviter = users.values.find { it["referral_code"].asString.equals(code, ignoreCase = true) }
            if (inviter == null || inviter === user) return Reply(422, errors(JsonObject().apply {
                add("validations", JsonObject().apply { add("invite_code", JsonArray().apply { add("is invalid") }) })
            }))
            user.addProperty("referral", inviter["referral_code"].asString)
        }
        driver.entrySet().forEach { (key, value) ->
            when (key) {
                "email", "id", "password", "invite_code", "phone_number_must_be_verified" -> Unit
                "notification_preferences" -> merge(user.getAsJsonObject(key) ?: JsonObject().also { user.add(key, it) }, value.asJsonObject)
                // The driver's primary payment method: the wallet marks it, and only it, as primary.
                "primary_payment_method_id" -> user.list("payment_methods").forEach { it.asJsonObject.addProperty("is_primary", it.asJsonObject["payment_method_id"]?.asString == value.asString) }
                else -> if (!value.isJsonNull) user.add(key, value)
            }
        }
        if (driver["phone_number_must_be_verified"]?.asBoolean == true) {
            // Four digits, in the form the app's code entry and SMS readers take
            val code = (1000 + random.nextInt(9000)).toString()
            user.addProperty("phone_code", code)
            user.addProperty("phone_verified", false)
            val viaCall = request.body["send_code_via_call"]?.asBoolean == true
            send(user["phone"].asString, if (viaCall) "Call: your Brarilia verification code: $code" else "Brarilia verification code: $code")
        }
        return Reply(200, data(publicUser(user)))
    }

    internal fun merge(into: JsonObject, from: JsonObject) {
        from.entrySet().forEach { (key, value) ->
            val existing = into[key]
            if (value.isJsonObject && existing != null && existing.isJsonObject) merge(existing.asJsonObject, value.asJsonObject) else into.add(key, value)
        }
    }

    // --- truck stops ---------------------------------------------------------------------------

    internal fun mainProduct(stop: JsonObject) =
        stop.getAsJsonArray("products").map { it.asJsonObject }.let { products -> products.find { it["main"].asBoolean } ?: products.first() }

    internal fun minimalStop(stop: JsonObject) = JsonObject().apply {
        listOf("id", "name", "state", "city", "chain", "street_address", "zipcode", "phone_number", "latitude", "longitude", "highlighted")
            .forEach { add(it, stop[it]) }
        addProperty("location_text", "${stop["city"].asString}, ${stop["state"].asString}")
        add("amenities", JsonArray().apply { stop.getAsJsonArray("amenities").forEach { code -> amenities[code.asString]?.let(::add) } })
    }

    /**
     * A stop's prices and parking: each product with its quotes by way of paying (a bank account
     * at the driver price, the default; a credit card with the card surcharge; a debit card; the
     * spend account two cents under), the parking status with the latest driver's report.
     */
    internal fun dynamicData(stop: JsonObject) = JsonObject().apply {
        // Discounts come in whole cents, as the app formats them (two places, no rounding).
        fun cents(amount: Double) = Math.round(amount * 100) / 100.0
        addProperty("truck_stop_id", stop["id"].asString)
        add("name", stop["name"])
        // A stop the station paused shows out of fuel ("paused_but_visible").
        stop["operational_status"]?.let { add("operational_status", it) }
        add("parking_status", JsonObject().apply {
            add("status", stop["parking_status"])
            stop.getAsJsonArray("parking_updates")?.lastOrNull()?.asJsonObject?.let {
                add("created_at", it["created_at"])
                add("social_display_name", it["social_display_name"])
            }
        })
        val surcharge = seed.getAsJsonArray("parameters").map { it.asJsonObject }
            .first { it["code"].asString == "credit_card_payment_surcharge_percentage" }["value"].asDouble
        add("truck_stop_products", JsonArray().apply {
            stop.getAsJsonArray("products").forEach { product ->
                add(product.asJsonObject.deepCopy().apply {
                    val retail = this["total_retail_price"].asDouble
                    val price = this["brarilia_price"].asDouble
                    addProperty("truck_stop_id", stop["id"].asString)
                    addProperty("total_retail_discount", cents(retail - price))
                    add("price_quotes", JsonArray().apply {
                        fun quote(type: String, cardType: String?, personal: Double, default: Boolean) = JsonObject().apply {
                            addProperty("type", type)
                            cardType?.let { addProperty("card_type", it) }
                            addProperty("default", default)
                            addProperty("personal_price", Math.round(personal * 1000) / 1000.0)
                            addProperty("total_personal_discount", cents(retail - personal))
                            addProperty("total_discount", cents(retail - personal))
                            if (cardType == "credit") add("surcharge", JsonObject().apply {
                                addProperty("waived", false)
                                addProperty("fee_percentage", "$surcharge%")
                            })
                        }
                        add(quote("bank_account", null, price, true))
                        add(quote("card", "credit", price * (1 + surcharge / 100), false))
                        add(quote("card", "debit", price, false))
                        add(quote("brarilia_cash", null, price - 0.02, false))
                    })
                })
            }
        })
    }

    private fun preview(stop: JsonObject) = JsonObject().apply {
        val product = mainProduct(stop)
        listOf("id", "name", "latitude", "longitude", "chain").forEach { add(it, stop[it]) }
        add("featured_price", stop["highlighted"])
        add("total_retail_price", product["total_retail_price"])
        add("driver_price", product["brarilia_price"])
        addProperty("discount", product["total_retail_price"].asDouble - product["brarilia_price"].asDouble)
        addProperty("location_text", "${stop["city"].asString}, ${stop["state"].asString}")
    }

    /** The seed's regions, each with its truck stops: those nearer its centre than any other region's. */
    private fun regions() = seed.getAsJsonArray("regions").map { it.asJsonObject }.let { regions ->
        fun regionOf(stop: JsonObject) = regions.minBy { miles(it["latitude"].asDouble, it["longitude"].asDouble, stop["latitude"].asDouble, stop["longitude"].asDouble) }
        regions.map { region ->
            region.deepCopy().apply { add("truck_stops", JsonArray().apply { truckStops.filter { regionOf(it) === region }.forEach { add(minimalStop(it)) } }) }
        }
    }

    internal fun stopsByIds(ids: JsonElement?): List<JsonObject> {
        val wanted = ids?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }?.toSet() ?: emptySet()
        return truckStops.filter { it["id"].asString in wanted }
    }

    internal fun Request.double(key: String): Double? = query[key]?.toDoubleOrNull()

    private fun previewsInBounds(request: Request): Reply {
        val north = request.double("north_east[latitude]")
        val east = request.double("north_east[longitude]")
        val south = request.double("south_west[latitude]")
        val west = request.double("south_west[longitude]")
        if (north == null || east == null || south == null || west == null) return failure(422, "Bounds are required")
        return Reply(200, data(truckStops.filter {
            it["latitude"].asDouble in south..north && it["longitude"].asDouble in west..east
        }.map(::preview)))
    }

    private fun nearby(request: Request): Reply {
        val latitude = request.double("origin[latitude]")
        val longitude = request.double("origin[longitude]")
        val radius = request.double("radius") ?: 50.0
        if (latitude == null || longitude == null) return failure(422, "Origin is required")
        return Reply(200, data(truckStops
            .map { it to miles(latitude, longitude, it["latitude"].asDouble, it["longitude"].asDouble) }
            .filter { it.second <= radius }
            .sortedBy { it.second }
            .map { minimalStop(it.first).apply { addProperty("distance_from_origin", it.second) } }))
    }

    private fun searchByText(request: Request): Reply {
        val text = request.query["query"]?.trim()?.lowercase().orEmpty()
        return Reply(200, data(truckStops.filter { stop ->
            text.isNotEmpty() && listOf("name", "city", "state", "chain", "zipcode").any { stop[it].asString.lowercase().contains(text) }
        }.map(::minimalStop)))
    }

    internal fun miles(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val rad = Math.PI / 180
        val a = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lon2 - lon1) * rad / 2).pow(2)
        return 2 * 3958.8 * asin(sqrt(a))
    }

    // --- favorites, invitations and reservations ------------------------------------------------

    /** The driver's own list under [key], made on first use. */
    internal fun JsonObject.list(key: String): JsonArray = getAsJsonArray(key) ?: JsonArray().also { add(key, it) }

    private fun setFavorite(request: Request, id: String?, favorite: Boolean): Reply {
        if (truckStops.none { it["id"].asString == id }) return failure(404, "Truck stop not found")
        val favorites = request.user!!.list("favorites")
        favorites.removeAll { it.asString == id }
        if (favorite) favorites.add(id)
        return Reply(200, JsonObject())
    }

    /** The first-purchase offer (the rewards' expiringFirstPurchase), an amount off each gallon, while [user] has not bought; else null. */
    internal fun firstPurchaseOffer(user: JsonObject): JsonElement? =
        seed.getAsJsonArray("parameters").map { it.asJsonObject }.find { it.text("code") == "first_purchase_discount" }!!["value"].takeIf { user["has_purchased"]?.asBoolean != true }

    internal fun reservationsOf(user: JsonObject) = user.list("reservations").map { it.asJsonObject }

    /**
     * A price lock at the stop's current driver price for two hours: a fuel code ready to redeem at
     * the pump, paid once fuel is pumped (the card is not charged here). A driver who is not pro must give a payment token.
     */
    private fun reserve(request: Request): Reply {
        val params = request.body["reservation"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val stop = truckStops.find { it["id"].asString == params["truck_stop_id"]?.asString }
            ?: return failure(422, "Truck stop not found")
        if (params["payment_token"]?.takeIf { !it.isJsonNull }?.asString.isNullOrBlank() && request.user!!["is_pro"]?.asBoolean != true) {
            return failure(422, "A payment method is required")
        }
        val created = now()
        val reservation = JsonObject().apply {
            addProperty("id", (reservationCount.incrementAndGet()).toString())
            addProperty("gallons", 0)
            addProperty("truck_stop_id", stop["id"].asString)
            add("brarilia_price", mainProduct(stop)["brarilia_price"])
            addProperty("voucher_code", (100000 + random.nextInt(900000)).toString())
            addProperty("easy_pay_status", "ready_to_redeem")
            addProperty("created_at", stamp(created))
            addProperty("expiration_date", stamp(created.plusSeconds(2 * 3600)))
            add("truck_stop_name", stop["name"])
            addProperty("truck_stop_location", "${stop["city"].asString}, ${stop["state"].asString}")
            addProperty("truck_stop_has_parking", stop.getAsJsonArray("amenities").any { it.asString == "parking" })
        }
        request.user!!.list("reservations").add(reservation)
        return Reply(201, data(reservation))
    }

    private fun cancel(request: Request, id: String): Reply {
        val reservation = reservationsOf(request.user!!).find { it["id"].asString == id } ?: return failure(404, "Reservation not found")
        reservation.addProperty("easy_pay_status", "canceled")
        request.body.getAsJsonObject("reservation")?.get("cancellation_reason")?.let { reservation.add("cancellation_reason", it) }
        publish(request.user!!, "canceled_rez", reservation)
        return Reply(200, data(reservation))
    }

    /** Tells the driver's channel that a reservation changed: its id, status and voucher, as a JSON text in "message". */
    internal fun publish(user: JsonObject, event: String, reservation: JsonObject) {
        val change = JsonObject().apply {
            add("reservation_id", reservation["id"])
            add("easy_pay_status", reservation["easy_pay_status"])
            add("voucher_code", reservation["voucher_code"])
        }
        StandInPusher.publish("driver_${user["id"].asString}", event, JsonObject().apply { addProperty("message", change.toString()) }.toString())
    }

    /** Tells the driver's channel that a purchase on a reservation changed: the purchase as a JSON text in "message". */
    internal fun publishPurchase(user: JsonObject, event: String, transaction: JsonObject) {
        StandInPusher.publish("driver_${user["id"].asString}", event, JsonObject().apply { addProperty("message", transaction.toString()) }.toString())
    }

    // --- HTTP ----------------------------------------------------------------------------------


    internal fun data(value: JsonElement?) = JsonObject().apply { add("data", value) }

    internal fun data(values: List<JsonElement>) = data(JsonArray().apply { values.forEach(::add) })

    internal fun errors(errors: JsonObject) = JsonObject().apply { add("errors", errors) }

    internal fun failure(status: Int, message: String) =
        Reply(status, errors(JsonObject().apply { add("messages", JsonArray().apply { add(message) }) }))

    /** Answers one request: the route that matches it, behind the session check where it needs one. */
    fun answer(request: Request): Reply {
        val matches = routes.mapNotNull { route -> route.pattern.matchEntire(request.path)?.let { route to it } }
        val (route, match) = matches.filter { it.first.method == request.method }.minByOrNull { it.second.groupValues.size }
            ?: return if (matches.isEmpty()) failure(404, "Not found") else failure(405, "Method not allowed")
        if (route.signedIn) {
            val token = request.headers["authorization"]?.let(accessTokens::get)
            if (token == null || token.expiresAt.isBefore(now())) return failure(401, "Session expired")
            request.user = users[token.email]
            twoFactorRequired(request, route)?.let { return it }
        }
        return route.handle(request, match)
    }

    private fun handle(exchange: HttpExchange) {
        val started = System.nanoTime()
        val reply = try {
            val uri = exchange.requestURI
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val form = exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")
            val body = if (form) JsonObject().apply { text.split('&').filter { it.isNotEmpty() }.forEach { addProperty(it.substringBefore('=').decode(), it.substringAfter('=', "").decode()) } }
            else text.takeIf { it.isNotBlank() }
                ?.let { runCatching { JsonParser.parseString(it) }.getOrNull()?.takeIf { json -> json.isJsonObject }?.asJsonObject }
                ?: JsonObject()
            answer(Request(
                method = exchange.requestMethod,
                path = uri.rawPath.removePrefix("/").removePrefix("api/"),
                query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
                    pair.substringBefore('=').decode() to pair.substringAfter('=', "").decode()
                },
                headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
                body = body,
            ))
        } catch (e: Exception) {
            failure(500, e.toString())
        }
        val bytes = (reply.html ?: gson.toJson(reply.body)).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (reply.html != null) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        // Every answer carries X-Runtime: the app takes a 403 without it for a firewall block.
        exchange.responseHeaders.add("X-Runtime", "%.6f".format(Locale.US, (System.nanoTime() - started) / 1e9))
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun String.decode(): String = URLDecoder.decode(this, Charsets.UTF_8)

    /** Moves this server's clock on, so that tokens expire as they would with time. */
    fun advanceClock(seconds: Long) {
        clockOffsetSeconds += seconds
    }

    fun stop() {
        server.stop(0)
        pusher.stop()
    }

    companion object {
        /**
         * One certificate for every server that this JVM starts: the JVM's default TLS context (which
         * HttpsURLConnection keeps once made) trusts the first one it sees, and so every later server.
         */
        private val certificate by lazy {
            HeldCertificate.Builder().addSubjectAlternativeName(InetAddress.getLoopbackAddress().hostAddress).build()
        }

        /** What the profile keeps beside the driver's answer: not sent back. */
        internal val PRIVATE_FIELDS = listOf(
            "password", "favorites", "invitations", "reservations", "two_factor_tasks", "two_factor_passed_at",
            "phone_code", "payment_methods", "transactions", "booking_intents", "rewards", "suggestions", "notifications",
            "card_applications", "statements", "activities", "magic_token", "reset_token", "two_factor_challenge",
            "card_registrations", "link_tokens", "setup_intents", "redeemed_points", "identity_check",
        )

        /**
         * Starts a server with fresh seed state, sets the custom environment's domain to it and
         * adds its certificate to the JVM's trusted ones.
         */
        fun start(): StandInBackend {
            val seed = StandInBackend::class.java.getResourceAsStream("seed.json")!!
                .reader().use { JsonParser.parseReader(it).asJsonObject }
            return StandInBackend(seed).apply { listen() }
        }
    }

    private fun listen() {
        val loopback = InetAddress.getLoopbackAddress()
        val tls = HandshakeCertificates.Builder().heldCertificate(certificate).build()
        server = HttpsServer.create(InetSocketAddress(loopback, 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls.sslContext())
            createContext("/") { handle(it) }
            executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "stand-in-backend").apply { isDaemon = true } }
            start()
        }
        domain = "${loopback.hostAddress}:${server.address.port}"
        trust(certificate)
        // HttpsURLConnection (the payment SDK's stand-in) keeps the factory it first made: hand it this server's trust.
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(HandshakeCertificates.Builder()
            .addTrustedCertificate(certificate.certificate).addPlatformTrustedCertificates().build().sslSocketFactory())
        System.setProperty(EnvironmentConfig.CUSTOM_DOMAIN_PROPERTY, domain)
        System.setProperty(com.stripe.android.paymentsheet.PaymentSheet.API_PROPERTY, "https://$domain/")
        System.setProperty(com.brarilia.brarilia.videoplayer.VideoHostInterceptor.PROPERTY, "https://$domain/")
        pusher = StandInPusher.start()
    }

    /** The JVM's default trust store plus this server's certificate, as the JVM's trust store. */
    private fun trust(certificate: HeldCertificate) {
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        val defaults = File(System.getProperty("java.home"), "lib/security/cacerts")
        if (defaults.exists()) {
            val jdk = KeyStore.getInstance(KeyStore.getDefaultType()).apply { defaults.inputStream().use { load(it, null) } }
            jdk.aliases().toList().forEach { alias -> jdk.getCertificate(alias)?.let { store.setCertificateEntry(alias, it) } }
        }
        store.setCertificateEntry("stand-in-backend-$domain", certificate.certificate)
        val file = File.createTempFile("stand-in-backend", ".p12").apply { deleteOnExit() }
        val password = "stand-in"
        file.outputStream().use { store.store(it, password.toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", password)
    }
}
