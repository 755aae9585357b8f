// Part of the stand-in for the app's backend API (see StandInBackend): what the map and the route
// planner read beyond the truck-stop searches: chains, parking reports, routes and their truck
// stops, turn-by-turn directions (straight legs between the stops), fuel recommendations along a
// route, weigh stations and drivers' reports on them, the full (v2) truck stops, announcements,
// tooltips, videos and the video host's player configs.
package com.brarilia.backend

import com.brarilia.backend.StandInBackend.Reply
import com.brarilia.backend.StandInBackend.Request
import com.brarilia.backend.StandInBackend.Route
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Locale
import kotlin.math.roundToInt

private const val METERS_PER_MILE = 1609.344
private const val MILES_PER_HOUR = 55.0

internal fun StandInBackend.mapRoutes() = listOf(
    Route("GET", "v1/chains/brands", false) { _, _ -> Reply(200, data(seed["chains"])) },
    Route("GET", "v4/truck_stops/(\\w+)/parking_overview", false) { _, match ->
        stop(match.groupValues[1])?.let { Reply(200, data(parkingOverview(it))) } ?: failure(404, "Truck stop not found")
    },
    Route("GET", "v4/truck_stops/(\\w+)/parking_history", false) { _, match ->
        stop(match.groupValues[1])?.let { Reply(200, data(parkingUpdates(it).reversed())) } ?: failure(404, "Truck stop not found")
    },
    Route("POST", "v4/truck_stops/(\\w+)/update_parking", true) { request, match -> updateParking(request, match.groupValues[1]) },
    Route("GET", "v6/truck_stops/route", false) { request, _ ->
        val points = listOf("origin", "destination").map { end ->
            val latitude = request.double("$end[latitude]")
            val longitude = request.double("$end[longitude]")
            if (latitude == null || longitude == null) return@Route failure(422, "Origin and destination are required")
            latitude to longitude
        }
        val line = line(points)
        Reply(200, data(JsonObject().apply {
            add("truck_stops", JsonArray().apply { stopsAlong(line, request.query["mode"]).forEach { add(minimalStop(it)) } })
            add("polyline", JsonObject().apply { add("coordinates", pointObjects(line)) })
        }))
    },
    Route("POST", "v6/truck_stops/route_with_many_stops", false) { request, _ ->
        val points = locations(request.body["locations"]) ?: return@Route failure(422, "At least two locations are required")
        val line = line(points)
        val along = stopsAlong(line, request.body.text("mode"))
        Reply(200, data(JsonObject().apply {
            add("truck_stops", JsonArray().apply { along.forEach { add(minimalStop(it)) } })
            add("prices", JsonArray().apply { along.forEach { add(dynamicData(it)) } })
            add("polyline", JsonObject().apply { add("coordinates", pointObjects(line)) })
        }))
    },
    Route("POST", "v6/truck_stops/optimize_route_with_many_stops", false) { request, _ -> optimizedRoutes(request) },
    Route("GET", "v1/navigation/directions", false) { request, _ -> directions(request) },
    Route("POST", "v1/navigation/points_of_interest", false) { request, _ -> recommendation(request) },
    Route("GET", "v4/weigh_stations/in_bounds", false) { request, _ ->
        val north = request.double("north_east[latitude]")
        val east = request.double("north_east[longitude]")
        val south = request.double("south_west[latitude]")
        val west = request.double("south_west[longitude]")
        if (north == null || east == null || south == null || west == null) return@Route failure(422, "Bounds are required")
        Reply(200, data(table("weigh_stations").filter {
            it["latitude"].asDouble in south..north && it["longitude"].asDouble in west..east
        }.map { weighStation(it, request) }))
    },
    Route("GET", "v4/weigh_stations/(\\w+)", false) { request, match ->
        weighStationById(match.groupValues[1])?.let { Reply(200, data(weighStation(it, request))) } ?: failure(404, "Weigh station not found")
    },
    Route("GET", "v4/weigh_stations/(\\w+)/status_updates", false) { _, match ->
        val station = weighStationById(match.groupValues[1]) ?: return@Route failure(404, "Weigh station not found")
        Reply(200, data(station.list("updates").reversed()))
    },
    Route("POST", "v4/weigh_stations/(\\w+)/(subscribe|unsubscribe)", true) { request, match ->
        val station = weighStationById(match.groupValues[1]) ?: return@Route failure(404, "Weigh station not found")
        val subscribers = station.list("subscribers")
        val id = request.user!!["id"].asString
        subscribers.removeAll { it.asString == id }
        if (match.groupValues[2] == "subscribe") subscribers.add(id)
        Reply(200, data(weighStation(station, request)))
    },
    Route("POST", "v4/weigh_stations/(\\w+)/update_status", true) { request, match ->
        val station = weighStationById(match.groupValues[1]) ?: return@Route failure(404, "Weigh station not found")
        // The app names the status in words ("actively monitored").
        val status = request.body.text("status")?.replace(' ', '_')
        if (status !in setOf("open", "closed", "actively_monitored")) return@Route validation("status", "is not included in the list")
        val update = JsonObject().apply {
            addProperty("status", status)
            addProperty("verified", false)
            addProperty("created_at", stamp())
            add("social_display_name", request.user!!["social_display_name"] ?: request.user!!["first_name"])
        }
        station.list("updates").add(update)
        Reply(201, data(update))
    },
    Route("GET", "v2/truck_stops/(\\w+)", false) { request, match ->
        stop(match.groupValues[1])?.let { Reply(200, data(fullStop(it, request))) } ?: failure(404, "Truck stop not found")
    },
    Route("GET", "v2/brarilia_stops", false) { request, _ -> Reply(200, data(truckStops.map { fullStop(it, request) })) },
    Route("GET", "v2/truck_stops/only_updated", false) { request, _ ->
        // Prices change with the seed only: every stop counts as updated since a time before the server started.
        val since = request.query["updated_since"]?.toLongOrNull() ?: 0L
        Reply(200, data(truckStops.filter { since < started.toEpochMilli() }.map { fullStop(it, request) }))
    },
    Route("GET", "v2/truck_stops/location", false) { request, _ ->
        val latitude = request.double("latitude") ?: return@Route failure(422, "A location is required")
        val longitude = request.double("longitude") ?: return@Route failure(422, "A location is required")
        val radius = request.double("radius") ?: 50.0
        val near = truckStops.map { it to miles(latitude, longitude, it["latitude"].asDouble, it["longitude"].asDouble) }
            .filter { it.second <= radius }.sortedBy { it.second }
        val limit = request.query["limit"]?.toIntOrNull() ?: near.size
        Reply(200, data(near.take(limit).map { fullStop(it.first, request) }))
    },
    Route("GET", "v2/truck_stops", false) { request, _ ->
        val points = listOf("origin", "destination").map { end ->
            val latitude = request.double("${end}_latitude") ?: request.double("$end[latitude]")
            val longitude = request.double("${end}_longitude") ?: request.double("$end[longitude]")
            if (latitude == null || longitude == null) return@Route failure(422, "Origin and destination are required")
            latitude to longitude
        }
        Reply(200, data(stopsAlong(line(points), null).map { fullStop(it, request) }))
    },
    Route("GET", "v2/truck_stops/recommended", false) { request, _ -> recommended(request) },
    Route("GET", "v1/announcements", false) { request, _ ->
        val scope = request.query["scope"]
        Reply(200, data(table("announcements").filter { scope == null || it.text("scope") == scope }))
    },
    Route("GET", "v1/tooltips", false) { _, _ -> Reply(200, data(table("tooltips").filter { it["active"].asBoolean })) },
    Route("GET", "v1/videos", false) { _, _ -> Reply(200, data(seed["videos"])) },
    // The video host's player config (its own shape, not under "data"), for the app's video host setting that
    // StandInBackend points here: each kept video's progressive files, one per quality.
    Route("GET", "video/(\\w+)/config", false) { _, match ->
        val id = match.groupValues[1]
        if (table("videos").none { it.text("vimeo_id") == id }) failure(404, "Video not found")
        else Reply(200, JsonObject().apply {
            add("request", JsonObject().apply {
                add("files", JsonObject().apply {
                    add("progressive", JsonArray().apply {
                        listOf("720p", "360p", "240p").forEach { quality ->
                            add(JsonObject().apply { addProperty("quality", quality); addProperty("url", "https://$domain/video/$id/$quality.mp4") })
                        }
                    })
                })
            })
        })
    },
    // Place search and directions in the maps service's own shapes ({"status": ...}, not under "data"),
    // for a client that the environment's setting points here.
    Route("GET", "place/autocomplete/json", false) { request, _ -> placeSearch(request) },
    Route("GET", "place/details/json", false) { request, _ ->
        val place = places().find { it.text("place_id") == request.query["place_id"] }
            ?: return@Route Reply(200, JsonObject().apply { addProperty("status", "NOT_FOUND") })
        Reply(200, JsonObject().apply {
            addProperty("status", "OK")
            add("result", JsonObject().apply {
                add("geometry", JsonObject().apply { add("location", JsonObject().apply { add("lat", place["latitude"]); add("lng", place["longitude"]) }) })
            })
        })
    },
    Route("GET", "directions/json", false) { request, _ ->
        val ends = listOf("origin", "destination").map { end ->
            request.query[end]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { it[0] to it[1] }
                ?: return@Route Reply(200, JsonObject().apply { addProperty("status", "INVALID_REQUEST"); addProperty("error_message", "Invalid '$end' parameter") })
        }
        val leg = line(ends)
        Reply(200, JsonObject().apply {
            addProperty("status", "OK")
            add("routes", JsonArray().apply {
                add(JsonObject().apply {
                    add("legs", JsonArray().apply {
                        add(JsonObject().apply {
                            add("distance", distanceUnit(length(leg)))
                            add("duration", durationUnit(length(leg)))
                            add("steps", JsonArray().apply { add(JsonObject().apply { add("polyline", JsonObject().apply { addProperty("points", encodePolyline(leg)) }) }) })
                        })
                    })
                })
            })
        })
    },
)

/** The places a search finds: the seed's cities, and each truck stop's street address. */
private fun StandInBackend.places(): List<JsonObject> = table("places") + truckStops.map { stop ->
    JsonObject().apply {
        addProperty("place_id", "stop-" + stop["id"].asString)
        add("name", stop["street_address"])
        add("city", stop["city"])
        add("state", stop["state"])
        add("latitude", stop["latitude"])
        add("longitude", stop["longitude"])
        addProperty("type", "street_address")
    }
}

/** Places whose name starts with the input (cities only when the types ask for cities). */
private fun StandInBackend.placeSearch(request: Request): Reply {
    val input = request.query["input"]?.trim()?.lowercase().orEmpty()
    val citiesOnly = request.query["types"] == "(cities)"
    val found = places().filter { place ->
        input.isNotEmpty() && place.text("name")!!.lowercase().startsWith(input) && (!citiesOnly || place.text("type") == "locality")
    }
    return Reply(200, JsonObject().apply {
        addProperty("status", if (found.isEmpty()) "ZERO_RESULTS" else "OK")
        add("predictions", JsonArray().apply {
            found.forEach { place ->
                val city = place.text("type") == "locality"
                add(JsonObject().apply {
                    add("place_id", place["place_id"])
                    add("types", JsonArray().apply { (if (city) listOf("locality", "political") else listOf("street_address")).forEach(::add) })
                    add("structured_formatting", JsonObject().apply {
                        add("main_text", place["name"])
                        addProperty("secondary_text", listOfNotNull(place.text("city"), place.text("state"), "USA").joinToString(", "))
                    })
                    add("terms", JsonArray().apply {
                        listOfNotNull(place.text("name"), place.text("city"), place.text("state"), "USA").forEach { term ->
                            add(JsonObject().apply { addProperty("value", term) })
                        }
                    })
                })
            }
        })
    })
}

/** Points in the maps service's encoded polyline form. */
private fun encodePolyline(points: List<Pair<Double, Double>>): String {
    val out = StringBuilder()
    var lastLat = 0
    var lastLon = 0
    fun put(delta: Int) {
        var value = if (delta < 0) (delta shl 1).inv() else delta shl 1
        while (value >= 0x20) {
            out.append(((0x20 or (value and 0x1f)) + 63).toChar())
            value = value shr 5
        }
        out.append((value + 63).toChar())
    }
    points.forEach { (lat, lon) ->
        val latE5 = Math.round(lat * 1e5).toInt()
        val lonE5 = Math.round(lon * 1e5).toInt()
        put(latE5 - lastLat)
        put(lonE5 - lastLon)
        lastLat = latE5
        lastLon = lonE5
    }
    return out.toString()
}

internal fun StandInBackend.stop(id: String?) = truckStops.find { it["id"].asString == id }

private fun StandInBackend.weighStationById(id: String) = table("weigh_stations").find { it["id"].asString == id }

/** The stop's parking reports, oldest first: the seed's, then the drivers'. */
private fun JsonObject.parkingUpdatesOf(): JsonArray = getAsJsonArray("parking_updates") ?: JsonArray().also { add("parking_updates", it) }

private fun StandInBackend.parkingUpdates(stop: JsonObject) = stop.parkingUpdatesOf().map { it.asJsonObject }

private fun StandInBackend.parkingOverview(stop: JsonObject) = JsonObject().apply {
    add("recent_updates", JsonArray().apply { parkingUpdates(stop).takeLast(3).reversed().forEach(::add) })
    add("other_info", JsonArray().apply {
        stop["parking_spaces"]?.let { spaces ->
            add(JsonObject().apply { addProperty("title", "Truck spaces"); addProperty("type", "spaces"); addProperty("value", spaces.asString) })
        }
        add(JsonObject().apply {
            addProperty("title", "Overnight parking")
            addProperty("type", "overnight")
            addProperty("value", if (stop.getAsJsonArray("amenities").any { it.asString == "parking" }) "Yes" else "No")
        })
    })
}

/** A driver's report on a stop's parking; the stop's parking status becomes the latest report's. */
private fun StandInBackend.updateParking(request: Request, id: String): Reply {
    val stop = stop(id) ?: return failure(404, "Truck stop not found")
    val status = request.body.text("status")
    if (status !in setOf("a_lot", "some", "full")) return validation("status", "is not included in the list")
    stop.parkingUpdatesOf().add(JsonObject().apply {
        addProperty("status", status)
        addProperty("created_at", stamp())
        add("social_display_name", request.user!!["social_display_name"] ?: request.user!!["first_name"])
    })
    stop.addProperty("parking_status", status)
    return Reply(201, JsonObject())
}

private fun StandInBackend.weighStation(station: JsonObject, request: Request) = JsonObject().apply {
    listOf("id", "name", "latitude", "longitude", "address").forEach { add(it, station[it]) }
    val driver = request.headers["authorization"]?.let(accessTokens::get)?.let { users[it.email] }
    addProperty("subscribed", driver != null && station.list("subscribers").any { it.asString == driver["id"].asString })
    add("last_update", station.list("updates").lastOrNull() ?: JsonObject().apply { addProperty("status", "no_data") })
}

/** [latitude, longitude] pairs as the app sends them (a list of two-number lists). */
private fun locations(value: JsonElement?): List<Pair<Double, Double>>? =
    value?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonArray[0].asDouble to it.asJsonArray[1].asDouble }?.takeIf { it.size >= 2 }

/** The straight legs between [points], each cut into ten pieces: the route's line. */
internal fun line(points: List<Pair<Double, Double>>): List<Pair<Double, Double>> =
    points.zipWithNext().flatMap { (from, to) ->
        (0 until 10).map { i -> from.first + (to.first - from.first) * i / 10 to from.second + (to.second - from.second) * i / 10 }
    } + points.last()

/** A leg's points half a mile apart at most (ten at least), as a road's geometry has them: a driver's fixes along it stay on the route. */
private fun StandInBackend.road(points: List<Pair<Double, Double>>): List<Pair<Double, Double>> =
    points.zipWithNext().flatMap { (from, to) ->
        val n = maxOf(10, Math.ceil(miles(from.first, from.second, to.first, to.second) / 0.5).toInt())
        (0 until n).map { i -> from.first + (to.first - from.first) * i / n to from.second + (to.second - from.second) * i / n }
    } + points.last()

private fun pointObjects(line: List<Pair<Double, Double>>) = JsonArray().apply {
    line.forEach { (latitude, longitude) -> add(JsonObject().apply { addProperty("latitude", latitude); addProperty("longitude", longitude) }) }
}

private fun StandInBackend.distanceToLine(stop: JsonObject, line: List<Pair<Double, Double>>) =
    line.minOf { miles(it.first, it.second, stop["latitude"].asDouble, stop["longitude"].asDouble) }

/** The stops within 25 miles of the line (only those with room to park, in parking mode), in the line's order. */
private fun StandInBackend.stopsAlong(line: List<Pair<Double, Double>>, mode: String?): List<JsonObject> =
    truckStops.filter { distanceToLine(it, line) <= 25 && (mode != "parking" || it["parking_status"].asString != "full") }
        .sortedBy { stop -> line.indices.minByOrNull { miles(line[it].first, line[it].second, stop["latitude"].asDouble, stop["longitude"].asDouble) } }

private fun StandInBackend.length(line: List<Pair<Double, Double>>) =
    line.zipWithNext().sumOf { (a, b) -> miles(a.first, a.second, b.first, b.second) }

/**
 * Two plans for the trip: the cost saver fills up at the cheapest stop along the way, the time
 * saver at the stop nearest the middle of the trip. Only stops with every chosen amenity and, where
 * brands are chosen, of one of those chains count. A trip with no such stop along it has no plan.
 */
private fun StandInBackend.optimizedRoutes(request: Request): Reply {
    val points = locations(request.body["locations"]) ?: return failure(422, "At least two locations are required")
    val line = line(points)
    val amenityCodes = request.body.getAsJsonArray("amenity_preferences")?.map { it.asString }.orEmpty()
    val brandIds = request.body.getAsJsonArray("brand_preferences")?.map { it.asString }.orEmpty()
    val chainNames = seed.getAsJsonArray("chains").map { it.asJsonObject }.filter { it["id"].asString in brandIds }.map { it["name"].asString }
    val along = stopsAlong(line, null).filter { stop ->
        amenityCodes.all { code -> stop.getAsJsonArray("amenities").any { it.asString == code } } &&
            (brandIds.isEmpty() || stop["chain"]?.takeIf { it.isJsonPrimitive }?.asString in chainNames)
    }
    if (along.isEmpty()) return Reply(200, data(JsonArray()))
    val total = length(line)
    val tank = request.body["tank_size"]?.asDouble ?: 150.0
    val mpg = request.body["mpg"]?.asDouble ?: 6.5
    val gallons = minOf(tank, total / mpg)
    val retail = along.maxOf { mainProduct(it)["total_retail_price"].asDouble }
    val middle = line[line.size / 2]
    val plans = listOf(
        "COST_SAVER" to along.minBy { mainProduct(it)["brarilia_price"].asDouble },
        "TIME_SAVER" to along.minBy { miles(middle.first, middle.second, it["latitude"].asDouble, it["longitude"].asDouble) },
    )
    return Reply(200, data(plans.map { (type, stop) ->
        val price = mainProduct(stop)["brarilia_price"].asDouble
        val toStop = line.indexOfFirst { miles(it.first, it.second, stop["latitude"].asDouble, stop["longitude"].asDouble) <= 25 }
        val covered = length(line.take(toStop + 1))
        JsonObject().apply {
            addProperty("title", if (type == "COST_SAVER") "Lowest cost" else "Fastest")
            addProperty("type", type.lowercase())
            addProperty("cost", Math.round(gallons * price * 100) / 100.0)
            addProperty("savings", Math.round(gallons * (retail - price) * 100) / 100.0)
            addProperty("duration", (total / MILES_PER_HOUR * 3600).roundToInt())
            addProperty("miles_from_last_stop_to_destination", Math.round((total - covered) * 10) / 10.0)
            add("stops", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", stop["id"].asString)
                    addProperty("order", 1)
                    addProperty("miles_covered", Math.round(covered * 10) / 10.0)
                    addProperty("category", "truck_stop")
                    add("stop_details", minimalStop(stop))
                    add("stop_prices", dynamicData(stop))
                })
            })
            add("polyline", pointObjects(line))
        }
    }))
}

private fun distanceUnit(miles: Double) = JsonObject().apply {
    addProperty("text", "%.1f mi".format(Locale.US, miles))
    addProperty("value", Math.round(miles * METERS_PER_MILE).toDouble())
}

/** Its value in seconds, as the steps' reader takes it, or in minutes, as a route's reader (the fuel-stop card) does. */
private fun durationUnit(miles: Double, inMinutes: Boolean = false) = JsonObject().apply {
    val minutes = (miles / MILES_PER_HOUR * 60).roundToInt()
    addProperty("text", if (minutes >= 60) "${minutes / 60} h ${minutes % 60} min" else "$minutes min")
    addProperty("value", if (inMinutes) minutes.toDouble() else minutes * 60.0)
}

private fun lineString(line: List<Pair<Double, Double>>) = JsonObject().apply {
    addProperty("type", "LineString")
    add("coordinates", JsonArray().apply { line.forEach { (lat, lon) -> add(JsonArray().apply { add(lon); add(lat) }) } })
}

private fun pointObject(point: Pair<Double, Double>) =
    JsonObject().apply { addProperty("latitude", point.first); addProperty("longitude", point.second) }

/**
 * Directions between the stops ("lat,lon|lat,lon..."): one straight leg between each two, with
 * its steps (they take no toll road, so avoiding tolls changes nothing), and the truck stops
 * within five miles of the way.
 */
private fun StandInBackend.directions(request: Request): Reply {
    val stops = request.query["locations"]?.split('|')?.mapNotNull { stop ->
        stop.split(',').takeIf { it.size == 2 }?.let { (lat, lon) -> lat.toDoubleOrNull()?.let { a -> lon.toDoubleOrNull()?.let { a to it } } }
    }?.takeIf { it.size >= 2 } ?: return failure(422, "At least two locations are required")
    val spanish = request.query["lang"] == "es"
    val legs = stops.zipWithNext().map { (from, to) ->
        val leg = road(listOf(from, to))
        val miles = length(leg)
        val bearing = bearing(from, to)
        JsonObject().apply {
            add("distance", distanceUnit(miles))
            add("duration", durationUnit(miles))
            add("start_location", pointObject(from))
            add("end_location", pointObject(to))
            add("geometry", lineString(leg))
            add("steps", JsonArray().apply {
                val head = if (spanish) "Diríjase al ${compass(bearing, true)}" else "Head ${compass(bearing, false)}"
                val arrive = if (spanish) "Ha llegado a su destino" else "You have arrived at your destination"
                add(step(from, to, miles, bearing, bearing, head, "start", leg))
                add(step(to, to, 0.0, bearing, 0, arrive, "destination", listOf(to)))
            })
        }
    }
    val whole = road(stops)
    val total = length(whole)
    val stopsNear = stopsAlong(whole, null).filter { distanceToLine(it, whole) <= 5 }
    return Reply(200, data(JsonObject().apply {
        add("routes", JsonArray().apply {
            add(JsonObject().apply {
                add("distance", distanceUnit(total))
                add("duration", durationUnit(total, inMinutes = true))
                add("legs", JsonArray().apply { legs.forEach(::add) })
                add("geometry", lineString(whole))
                add("points_of_interest", JsonArray().apply {
                    stopsNear.forEach { stop ->
                        add(JsonObject().apply {
                            addProperty("id", stop["id"].asString)
                            addProperty("category", "truck_stop")
                            add("coordinates", JsonArray().apply { add(stop["longitude"]); add(stop["latitude"]) })
                        })
                    }
                    // Halfway, where a truck stop that the route doesn't go through lies within ten
                    // miles of the rest of the way, the app asks which stop to refuel at (points_of_interest, below).
                    val halfway = whole.size / 2
                    if (truckStops.any { distanceToLine(it, whole.drop(halfway)) <= 10 && distanceToLine(it, line(whole)) > 0.1 }) {
                        add(JsonObject().apply {
                            addProperty("category", "refuel_recommendation")
                            add("coordinates", JsonArray().apply { add(whole[halfway].second); add(whole[halfway].first) })
                        })
                    }
                })
            })
        })
    }))
}

private fun step(
    from: Pair<Double, Double>, to: Pair<Double, Double>, miles: Double, before: Int, after: Int,
    text: String, maneuver: String, line: List<Pair<Double, Double>>,
) = JsonObject().apply {
    // A step's distance value is in feet, as the navigation's tracker reads it (miles to go, the banner's rows).
    add("distance", distanceUnit(miles).apply { addProperty("value", Math.round(miles * 5280).toDouble()) })
    add("duration", durationUnit(miles))
    addProperty("mode", "driving")
    add("start_location", pointObject(from))
    add("end_location", pointObject(to))
    addProperty("bearing_before", before)
    addProperty("bearing_after", after)
    addProperty("instructions", text)
    addProperty("banner_instructions", text)
    addProperty("voice_instructions", text)
    addProperty("maneuver", maneuver)
    add("geometry", lineString(line))
}

private fun bearing(from: Pair<Double, Double>, to: Pair<Double, Double>): Int {
    val rad = Math.PI / 180
    val y = kotlin.math.sin((to.second - from.second) * rad) * kotlin.math.cos(to.first * rad)
    val x = kotlin.math.cos(from.first * rad) * kotlin.math.sin(to.first * rad) -
        kotlin.math.sin(from.first * rad) * kotlin.math.cos(to.first * rad) * kotlin.math.cos((to.second - from.second) * rad)
    return ((Math.toDegrees(kotlin.math.atan2(y, x)) + 360) % 360).roundToInt()
}

private fun compass(bearing: Int, spanish: Boolean): String {
    val names = if (spanish) listOf("norte", "noreste", "este", "sureste", "sur", "suroeste", "oeste", "noroeste")
    else listOf("north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest")
    return names[((bearing + 22) % 360) / 45]
}

/** Points of a route in the encoded polyline form at six decimals, as the app encodes it. */
private fun decodePolyline(encoded: String): List<Pair<Double, Double>> {
    val points = mutableListOf<Pair<Double, Double>>()
    var index = 0
    var lat = 0
    var lon = 0
    fun next(): Int {
        var result = 0
        var shift = 0
        var b: Int
        do {
            b = encoded[index++].code - 63
            result = result or ((b and 0x1f) shl shift)
            shift += 5
        } while (b >= 0x20)
        return if (result and 1 != 0) (result shr 1).inv() else result shr 1
    }
    while (index < encoded.length) {
        lat += next()
        lon += next()
        points += lat / 1e6 to lon / 1e6
    }
    return points
}

/**
 * The cheapest stop within ten miles of the route ahead of the driver, leaving out the stops that
 * the route's line goes through (within a tenth of a mile of it): its legs begin and end on its stops.
 */
private fun StandInBackend.recommendation(request: Request): Reply {
    val current = request.body.getAsJsonObject("current_location") ?: return failure(422, "The current location is required")
    val here = current["latitude"].asDouble to current["longitude"].asDouble
    val route = runCatching { decodePolyline(request.body.text("polyline").orEmpty()) }.getOrNull().orEmpty()
    if (route.size < 2) return failure(422, "The route is required")
    val line = line(route)
    val position = line.indices.minBy { miles(line[it].first, line[it].second, here.first, here.second) }
    val ahead = line.drop(position)
    val stop = truckStops.filter { distanceToLine(it, ahead) <= 10 && distanceToLine(it, line) > 0.1 }.minByOrNull { mainProduct(it)["brarilia_price"].asDouble }
        ?: return failure(404, "No truck stop along the route")
    return Reply(200, data(JsonObject().apply {
        addProperty("id", stop["id"].asString)
        addProperty("category", request.body.text("category") ?: "truck_stop")
        add("coordinates", JsonObject().apply { add("latitude", stop["latitude"]); add("longitude", stop["longitude"]) })
    }))
}

/** A stop in the full (v2) form, its distance from the location that the request names. */
private fun StandInBackend.fullStop(stop: JsonObject, request: Request) = JsonObject().apply {
    val product = mainProduct(stop)
    listOf("id", "name", "state", "city", "street_address", "latitude", "longitude", "highlighted", "chain").forEach { add(it, stop[it]) }
    add("zip", stop["zipcode"])
    addProperty("location", "${stop["city"].asString}, ${stop["state"].asString}")
    addProperty("price_date", stamp(started))
    add("brarilia_price", product["brarilia_price"])
    add("retail_price", product["total_retail_price"])
    addProperty("is_brarilia", true)
    addProperty("active", true)
    addProperty("easy_payable", true)
    addProperty("featured", stop["highlighted"].asBoolean)
    add("amenities", JsonArray().apply { stop.getAsJsonArray("amenities").forEach { code -> amenities[code.asString]?.let(::add) } })
    val latitude = request.double("latitude")
    val longitude = request.double("longitude")
    if (latitude != null && longitude != null) {
        addProperty("distance_from_origin", miles(latitude, longitude, stop["latitude"].asDouble, stop["longitude"].asDouble))
    }
}

/**
 * The stops within 150 miles sorted by price: the featured ones, those where the driver has bought
 * (with a session), the cheapest as the popular pick, and the rest.
 */
private fun StandInBackend.recommended(request: Request): Reply {
    val latitude = request.double("latitude") ?: return failure(422, "A location is required")
    val longitude = request.double("longitude") ?: return failure(422, "A location is required")
    val near = truckStops.filter { miles(latitude, longitude, it["latitude"].asDouble, it["longitude"].asDouble) <= 150 }
        .sortedBy { mainProduct(it)["brarilia_price"].asDouble }
    val driver = request.headers["authorization"]?.let(accessTokens::get)?.let { users[it.email] }
    val boughtAt = driver?.list("transactions")?.map { it.asJsonObject.text("truck_stop_id") }?.toSet().orEmpty()
    val popular = near.firstOrNull()
    return Reply(200, data(JsonObject().apply {
        popular?.let { add("popular", fullStop(it, request)) }
        add("highlighted", JsonArray().apply { near.filter { it["highlighted"].asBoolean }.forEach { add(fullStop(it, request)) } })
        add("bought_at", JsonArray().apply { near.filter { it["id"].asString in boughtAt }.forEach { add(fullStop(it, request)) } })
        add("remaining", JsonArray().apply { near.drop(1).filter { !it["highlighted"].asBoolean }.forEach { add(fullStop(it, request)) } })
    }))
}
