// Stand-in for the UXCam Android SDK (com.uxcam:uxcam), which no registry serves: the session
// recorder's entry object with the calls the app makes. It records what it is given (key,
// identity, user properties, events, recording state) so a test can see what left the app.
package com.uxcam

import android.view.View
import org.json.JSONObject

object UXCam {

    /** One logged event: its name and the attributes sent with it, if any. */
    data class Event(val name: String, val properties: JSONObject?)

    @JvmStatic
    var apiKey: String? = null
        private set

    /** Starts at 1 with the first session; each new session counts up. */
    @JvmStatic
    var sessionCount: Int = 0
        private set

    @JvmStatic
    var multiSessionRecord: Boolean = true
        private set

    @JvmStatic
    var userIdentity: String? = null
        private set

    @JvmStatic
    var screenRecordingPaused: Boolean = false
        private set

    @JvmStatic
    val userProperties: MutableMap<String, Any> = LinkedHashMap()

    @JvmStatic
    val events: MutableList<Event> = ArrayList()

    @JvmStatic
    val unsupportedViews: MutableList<View> = ArrayList()

    /** Sessions whose data was handed over for upload, each as the events it held. */
    @JvmStatic
    val uploadedSessions: MutableList<List<Event>> = ArrayList()

    @JvmStatic
    fun startWithKey(key: String) {
        apiKey = key
        sessionCount++
    }

    @JvmStatic
    fun setMultiSessionRecord(enabled: Boolean) {
        multiSessionRecord = enabled
    }

    @JvmStatic
    fun setUserIdentity(identity: String?) {
        userIdentity = identity
    }

    @JvmStatic
    fun stopSessionAndUploadData() {
        uploadedSessions.add(events.toList())
        events.clear()
    }

    @JvmStatic
    fun startNewSession() {
        sessionCount++
    }

    @JvmStatic
    fun pauseScreenRecording() {
        screenRecordingPaused = true
    }

    @JvmStatic
    fun resumeScreenRecording() {
        screenRecordingPaused = false
    }

    @JvmStatic
    fun setUserProperty(key: String, value: String) {
        userProperties[key] = value
    }

    @JvmStatic
    fun setUserProperty(key: String, value: Boolean) {
        userProperties[key] = value
    }

    @JvmStatic
    fun setUserProperty(key: String, value: Int) {
        userProperties[key] = value
    }

    @JvmStatic
    fun setUserProperty(key: String, value: Float) {
        userProperties[key] = value
    }

    /** Views the recorder can't capture (a map) are hidden from the recording. */
    @JvmStatic
    fun attachUnsupportedView(view: View) {
        if (view !in unsupportedViews) unsupportedViews.add(view)
    }

    @JvmStatic
    fun logEvent(eventName: String) {
        events.add(Event(eventName, null))
    }

    @JvmStatic
    fun logEvent(eventName: String, properties: JSONObject) {
        events.add(Event(eventName, properties))
    }
}
