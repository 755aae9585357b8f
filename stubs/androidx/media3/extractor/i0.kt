// Stands in for Amplitude Experiment's exposure-tracking provider, which R8 merged under the name
// androidx.media3.extractor.i0 (com.amplitude:experiment-android-client is not served): an exposure
// to a flag's variant goes to the analytics connector's event bridge `a` as an "$exposure" event.
@file:Suppress("ClassName")

package androidx.media3.extractor

import com.amplitude.analytics.connector.EventBridge
import com.amplitude.experiment.ExposureTrackingProvider
import com.amplitude.experiment.Variant

class i0 : ExposureTrackingProvider {
    @JvmField
    var a: EventBridge? = null

    override fun track(flagKey: String, variant: Variant) {
        a?.logEvent(EventBridge.Event("\$exposure", mapOf("flag_key" to flagKey, "variant" to variant.value)))
    }
}
