// Part of the stand-in for the app's backend API (see StandInBackend): the programmes around the
// driver. Rewards (discount tiers, dollar points and their redemption, the rewards ledger, goals),
// the referral tracker, invitations, suggested truck stops, notifications, spending reports,
// fleets (members, cards, purchases) and the load board (searches and booking intents).
package com.brarilia.backend

import com.brarilia.backend.StandInBackend.Reply
import com.brarilia.backend.StandInBackend.Request
import com.brarilia.backend.StandInBackend.Route
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale

internal fun StandInBackend.programRoutes() = listOf(
    // Rewards
    Route("GET", "v3/personal_discounts", true) { request, _ -> Reply(200, data(discounts(request.user!!))) },
    Route("GET", "v1/reward_program_memberships", true) { request, _ ->
        Reply(200, data(table("reward_programs").map { program ->
            JsonObject().apply {
                addProperty("id", program["id"].asInt * 100 + request.user!!["id"].asInt)
                addProperty("aasm_state", "active")
                addProperty("starts_at", stamp(started.minusSeconds(30L * 86400)))
                add("reward_program", JsonObject().apply { add("id", program["id"]); add("reward_programmable_type", program["type"]) })
            }
        }))
    },
    Route("GET", "v1/reward_programs/(\\d+)/points", true) { request, match ->
        val program = rewardProgram(match.groupValues[1]) ?: return@Route failure(404, "Reward program not found")
        Reply(200, data(JsonObject().apply {
            addProperty("points_balance", points(request.user!!))
            addProperty("pending_points", 0)
            addProperty("conditional_points_earned", 0)
            add("conditional_points_redemption_threshold", program["redemption_threshold"])
            add("minimum_monthly_spend_threshold", program["minimum_monthly_spend"])
            addProperty("conditional_points_percentage_complete", 0f)
            add("multipliers", program["multipliers"])
        }))
    },
    Route("GET", "v1/reward_programs/(\\d+)/redemption_options", true) { request, match ->
        val program = rewardProgram(match.groupValues[1]) ?: return@Route failure(404, "Reward program not found")
        Reply(200, data(JsonArray().apply {
            add(JsonObject().apply {
                addProperty("redemption_type", "fuel_credits")
                add("values", JsonArray().apply {
                    program.getAsJsonArray("redemption_values").forEach { value ->
                        add(JsonObject().apply { add("points", value); addProperty("currency", "%.2f".format(Locale.US, value.asInt / 100.0)); addProperty("availablePoints", points(request.user!!)) })
                    }
                })
            })
        }))
    },
    Route("POST", "v1/reward_programs/(\\d+)/redemption", true) { request, match ->
        val program = rewardProgram(match.groupValues[1]) ?: return@Route failure(404, "Reward program not found")
        val wanted = request.body["points"]?.asInt ?: 0
        when {
            request.body.text("driver_id") != request.user!!["id"].asString -> failure(403, "Points can only be redeemed by their driver")
            program.getAsJsonArray("redemption_values").none { it.asInt == wanted } -> validation("points", "is not a redemption option")
            wanted > points(request.user!!) -> failure(422, "Not enough points")
            else -> {
                // A hundred points are a dollar of fuel credit.
                request.user!!.list("rewards").add(reward(-wanted / 100.0, "Redeemed $wanted points for fuel credit"))
                request.user!!.addProperty("redeemed_points", (request.user!!["redeemed_points"]?.asInt ?: 0) + wanted)
                request.user!!.addProperty("credits", (request.user!!["credits"]?.asDouble ?: 0.0) + wanted / 100.0)
                Reply(201, JsonObject())
            }
        }
    },
    Route("GET", "v1/user/rewards", true) { request, _ ->
        val all = request.user!!.list("rewards").map { it.asJsonObject }.sortedByDescending { it.text("date") }
        val page = request.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val perPage = request.query["per_page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        val pages = maxOf(1, (all.size + perPage - 1) / perPage)
        Reply(200, JsonObject().apply {
            addProperty("total_entries", all.size)
            addProperty("total_page", pages)
            if (page > 1) addProperty("previous_page", page - 1)
            if (page < pages) addProperty("next_page", page + 1)
            add("data", JsonArray().apply { all.drop((page - 1) * perPage).take(perPage).forEach(::add) })
        })
    },
    Route("GET", "v1/user/goals", true) { request, _ ->
        val monthStart = LocalDate.ofInstant(now(), ZoneOffset.UTC).withDayOfMonth(1).toString()
        val month = paidTransactions(request.user!!).filter { it.text("created_at").orEmpty() >= monthStart }
        Reply(200, data(table("goals").map { goal ->
            goal.deepCopy().apply {
                addProperty("progress", if (goal.text("id") == "gallons") month.sumOf { it["gallons"].asDouble } else month.size.toDouble())
            }
        }))
    },
    Route("GET", "v1/user/rewards/tracker", true) { request, _ ->
        val joined = request.user!!.list("invitations").count { it.asJsonObject.text("status") == "joined_and_bought" }
        val goal = seed["referral_tracker_goal"].asInt
        // Each stage pays the referral reward, the last one the tracker's bonus; a stage is done once that many joined and bought.
        val parameter = { code: String -> (seed.getAsJsonArray("parameters") + seed.getAsJsonArray("driver_parameters")).first { it.asJsonObject.text("code") == code }.asJsonObject["value"] }
        Reply(200, JsonObject().apply {
            add("rewards", JsonArray().apply {
                (1..goal).forEach { stage ->
                    add(JsonObject().apply {
                        addProperty("index", "$stage")
                        addProperty("completed", joined >= stage)
                        add("amount", parameter(if (stage < goal) "first_time_purchase" else "referral_tracker_extra_bonus_value"))
                    })
                }
            })
            addProperty("totally_completed", joined >= goal)
        })
    },
    // Invitations and suggestions
    Route("POST", "v1/driver_invitations", true) { request, _ ->
        val invitation = request.body.getAsJsonObject("invitation") ?: JsonObject()
        val email = invitation.text("email")?.takeIf { it.isNotBlank() }
        val phone = invitation.text("phone")?.takeIf { it.isNotBlank() }
        if (email == null && phone == null) return@Route failure(422, "An email or a phone number is required")
        if (email != null && users.containsKey(email.lowercase())) return@Route validation("email", "is already a driver")
        val sent = JsonObject().apply {
            addProperty("id", nextId())
            addProperty("status", "sent")
            addProperty("status_message", "Sent")
            add("referred", JsonObject().apply {
                addProperty("id", nextId())
                addProperty("name", invitation.text("name").orEmpty())
                email?.let { addProperty("email", it) }
                phone?.let { addProperty("phone", it) }
            })
        }
        request.user!!.list("invitations").add(sent)
        send(email ?: phone!!, invitationText(request.user!!, invitation.text("message")))
        Reply(201, data(sent))
    },
    Route("PATCH", "v1/driver_invitations/([\\w-]+)/resend", true) { request, match ->
        val invitation = request.user!!.list("invitations").map { it.asJsonObject }.find { it.text("id") == match.groupValues[1] }
            ?: return@Route failure(404, "Invitation not found")
        if (invitation.text("status") != "sent") return@Route failure(422, "The driver has already joined")
        val referred = invitation.getAsJsonObject("referred")
        send(referred.text("email") ?: referred.text("phone")!!, invitationText(request.user!!, null))
        invitation.addProperty("status_message", "Sent again on ${LocalDate.ofInstant(now(), ZoneOffset.UTC)}")
        Reply(200, data(invitation))
    },
    Route("POST", "v1/driver_suggestions", true) { request, _ -> suggest(request, request.user!!.list("suggestions")) },
    Route("POST", "v1/guest_suggestions", false) { request, _ ->
        val uid = request.body.getAsJsonObject("guest")?.text("uid") ?: request.headers["uid"] ?: return@Route failure(422, "The guest is required")
        val guest = table("guests").find { it.text("uid") == uid } ?: return@Route failure(404, "Guest not found")
        suggest(request, guest.list("suggestions"))
    },
    // Notifications and reports
    Route("GET", "v1/notifications/summary", true) { request, _ ->
        val unseen = request.user!!.list("invitations").map { it.asJsonObject }
            .filter { it.text("status") != "sent" && it["seen"]?.asBoolean != true }
        if (unseen.isEmpty()) return@Route Reply(200, data(null))
        val first = unseen.first().getAsJsonObject("referred")
        Reply(200, data(JsonObject().apply {
            addProperty("title", if (unseen.size == 1) "${first.text("name")} joined" else "${unseen.size} drivers joined")
            addProperty("body", "Your invitations are paying off")
            add("referred", first)
        }))
    },
    Route("PATCH", "v1/notifications/mark_as_seen", true) { request, _ ->
        request.user!!.list("invitations").filter { it.asJsonObject.text("status") != "sent" }.forEach { it.asJsonObject.addProperty("seen", true) }
        Reply(200, JsonObject())
    },
    Route("GET", "v2/drivers/spending_report", true) { request, _ ->
        spendingReport(request, paidTransactions(request.user!!), transactions(request.user!!).filter { it.text("status") != "paid" })
    },
    // Fleets
    Route("GET", "v1/fleets", true) { request, _ -> Reply(200, data(fleetsOf(request.user!!).map { fleetView(it, request.user!!) })) },
    Route("POST", "v1/fleets", true) { request, _ ->
        val name = request.body.text("name")?.takeIf { it.isNotBlank() } ?: return@Route validation("name", "can't be blank")
        val user = request.user!!
        val fleet = JsonObject().apply {
            addProperty("id", nextId().toInt())
            addProperty("name", name)
            add("usdot_number", user["usdot_number"])
            add("mc_number", user["mc_number"])
            add("products", JsonArray())
            add("members", JsonArray().apply { add(member(user, "owner")) })
        }
        table("fleets").add(fleet)
        Reply(201, data(fleetView(fleet, user)))
    },
    Route("GET", "v1/fleets/(\\d+)", true) { request, match ->
        fleet(request, match.groupValues[1])?.let { Reply(200, data(fleetView(it, request.user!!))) } ?: failure(404, "Fleet not found")
    },
    Route("GET", "v1/fleets/(\\d+)/fleet_products", true) { request, match ->
        val fleet = fleet(request, match.groupValues[1]) ?: return@Route failure(404, "Fleet not found")
        val cards = table("cards").count { it.text("fleet_id") == fleet.text("id") }
        Reply(200, data(fleet.getAsJsonArray("products").map { product ->
            product.asJsonObject.deepCopy().apply { addProperty("num_cards_available_to_order", maxOf(0, this["max_num_cards"].asInt - cards)) }
        }))
    },
    Route("GET", "v1/fleets/(\\d+)/members", true) { request, match ->
        fleet(request, match.groupValues[1])?.let { fleet -> Reply(200, data(members(fleet).map { memberView(it, fleet) })) } ?: failure(404, "Fleet not found")
    },
    Route("GET", "v2/fleets/(\\d+)/cards", true) { request, match ->
        val fleet = fleet(request, match.groupValues[1]) ?: return@Route failure(404, "Fleet not found")
        Reply(200, data(table("cards").filter { it.text("fleet_id") == fleet.text("id") }))
    },
    Route("GET", "v2/fleets/(\\d+)/spending_report", true) { request, match ->
        val fleet = fleet(request, match.groupValues[1]) ?: return@Route failure(404, "Fleet not found")
        val all = fleetTransactions(fleet)
        spendingReport(request, all.filter { it.text("status") == "paid" }, all.filter { it.text("status") != "paid" })
    },
    Route("GET", "v2/fleets/(\\d+)/transactions", true) { request, match ->
        val fleet = fleet(request, match.groupValues[1]) ?: return@Route failure(404, "Fleet not found")
        val drivers = request.query["driver_ids"]?.takeIf { it != "0" }?.split(',')?.toSet()
        val all = fleetTransactions(fleet).filter { drivers == null || it.text("driver_id") in drivers }.sortedByDescending { it.text("created_at") }
        val page = request.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val perPage = request.query["per_page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        Reply(200, data(all.drop((page - 1) * perPage).take(perPage)))
    },
    Route("POST", "v1/fleets/(\\d+)/cards/(\\d+)/(lock|unlock)", true) { request, match ->
        val fleet = ownedFleet(request, match.groupValues[1]) ?: return@Route failure(403, "Only the fleet's owner can do this")
        val card = table("cards").find { it.text("id") == match.groupValues[2] && it.text("fleet_id") == fleet.text("id") }
            ?: return@Route failure(404, "Card not found")
        card.addProperty("verification_status", if (match.groupValues[3] == "lock") "suspended" else "activated")
        Reply(200, data(card))
    },
    Route("GET", "v1/members/(\\d+)", true) { request, match ->
        memberOf(request, match.groupValues[1])?.let { (fleet, member) -> Reply(200, data(memberView(member, fleet))) } ?: failure(404, "Member not found")
    },
    Route("PATCH", "v1/members/(\\d+)", true) { request, match ->
        val (fleet, member) = memberOf(request, match.groupValues[1]) ?: return@Route failure(404, "Member not found")
        if (ownedFleet(request, fleet.text("id")!!) == null) return@Route failure(403, "Only the fleet's owner can do this")
        request.body["truck"]?.let { member.add("truck", it) }
        Reply(200, data(memberView(member, fleet)))
    },
    Route("POST", "v1/members/(\\d+)/(suspend|activate)", true) { request, match ->
        val (fleet, member) = memberOf(request, match.groupValues[1]) ?: return@Route failure(404, "Member not found")
        if (ownedFleet(request, fleet.text("id")!!) == null) return@Route failure(403, "Only the fleet's owner can do this")
        if (member.text("role") == "owner") return@Route failure(422, "The owner can't be paused")
        member.addProperty("status", if (match.groupValues[2] == "suspend") "suspended" else "active")
        Reply(200, data(memberView(member, fleet)))
    },
    // Load board
    Route("POST", "v2/load_board/postings/search", true) { request, _ -> searchLoads(request) },
    Route("GET", "v2/load_board/postings/(booked|quoted)", true) { request, match ->
        val nature = if (match.groupValues[1] == "booked") "booking" else "quote"
        val ids = request.user!!.list("booking_intents").map { it.asJsonObject }.filter { it.text("nature") == nature }.map { it.text("load_board_posting_id") }.toSet()
        Reply(200, data(table("loads").filter { it.text("id") in ids }.map { loadView(it, request.user!!) }))
    },
    Route("GET", "v2/load_board/postings/(\\d+)", true) { request, match ->
        table("loads").find { it.text("id") == match.groupValues[1] }?.let { Reply(200, data(loadView(it, request.user!!))) } ?: failure(404, "Load not found")
    },
    Route("POST", "v2/load_board/booking_intents", true) { request, _ -> bookingIntent(request) },
)

private fun StandInBackend.rewardProgram(id: String) = table("reward_programs").find { it.text("id") == id }

internal fun StandInBackend.transactions(user: JsonObject) = user.list("transactions").map { it.asJsonObject }

private fun StandInBackend.paidTransactions(user: JsonObject) = transactions(user).filter { it.text("status") == "paid" }

/** Dollar points: one a gallon bought, less those redeemed. */
private fun StandInBackend.points(user: JsonObject) =
    paidTransactions(user).sumOf { it["gallons"].asDouble }.toInt() - (user["redeemed_points"]?.asInt ?: 0)

private fun StandInBackend.reward(amount: Double, message: String) = JsonObject().apply {
    addProperty("id", nextId().toLong())
    addProperty("earned", amount)
    addProperty("message", message)
    addProperty("date", stamp())
}

/**
 * The discount tiers of seed.json: the driver's points this month (a gallon a point) unlock the
 * tiers whose minimum they reach; the first-purchase offer stands until the driver's first purchase.
 */
private fun StandInBackend.discounts(user: JsonObject) = JsonObject().apply {
    val monthStart = LocalDate.ofInstant(now(), ZoneOffset.UTC).withDayOfMonth(1).toString()
    val points = paidTransactions(user).filter { it.text("created_at").orEmpty() >= monthStart }.sumOf { it["gallons"].asDouble }.toInt()
    val tiers = table("discount_tiers")
    val unlocked = tiers.filter { points >= it["min_points"].asInt }
    val next = tiers.firstOrNull { points < it["min_points"].asInt }
    val floor = unlocked.lastOrNull()?.get("min_points")?.asInt ?: 0
    addProperty("total", user["lifetime_savings"]?.asDouble ?: 0.0)
    add("bonusDiscount", JsonObject().apply {
        unlocked.lastOrNull()?.let { tier ->
            add("current", JsonObject().apply {
                add("amount", tier["discount"])
                addProperty("expiration", LocalDate.ofInstant(now(), ZoneOffset.UTC).withDayOfMonth(1).plusMonths(2).minusDays(1).toString())
            })
        }
        add("upcoming", JsonObject().apply {
            addProperty("pointsAccrued", points)
            addProperty("overallProgress", minOf(1.0, points / tiers.last()["min_points"].asDouble))
            addProperty("progressToNextTier", next?.let { (points - floor).toDouble() / (it["min_points"].asInt - floor) } ?: 1.0)
            addProperty("startDate", LocalDate.parse(monthStart).plusMonths(1).toString())
            add("tiers", JsonArray().apply {
                tiers.forEachIndexed { i, tier ->
                    add(JsonObject().apply {
                        add("discount", tier["discount"])
                        addProperty("isUnlocked", tier in unlocked)
                        add("threshold", JsonObject().apply {
                            add("minPoints", tier["min_points"])
                            tiers.getOrNull(i + 1)?.let { addProperty("maxPoints", it["min_points"].asInt - 1) }
                        })
                    })
                }
            })
        })
    })
    if (user["has_purchased"]?.asBoolean != true) {
        add("expiringFirstPurchase", JsonObject().apply {
            add("amount", firstPurchaseOffer(user))
            addProperty("expiresAt", stamp(started.plusSeconds(14L * 86400)))
        })
    }
}

private fun StandInBackend.invitationText(user: JsonObject, message: String?) =
    listOfNotNull(message?.takeIf { it.isNotBlank() }, "${user.text("first_name")} invited you: https://${seed["deep_link_host"].asString}/invite/${user.text("referral_code")}")
        .joinToString("\n")

/**
 * A new driver joins the invitations sent to the driver's e-mail or phone; one who signs up with an inviter's referral
 * code and matches none of that inviter's invitations joins as a new invitation of the inviter.
 */
internal fun StandInBackend.joinInvitations(driver: JsonObject) {
    val digits = { phone: String? -> phone?.filter(Char::isDigit)?.takeLast(10)?.takeIf { it.isNotEmpty() } }
    users.values.filter { it !== driver }.forEach { inviter ->
        val joined = inviter.list("invitations").map { it.asJsonObject }.filter { invitation ->
            val referred = invitation.getAsJsonObject("referred")
            invitation.text("status") == "sent" && (referred.text("email")?.equals(driver.text("email"), ignoreCase = true) == true ||
                digits(referred.text("phone"))?.let { it == digits(driver.text("phone")) } == true)
        }.onEach { it.addProperty("status", "joined"); it.addProperty("status_message", "Joined"); it.getAsJsonObject("referred").addProperty("id", driver.text("id")) }
        if (joined.isEmpty() && inviter.text("referral_code").equals(driver.text("invite_code"), ignoreCase = true)) {
            inviter.list("invitations").add(JsonObject().apply {
                addProperty("id", nextId())
                addProperty("status", "joined")
                addProperty("status_message", "Joined")
                add("referred", JsonObject().apply {
                    addProperty("id", driver.text("id"))
                    addProperty("name", "${driver.text("first_name")} ${driver.text("last_name")}")
                    driver.text("email")?.let { addProperty("email", it) }
                    driver.text("phone")?.let { addProperty("phone", it) }
                })
            })
        }
    }
}

/** A referral that pays (its driver's first paid purchase) earns the inviter the referral reward, in the ledger and the referral total. */
internal fun StandInBackend.payReferral(invitation: JsonObject) {
    val inviter = users.values.first { driver -> driver.list("invitations").any { it === invitation } }
    val earned = seed.getAsJsonArray("parameters").map { it.asJsonObject }.first { it.text("code") == "first_time_purchase" }["value"].asDouble
    inviter.list("rewards").add(reward(earned, "Referral bonus for ${invitation.getAsJsonObject("referred").text("name")}"))
    inviter.addProperty("referral_rewards", (inviter["referral_rewards"]?.asDouble ?: 0.0) + earned)
}

/** A place a driver suggests adding: stored once per place. */
private fun StandInBackend.suggest(request: Request, into: JsonArray): Reply {
    val place = request.body.getAsJsonObject("suggestion") ?: return failure(422, "The suggestion is required")
    val latitude = place["latitude"]?.asDouble
    val longitude = place["longitude"]?.asDouble
    if (latitude == null || longitude == null) return failure(422, "The suggestion's location is required")
    if (into.none { it.asJsonObject["latitude"].asDouble == latitude && it.asJsonObject["longitude"].asDouble == longitude }) {
        into.add(place.deepCopy().apply { addProperty("created_at", stamp()) })
    }
    return Reply(201, JsonObject())
}

/** Spent and pending amounts by period (this week, this month, this quarter, by the report asked for). */
private fun StandInBackend.spendingReport(request: Request, paid: List<JsonObject>, pending: List<JsonObject>): Reply {
    val today = LocalDate.ofInstant(now(), ZoneOffset.UTC)
    val start = when (request.query["report"]) {
        "seven_day" -> today.minusDays(6)
        "month_to_date" -> today.withDayOfMonth(1)
        "quarter_to_date" -> today.withMonth((today.monthValue - 1) / 3 * 3 + 1).withDayOfMonth(1)
        else -> return validation("report", "is not included in the list")
    }
    fun within(list: List<JsonObject>, from: LocalDate, to: LocalDate) =
        list.filter { it.text("created_at").orEmpty().take(10).let { day -> day >= from.toString() && day <= to.toString() } }
    fun category(list: List<JsonObject>) = JsonObject().apply {
        addProperty("num_transactions", list.size)
        addProperty("amount", list.sumOf { it["total_for_driver"].asDouble }.toFloat())
    }
    val days = generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(today) }.toList()
    val periods = if (days.size <= 7) days.map { it to it } else days.groupBy { it.withDayOfMonth(1) }.values.map { it.first() to it.last() }
    val spent = within(paid, start, today)
    return Reply(200, data(JsonObject().apply {
        add("values", JsonArray().apply {
            periods.forEach { (from, to) ->
                add(JsonObject().apply {
                    addProperty("name", if (from == to) from.dayOfWeek.name.take(3) else from.month.name.take(3))
                    add("spent", category(within(paid, from, to)))
                    add("pending", category(within(pending, from, to)))
                })
            }
        })
        addProperty("total_spent", spent.sumOf { it["total_for_driver"].asDouble })
        addProperty("total_pending", within(pending, start, today).sumOf { it["total_for_driver"].asDouble })
        addProperty("total_saved", spent.sumOf { it["savings"].asDouble })
    }))
}

private fun StandInBackend.members(fleet: JsonObject) = fleet.getAsJsonArray("members").map { it.asJsonObject }

internal fun StandInBackend.fleetsOf(user: JsonObject) = table("fleets").filter { fleet -> members(fleet).any { it.text("driver_id") == user["id"].asString } }

private fun StandInBackend.fleet(request: Request, id: String) = fleetsOf(request.user!!).find { it.text("id") == id }

private fun StandInBackend.ownedFleet(request: Request, id: String) =
    fleet(request, id)?.takeIf { fleet -> members(fleet).any { it.text("driver_id") == request.user!!["id"].asString && it.text("role") == "owner" } }

private fun StandInBackend.memberOf(request: Request, id: String) =
    fleetsOf(request.user!!).firstNotNullOfOrNull { fleet -> members(fleet).find { it.text("id") == id }?.let { fleet to it } }

private fun StandInBackend.member(user: JsonObject, role: String) = JsonObject().apply {
    addProperty("id", nextId().toInt())
    addProperty("driver_id", user["id"].asInt)
    addProperty("role", role)
    addProperty("status", "active")
    add("truck", user["truck_number"])
}

private fun StandInBackend.memberView(member: JsonObject, fleet: JsonObject) = member.deepCopy().apply {
    val driver = userById(member.text("driver_id"))
    val first = driver?.text("first_name").orEmpty()
    val last = driver?.text("last_name").orEmpty()
    addProperty("name", "$first $last".trim())
    addProperty("abbr", "${first.take(1)}${last.take(1)}")
    driver?.let { add("email", it["email"]); add("phone", it["phone"]) }
    add("fleet", JsonObject().apply { add("id", fleet["id"]); add("name", fleet["name"]) })
}

private fun StandInBackend.fleetView(fleet: JsonObject, user: JsonObject) = JsonObject().apply {
    listOf("id", "name", "usdot_number", "mc_number").forEach { add(it, fleet[it]) }
    val own = members(fleet).find { it.text("driver_id") == user["id"].asString }!!
    addProperty("is_owner", own.text("role") == "owner")
    add("membership_status", own["status"])
    add("role", own["role"])
    add("truck", own["truck"])
    members(fleet).find { it.text("role") == "owner" }?.let { owner -> addProperty("manager", memberView(owner, fleet).text("name")) }
    add("members", JsonArray().apply { members(fleet).forEach { add(memberView(it, fleet)) } })
    add("purchase_lock_setting", JsonObject().apply { addProperty("vehicle_centric_pin_codes", fleet["vehicle_centric_pin_codes"]?.asBoolean ?: false) })
}

/** The purchases of the fleet's members, each naming its driver. */
private fun StandInBackend.fleetTransactions(fleet: JsonObject) = members(fleet).flatMap { member ->
    userById(member.text("driver_id"))?.let { driver ->
        transactions(driver).map { it.deepCopy().apply { addProperty("driver_id", member.text("driver_id")); addProperty("driver_name", "${driver.text("first_name")} ${driver.text("last_name")}") } }
    }.orEmpty()
}

/**
 * The load with the driver's own booking intents and earnings: fuel for its distance at the driver's
 * saved mpg, at the price of the stop nearest the pickup; the load's own tolls, if any; the estimate, what they leave
 * of the offer, and the percent of the offer kept.
 */
private fun StandInBackend.loadView(load: JsonObject, user: JsonObject) = load.deepCopy().apply {
    add("booking_intents", JsonArray().apply {
        user.list("booking_intents").map { it.asJsonObject }.filter { it.text("load_board_posting_id") == load.text("id") }.forEach(::add)
    })
    val pickup = load.getAsJsonArray("stops")[0].asJsonObject
    val stop = truckStops.minBy { miles(pickup["latitude"].asDouble, pickup["longitude"].asDouble, it["latitude"].asDouble, it["longitude"].asDouble) }
    val mpg = user.getAsJsonObject("current_vehicle")?.get("mpg")?.asDouble ?: 6.5
    val fuel = Math.round(load["total_distance"].asDouble / mpg * mainProduct(stop)["brarilia_price"].asDouble * 100) / 100.0
    addProperty("fuel_cost", fuel)
    val tolls = load["tolls_cost"]?.asDouble ?: 0.0
    addProperty("tolls_cost", tolls)
    val estimate = Math.round((load["offer_rate"].asDouble - fuel - tolls) * 100) / 100.0
    addProperty("mestimate", estimate)
    addProperty("profit_as_percentage_of_offer", Math.round(estimate / load["offer_rate"].asDouble * 100).toInt())
}

/**
 * Loads whose pickup lies within the radius of the pickup location, in the pickup date range,
 * with one of the equipment types asked for (and, where given, the drop-off, weight, stops and
 * rate), sorted as asked.
 */
private fun StandInBackend.searchLoads(request: Request): Reply {
    val body = request.body
    val pickup = body.getAsJsonObject("pick_up_location")?.getAsJsonObject("coordinates") ?: return failure(422, "A pickup location is required")
    val radius = body["search_radius"]?.asDouble ?: 100.0
    val dates = body.getAsJsonArray("pickup_date_range")?.map { it.asString.take(10) }
    val equipment = body.getAsJsonArray("equipment")?.map { it.asString.lowercase() }?.toSet().orEmpty()
    val dropoff = body.getAsJsonObject("drop_off_location")?.getAsJsonObject("coordinates")
    val found = table("loads").filter { load ->
        val stops = load.getAsJsonArray("stops").map { it.asJsonObject }
        val first = stops.first()
        val last = stops.last()
        miles(pickup["latitude"].asDouble, pickup["longitude"].asDouble, first["latitude"].asDouble, first["longitude"].asDouble) <= radius &&
            (dates == null || dates.size < 2 || first.text("date").orEmpty() in dates[0]..dates[1]) &&
            (equipment.isEmpty() || load.getAsJsonArray("equipment").any { it.asString in equipment }) &&
            (dropoff == null || miles(dropoff["latitude"].asDouble, dropoff["longitude"].asDouble, last["latitude"].asDouble, last["longitude"].asDouble) <= radius) &&
            (body["max_weight"] == null || load["weight"].asInt <= body["max_weight"].asInt) &&
            (body["max_number_of_stops"] == null || stops.size - 2 <= body["max_number_of_stops"].asInt) &&
            (body["rate_per_mile"] == null || load["rate_per_mile"].asDouble >= body["rate_per_mile"].asDouble)
    }
    val sorted = when (body.text("sort_by")) {
        "rate_per_mile" -> found.sortedByDescending { it["rate_per_mile"].asDouble }
        "offer_rate" -> found.sortedByDescending { it["offer_rate"].asDouble }
        "total_distance" -> found.sortedBy { it["total_distance"].asInt }
        else -> found.sortedBy { it.getAsJsonArray("stops")[0].asJsonObject.text("date") }
    }
    return Reply(200, data(sorted.map { loadView(it, request.user!!) }))
}

/** A booking or a quote on a load that allows it, sent to the load's broker. */
private fun StandInBackend.bookingIntent(request: Request): Reply {
    val load = table("loads").find { it.text("id") == request.body.text("load_board_posting_id") } ?: return failure(404, "Load not found")
    val nature = request.body.text("nature")
    val action = when (nature) { "booking" -> "book"; "quote" -> "quote"; else -> return validation("nature", "is not included in the list") }
    if (load.getAsJsonArray("allowed_actions").none { it.asString == action }) return failure(422, "This load can't take a $nature")
    if (nature == "quote" && (request.body["quote_amount"]?.asDouble ?: 0.0) <= 0) return validation("quote_amount", "must be greater than 0")
    val broker = load.getAsJsonObject("broker")
    val intent = JsonObject().apply {
        addProperty("id", nextId().toInt())
        addProperty("load_board_posting_id", load["id"].asInt)
        add("load_board_broker_id", broker["id"])
        add("broker_name", broker["name"])
        add("broker_contact_email", broker["email"])
        add("broker_contact_phone", broker["phone"])
        addProperty("nature", nature)
        // A broker that asks for its carrier setup first answers with its onboarding link.
        addProperty("status", if (broker.has("onboarding_link")) "pending_onboarding" else "pending_broker_response")
        broker["onboarding_link"]?.let { add("broker_onboarding_link", it) }
        request.body["quote_amount"]?.let { add("quote_amount", it) }
        addProperty("created_at", stamp())
    }
    request.user!!.list("booking_intents").add(intent)
    send(broker["email"].asString, "${request.user!!.text("first_name")} ${request.user!!.text("last_name")} sent a $nature for load ${load.text("load_reference_id")}")
    return Reply(201, data(intent))
}
