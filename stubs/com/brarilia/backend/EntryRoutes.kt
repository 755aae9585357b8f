// Part of the stand-in for the app's backend API (see StandInBackend): signing in without a
// password (magic links), password reset and change, phone verification, two-factor challenges,
// guests, the support chat's JWT, account deletion and the first-run lists (referral sources,
// savings testimonials). Codes and links go to the server's outbox (StandInBackend.messagesTo).
package com.brarilia.backend

import com.brarilia.backend.StandInBackend.Reply
import com.brarilia.backend.StandInBackend.Request
import com.brarilia.backend.StandInBackend.Route
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Gives the driver a one-time token under [kind] (magic_token, reset_token), valid for [seconds]. */
private fun StandInBackend.oneTimeToken(user: JsonObject, kind: String, seconds: Long): String {
    val token = newToken()
    user.add(kind, JsonObject().apply { addProperty("token", token); addProperty("expires_at", now().plusSeconds(seconds).toString()) })
    return token
}

/** The driver whose unexpired one-time token of [kind] is [token]; the token is used up. */
private fun StandInBackend.redeem(kind: String, token: String?): JsonObject? {
    val user = users.values.find { token != null && it.getAsJsonObject(kind)?.text("token") == token } ?: return null
    val expiresAt = Instant.parse(user.getAsJsonObject(kind).text("expires_at"))
    user.remove(kind)
    return user.takeIf { expiresAt.isAfter(now()) }
}

internal fun StandInBackend.validation(field: String, message: String) =
    Reply(422, errors(JsonObject().apply { add("validations", JsonObject().apply { add(field, JsonArray().apply { add(message) }) }) }))

internal fun JsonObject.text(key: String): String? = this[key]?.takeIf { it.isJsonPrimitive }?.asString

private fun StandInBackend.link(key: String, token: String) = "https://${seed["deep_link_host"].asString}/$key?token=$token"

internal fun StandInBackend.entryRoutes() = listOf(
    Route("POST", "v1/magic_tokens", false) { request, _ -> requestMagicLink(request) },
    Route("POST", "v1/magic_tokens/redeem", false) { request, _ ->
        redeem("magic_token", request.query["token"])?.let { account(it) } ?: failure(422, "The link is invalid or has expired")
    },
    Route("POST", "v1/user/forgot_password", false) { request, _ ->
        // The app looks for "driver not found" in the message as it shows it (its first letter capitalised).
        val user = request.body.text("email")?.lowercase()?.let(users::get) ?: return@Route failure(404, "Sorry, driver not found")
        send(user["email"].asString, link("forgot_password", oneTimeToken(user, "reset_token", 3600)))
        Reply(200, JsonObject())
    },
    Route("POST", "v1/user/reset_password", false) { request, _ ->
        val password = request.body.text("password").orEmpty()
        if (password.length < 8) return@Route validation("password", "is too short (minimum is 8 characters)")
        val user = redeem("reset_token", request.body.text("token")) ?: return@Route failure(422, "The reset link is invalid or has expired")
        user.addProperty("password", password)
        Reply(200, JsonObject())
    },
    Route("PATCH", "v1/user/update_password", true) { request, _ ->
        val driver = request.body.getAsJsonObject("driver") ?: JsonObject()
        val password = driver.text("password").orEmpty()
        when {
            // The app has its own message for this one, by its words.
            driver.text("current_password") != request.user!!["password"].asString -> failure(422, "Current password is invalid")
            password.length < 8 -> validation("password", "is too short (minimum is 8 characters)")
            password != driver.text("password_confirmation") -> validation("password_confirmation", "doesn't match Password")
            else -> {
                request.user!!.addProperty("password", password)
                Reply(200, data(publicUser(request.user!!)))
            }
        }
    },
    Route("POST", "v1/user/verify", true) { request, _ ->
        val user = request.user!!
        val code = request.body.getAsJsonObject("driver")?.text("verification_code")
        if (code == null || code != user.text("phone_code")) return@Route failure(422, "The verification code is invalid")
        user.remove("phone_code")
        user.addProperty("phone_verified", true)
        Reply(200, data(publicUser(user)))
    },
    Route("GET", "v1/user/auth_requirements", true) { request, _ ->
        Reply(200, data(JsonObject().apply {
            add("auth_requirements", JsonArray().apply {
                pendingTwoFactorTasks(request.user!!).forEach { task ->
                    add(JsonObject().apply { addProperty("code", "two_factor_auth"); addProperty("task", task) })
                }
            })
        }))
    },
    Route("POST", "v1/user/auth/challenges/two_factor", true) { request, _ -> startChallenge(request) },
    Route("POST", "v1/user/auth/challenges/two_factor/([\\w-]+)/verify", true) { request, match ->
        val user = request.user!!
        val challenge = user.getAsJsonObject("two_factor_challenge")?.takeIf { it.text("id") == match.groupValues[1] }
            ?: return@Route failure(404, "Challenge not found")
        if (request.body.text("auth_challenge_code") != challenge.text("code")) return@Route failure(422, "The code is invalid")
        user.remove("two_factor_challenge")
        user.addProperty("two_factor_passed_at", now().toString())
        Reply(200, data(JsonObject().apply { addProperty("verified", true) }))
    },
    Route("GET", "v1/user/languages", true) { _, _ -> Reply(200, data(seed["languages"])) },
    Route("POST", "v1/user/document_verifications", true) { request, _ ->
        val reference = request.body.text("reference_id")
        if (reference.isNullOrBlank() || request.body.text("uuid").isNullOrBlank()) return@Route failure(422, "The document could not be verified")
        request.user!!.addProperty("document_reference_id", reference)
        Reply(200, JsonObject())
    },
    Route("POST", "v4/user/account_deletion_request", true) { request, _ ->
        request.user!!.addProperty("account_deletion_requested_at", stamp())
        Reply(200, data(JsonObject().apply { addProperty("status", "requested") }))
    },
    Route("POST", "v1/guests", false) { request, _ -> saveGuest(request) },
    Route("GET", "v1/guest_reservations", false) { request, _ ->
        val guest = table("guests").find { it.text("uid") == request.headers["uid"] } ?: return@Route failure(404, "Guest not found")
        Reply(200, data(guest.list("reservations").map { it.asJsonObject }))
    },
    Route("GET", "v6/zendesk/jwt", true) { request, _ ->
        val email = request.query["email"]
        if (!email.equals(request.user!!["email"].asString, ignoreCase = true)) return@Route failure(403, "The email is not the signed-in driver's")
        Reply(200, data(JsonObject().apply { addProperty("jwt", jwt(request.user!!)) }))
    },
    Route("GET", "v1/referral_sources", false) { _, _ -> Reply(200, data(seed["referral_sources"])) },
    Route("GET", "v4/savings_testimonials", false) { _, _ -> Reply(200, data(seed["savings_testimonials"])) },
)

/** A link that signs the driver in, sent to the email or phone that the app gives. */
private fun StandInBackend.requestMagicLink(request: Request): Reply {
    val email = request.body.text("email")
    val phone = request.body.text("phone")?.filter { it.isDigit() }
    val user = users.values.find { user ->
        (email != null && user["email"].asString.equals(email, ignoreCase = true)) ||
            (!phone.isNullOrEmpty() && user.text("phone")?.filter { it.isDigit() }?.endsWith(phone.takeLast(10)) == true)
    } ?: return failure(404, "Driver not found")
    val token = oneTimeToken(user, "magic_token", 900)
    send(if (email != null) user["email"].asString else user["phone"].asString, link("magic_link", token))
    return Reply(201, JsonObject())
}

/** The tasks the driver must pass a two-factor challenge for, that no challenge passed in the last ten minutes covers. */
internal fun StandInBackend.pendingTwoFactorTasks(user: JsonObject): List<String> {
    val passed = user.text("two_factor_passed_at")?.let(Instant::parse)
    if (passed != null && passed.plusSeconds(600).isAfter(now())) return emptyList()
    return user.getAsJsonArray("two_factor_tasks")?.map { it.asString }.orEmpty()
}

/** The task that a request does, for the two-factor check. */
private fun taskOf(request: Request): String? = when {
    request.method == "POST" && request.path == "v2/reservations" -> "create_reservation"
    request.method == "PATCH" && request.path == "v1/user/update_password" -> "change_user_information"
    request.method == "PUT" && request.path == "v1/user" && request.body.getAsJsonObject("driver")?.has("phone") == true -> "change_user_information"
    request.method == "POST" && Regex("v1/accounts/[\\w-]+/(transfers|cashouts)").matches(request.path) -> "flex_banking"
    else -> null
}

/** A 403 asking for a two-factor challenge when the driver must pass one for what the request does. */
internal fun StandInBackend.twoFactorRequired(request: Request, route: Route): Reply? {
    val task = taskOf(request) ?: return null
    if (route.method != request.method || task !in pendingTwoFactorTasks(request.user!!)) return null
    return Reply(403, errors(JsonObject().apply {
        add("remediation_codes", JsonArray().apply { add(JsonObject().apply { addProperty("code", "two_factor_auth") }) })
        add("messages", JsonArray().apply { add("Verify it's you to continue") })
    }))
}

private fun StandInBackend.startChallenge(request: Request): Reply {
    val user = request.user!!
    val phone = user.text("phone") ?: return failure(422, "The driver has no phone number")
    val channel = request.body.text("auth_channel")
    if (channel != "sms" && channel != "call") return validation("auth_channel", "is not included in the list")
    // Four digits, as the app's code entry takes them
    val code = (1000 + random.nextInt(9000)).toString()
    val challenge = JsonObject().apply {
        addProperty("id", newToken().take(12))
        addProperty("code", code)
    }
    user.add("two_factor_challenge", challenge)
    send(phone, if (channel == "call") "Call: your Brarilia security code: $code" else "Brarilia security code: $code")
    return Reply(201, data(JsonObject().apply {
        addProperty("auth_challenge_id", challenge["id"].asString)
        addProperty("auth_code_sent_at", stamp())
        addProperty("auth_destination", "***-***-" + phone.takeLast(4))
        addProperty("auth_channel", channel)
        addProperty("authChannel", channel)
    }))
}

/** The device's guest (by its uid header), made on first call and given the fields sent. */
private fun StandInBackend.saveGuest(request: Request): Reply {
    val uid = request.headers["uid"]?.takeIf { it.isNotBlank() } ?: return failure(422, "The device id is missing")
    val guests = table("guests")
    val guest = guests.find { it.text("uid") == uid } ?: JsonObject().apply {
        addProperty("id", nextId())
        addProperty("uid", uid)
        addProperty("created_at", stamp())
        guests.add(this)
    }
    val fields = request.body.getAsJsonObject("guest")
    fields?.entrySet()?.forEach { (key, value) ->
        if (key == "region_ids") guest.add("region_ids", value) else guest.add(key, value)
    }
    if (fields != null && fields.size() > 0) guest.addProperty("inputted_info_at", stamp())
    guest.addProperty("updated_at", stamp())
    return Reply(200, data(guest.deepCopy().apply { remove("region_ids") }))
}

/** A signed token (HS256) naming the driver, which the support chat takes to sign the driver in. */
private fun StandInBackend.jwt(user: JsonObject): String {
    val encoder = Base64.getUrlEncoder().withoutPadding()
    val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
    val claims = JsonObject().apply {
        addProperty("external_id", user["id"].asString)
        addProperty("email", user["email"].asString)
        addProperty("name", "${user.text("first_name").orEmpty()} ${user.text("last_name").orEmpty()}".trim())
        addProperty("iat", now().epochSecond)
        addProperty("exp", now().plusSeconds(3600).epochSecond)
    }
    val payload = encoder.encodeToString(claims.toString().toByteArray())
    val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(seed["support_chat_secret"].asString.toByteArray(), "HmacSHA256")) }
    return "$header.$payload." + encoder.encodeToString(mac.doFinal("$header.$payload".toByteArray()))
}
