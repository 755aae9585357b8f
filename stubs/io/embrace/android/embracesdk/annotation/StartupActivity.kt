// Stand-in for the Embrace SDK's @StartupActivity (io.embrace:embrace-android-sdk, not served): marks
// the activity whose first frame ends the app's start-up measurement.
package io.embrace.android.embracesdk.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class StartupActivity
