/*
 * Gathers static helpers that call newer Android APIs. Two helpers build audio routing and
 * direct-playback capability data from an AudioManager. One picks the image-picker limit by SDK
 * and extension level. The rest read typed Parcelable or Serializable values, query accessibility
 * nodes, register or unregister back-invoked callbacks, set editor bounds, or clear shortcut
 * surface exclusion. The helpers share no state and can be called in any order. None of them
 * checks the API level itself except c.
 */
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioProfile
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.ext.SdkExtensions
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.compose.material3.q5
import androidx.compose.ui.window.r
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import java.io.Serializable

object i {
    @JvmStatic
    fun b(
        audioTrack: AudioManager,
        audioAttributes: androidx.media3.common.d
    ): androidx.compose.ui.graphics.vector.d0? {
        // Any RuntimeException from the query yields null, as does an empty device list; otherwise
        // only the first device is wrapped.
        val devices =
            try {
                audioTrack.getAudioDevicesForAttributes(audioAttributes.a().d as AudioAttributes)
            } catch (e: RuntimeException) {
                return null
            }
        return if (devices.isEmpty()) null else androidx.compose.ui.graphics.vector.d0(devices[0], 23)
    }

    @JvmStatic
    fun a(
        audioTrack: AudioManager,
        audioAttributes: androidx.media3.common.d,
    ): androidx.media3.exoplayer.audio.b {
        val audioProfiles = audioTrack.getDirectProfilesForAttributes(audioAttributes.a().d as AudioAttributes)
        androidx.media3.exoplayer.audio.b.c_2
        // Keyed by encoding and seeded so that PCM 16-bit stereo is present even when no profile
        // lists it.
        val supportedEncodingsToChannelMasks: MutableMap<Int, MutableSet<Int>> = HashMap()
        // PCM encoding is assumed to always be supported.
        supportedEncodingsToChannelMasks[AudioFormat.ENCODING_PCM_16BIT] =
            HashSet(com.facebook.appevents.j.m(AudioFormat.CHANNEL_OUT_STEREO))
        for (i in audioProfiles.indices) {
            val audioProfile = audioProfiles[i]
            // Skipping not supported encapsulation types.
            if (
                audioProfile.encapsulationType
                        == AudioProfile.AUDIO_ENCAPSULATION_TYPE_IEC61937
            ) {
                continue
            }
            val encodingSupported = audioProfile.format

            // Skipping encodings that are not supported by Exoplayer.
            if (
                !androidx.media3.common.util.x.D(
                    encodingSupported
                ) && !androidx.media3.exoplayer.audio.b.e.containsKey(encodingSupported)
            ) {
                continue
            }

            // Profiles that repeat an encoding merge their channel masks into one set, so each
            // encoding yields one capability. For example, two profiles for the same format with
            // stereo and 5.1 masks give one entry holding both.
            if (supportedEncodingsToChannelMasks.containsKey(encodingSupported)) {
                supportedEncodingsToChannelMasks[encodingSupported]!!
                    .addAll(com.facebook.appevents.j.m(*audioProfile.channelMasks))
            } else {
                supportedEncodingsToChannelMasks[encodingSupported] =
                    HashSet(com.facebook.appevents.j.m(*audioProfile.channelMasks))
            }
        }
        // Each map entry becomes one capability, in the HashMap's iteration order rather than the
        // profile order.
        val audioCapabilities = com.google.common.collect.k0.j<androidx.media3.exoplayer.audio.a>()
        for (entry in supportedEncodingsToChannelMasks) {
            androidx.media3.exoplayer.audio.a.d
            audioCapabilities.a(androidx.media3.exoplayer.audio.a(entry.key, entry.value))
        }
        return androidx.media3.exoplayer.audio.b(audioCapabilities.g())
    }

    /**
     * Returns the platform picker limit on API 33, or on API 30 to 32 with R extension level 2 or
     * higher; otherwise returns Integer.MAX_VALUE.
     */
    @JvmStatic
    fun c(): Int =
        if (
            Build.VERSION.SDK_INT >= 33 ||
            Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2
        ) android.provider.MediaStore.getPickImagesMaxLimit()
        else Integer.MAX_VALUE

    @JvmStatic
    fun d(activity: Activity): OnBackInvokedDispatcher = activity.onBackInvokedDispatcher

    @JvmStatic
    fun <T> e(bundle: Bundle, key: String?, klass: Class<T>): T? =
        bundle.getParcelable(key, klass)

    /**
     * Reads an Intent array stored under a fixed key.
     */
    @JvmStatic
    fun f(bundle: Bundle): Array<out Any?>? =
        bundle.getParcelableArray(
            "io.intercom.android.sdk.INTERCOM_KEY_CUSTOM_STACK_INTENTS",
            Intent::class.java,
        )

    @JvmStatic
    fun <T : Parcelable?> g(bundle: Bundle, key: String?, klass: Class<T>): ArrayList<T>? = bundle.getParcelableArrayList(key, klass)

    /**
     * Typed lookup under extra_result that asks only for a ChallengeResult.
     */
    @JvmStatic
    fun h(
        intent: Intent
    ): Any? = intent.getParcelableExtra("extra_result", ChallengeResult::class.java)

    @JvmStatic
    fun i(bundle: Bundle): Serializable? =
        bundle.getSerializable("LinkFailure", Exception::class.java)

    @JvmStatic
    fun j(info: AccessibilityNodeInfo): String? = info.uniqueId

    @JvmStatic
    fun k(info: AccessibilityNodeInfo): Boolean = info.isTextSelectable

    /**
     * Takes untyped arguments and casts them, so a wrong type fails at the cast. It registers at
     * default priority, while l uses overlay priority.
     */
    @JvmStatic
    fun n(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            callback as OnBackInvokedCallback,
        )
    }

    @JvmStatic
    fun q(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(
            callback as OnBackInvokedCallback
        )
    }

    /**
     * Does nothing when the callback is null or the window finds no dispatcher; m mirrors this for
     * removal.
     */
    @JvmStatic
    fun l(window: r, callback: q5?) {
        if (callback != null) {
            val dispatcher = window.findOnBackInvokedDispatcher()
            if (dispatcher != null) {
                dispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                    callback
                )
            }
        }
    }

    @JvmStatic
    fun m(window: r, callback: q5?) {
        if (callback != null) {
            val dispatcher = window.findOnBackInvokedDispatcher()
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(callback)
            }
        }
    }

    /**
     * The same rectangle is set as both the editor bounds and the handwriting bounds.
     */
    @JvmStatic
    fun o(cursorAnchorInfo: CursorAnchorInfo.Builder, editorBounds: androidx.compose.ui.geometry.c) {
        cursorAnchorInfo.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(androidx.compose.ui.graphics.d0.C(editorBounds))
                .setHandwritingBounds(androidx.compose.ui.graphics.d0.C(editorBounds))
                .build()
        )
    }

    /**
     * A mask of 0 leaves the shortcut excluded from no surface.
     */
    @JvmStatic
    fun p(builder: ShortcutInfo.Builder) {
        builder.setExcludedFromSurfaces(0)
    }
}
