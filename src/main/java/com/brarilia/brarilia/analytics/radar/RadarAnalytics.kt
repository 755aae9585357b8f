/*
 * Passes identifiers to the Radar SDK as JSON objects through h.r. Session end sends the current
 * OneSignal push subscription id. A user update sends that id plus the external id, after first
 * storing the user id in the SDK's shared preferences when h.b_3 is true.
 */
package com.brarilia.brarilia.analytics.radar

import android.content.Context
import com.brarilia.brarilia.analytics.AnalyticsEvent2
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.login.model.UserUIModel
import com.onesignal.OneSignal
import io.radar.sdk.h
import kotlinx.serialization.json.r
import org.json.JSONObject

object RadarAnalytics : AnalyticsListener {

    override fun onSessionStart() {

    }

    override fun onSessionEnd() {
        h.r(
            JSONObject().put("oneSignalPlayerId", OneSignal.User.pushSubscription.id)
        )
    }

    override fun onUserUpdated(user: UserUIModel) {
        val userId = user.entity.id

        // store the user id in the Radar SDK preferences once the SDK is initialized
        if (h.b_3) {

            // Writes user_id into the "RadarSDK" preferences with apply(). The later read through
            // the same preferences file in this process already sees the new value.
            h.d
                .getSharedPreferences("RadarSDK", Context.MODE_PRIVATE)
                .edit().apply {
                    putString("user_id", userId)
                    apply()
                }

            val preferences = h.d
                .getSharedPreferences("RadarSDK", Context.MODE_PRIVATE)
            // A missing "sdk_configuration" gives null, which is passed to r.b as is. A malformed
            // stored string makes the JSONObject constructor throw here.
            val configStringResult = preferences.getString("sdk_configuration", null)
            val jsonObject = if (configStringResult != null) {
                JSONObject(configStringResult)
            } else {
                null
            }
            val config = r.b(jsonObject)

            // h.v() runs at this point only when config.m is true.
            if (config.m) {
                h.v()
            }
        }

        // Built whether or not the h.b_3 branch ran, so the ids are passed on for every user
        // update.
        val json = JSONObject()
        json.put("oneSignalPlayerId", OneSignal.User.pushSubscription.id)
        json.put("brazeExternalId", user.externalBrazeId)
        h.r(json)
        h.v()
    }

    override fun onEventTracked(event: AnalyticsEvent2) {
        // no-op
    }
}
