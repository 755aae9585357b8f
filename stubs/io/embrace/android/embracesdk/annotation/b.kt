// Stand-in for an Embrace SDK activity annotation by its R8 name `b` (io.embrace:embrace-android-sdk,
// not served): marks an activity that is not the start-up one, so it doesn't end that measurement.
package io.embrace.android.embracesdk.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class b
