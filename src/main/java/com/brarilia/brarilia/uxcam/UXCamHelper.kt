/*
 * Wraps the UXCam session-recording SDK in one object whose methods each catch any Exception and
 * print its stack trace instead of throwing. configureSession starts the SDK with a key. The other
 * methods set the user identity and properties, log events with or without attributes, pause or
 * resume screen recording, hand a map view to the SDK and stop or restart sessions.
 */
package com.brarilia.brarilia.uxcam

import com.google.android.gms.maps.MapView
import com.uxcam.UXCam
import org.json.JSONObject

object UXCamHelper {

    fun configureSession(apiKey: String) {
        try {
            UXCam.startWithKey(apiKey)
            // Multi-session recording is turned off right after start-up, inside the same try, so
            // a failure in startWithKey skips this step.
            UXCam.setMultiSessionRecord(false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun setUserIdentity(identity: String) {
        try {
            UXCam.setUserIdentity(identity)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun stopSession() {
        try {
            UXCam.stopSessionAndUploadData()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun startNewSession() {
        try {
            UXCam.startNewSession()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun pauseRecording() {
        try {
            UXCam.pauseScreenRecording()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun resumeRecording() {
        try {
            UXCam.resumeScreenRecording()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun setUserData(properties: HashMap<String, Any>) {
        // Each entry has its own try, so one failing property does not stop the rest.
        for ((key, value) in properties) {
            try {
                // Values of any other type, such as Long or Double, match no branch and are
                // skipped.
                when (value) {
                    is Boolean -> {
                        UXCam.setUserProperty(key, value)
                    }
                    is String -> {
                        UXCam.setUserProperty(key, value)
                    }
                    is Int -> {
                        UXCam.setUserProperty(key, value)
                    }
                    is Float -> {
                        UXCam.setUserProperty(key, value)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun attachMapView(map: MapView) {
        try {
            UXCam.attachUnsupportedView(map)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun registerEvent(eventName: String) {
        try {
            UXCam.logEvent(eventName)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun registerEvent(eventName: String, attributes: Map<String, Any>) {
        try {
            // The attribute map is converted to a JSONObject for the SDK.
            UXCam.logEvent(eventName, JSONObject(attributes))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
