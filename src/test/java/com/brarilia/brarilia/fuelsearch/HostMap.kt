package com.brarilia.brarilia.fuelsearch

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.math.pow
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's map under Robolectric, which has no Play services map: a map view hands its map over at once, a map
 * that keeps its camera and its markers and, like the real one, calls the camera-idle listener after each move.
 * Tests that use it name [ShadowMapView] and instrument the maps package.
 */
object HostMap {
    var camera = CameraPosition(LatLng(39.8, -98.6), 3.5f, 0f, 0f)
    val markers = mutableListOf<MarkerOptions>()
    private var idle: zzp? = null
    private val main = Handler(Looper.getMainLooper())

    /** The camera moves as a driver's pan and zoom would move it; the map then settles (camera idle). */
    fun panTo(target: LatLng, zoom: Float) = move(CameraPosition(target, zoom, 0f, 0f), null)

    fun newMap(): GoogleMap {
        markers.clear()
        idle = null
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { method, args -> cameraUpdate(method.name, args) })
        BitmapDescriptorFactory.zza(proxy(zzi::class.java) { _, args -> ObjectWrapper.wrap(args.firstOrNull() ?: Unit) })
        return GoogleMap(proxy(IGoogleMapDelegate::class.java) { method, args ->
            when (method.name) {
                "getCameraPosition" -> camera
                "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" ->
                    move(update(args[0]).invoke(camera), args.lastOrNull() as? zzd)
                "setOnCameraIdleListener" -> idle = args[0] as zzp?
                "setOnMapLoadedCallback" -> main.post { (args[0] as com.google.android.gms.maps.internal.zzap?)?.zzb() }
                "getProjection" -> proxy(com.google.android.gms.maps.internal.IProjectionDelegate::class.java) { m, _ ->
                    when (m.name) {
                        "getVisibleRegion" -> visibleRegion()
                        "fromScreenLocation" -> camera.target
                        else -> ObjectWrapper.wrap(Point(0, 0))
                    }
                }
                "addMarker" -> marker(args[0] as MarkerOptions)
                else -> default(method)
            }
        })
    }

    private fun move(position: CameraPosition, callback: zzd?) {
        camera = position
        main.post {
            callback?.zzc()
            idle?.zzb()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun update(wrapper: Any?) = ObjectWrapper.unwrap(wrapper as IObjectWrapper) as (CameraPosition) -> CameraPosition

    private fun cameraUpdate(name: String, args: Array<Any?>): IObjectWrapper = ObjectWrapper.wrap({ now: CameraPosition ->
        when (name) {
            "newCameraPosition" -> args[0] as CameraPosition
            "newLatLng" -> CameraPosition(args[0] as LatLng, now.zoom, 0f, 0f)
            "newLatLngZoom" -> CameraPosition(args[0] as LatLng, args[1] as Float, 0f, 0f)
            "newLatLngBounds", "newLatLngBoundsWithSize" -> CameraPosition((args[0] as LatLngBounds).center, 8f, 0f, 0f)
            "zoomTo" -> CameraPosition(now.target, args[0] as Float, 0f, 0f)
            "zoomIn" -> CameraPosition(now.target, now.zoom + 1, 0f, 0f)
            "zoomOut" -> CameraPosition(now.target, now.zoom - 1, 0f, 0f)
            else -> now
        }
    })

    /** What a phone screen shows around the camera: about 2.5 tiles of 360 / 2^zoom degrees across. */
    private fun visibleRegion(): VisibleRegion {
        val half = 360.0 / 2.0.pow(camera.zoom.toDouble()) * 1.25
        val t = camera.target
        val sw = LatLng(t.latitude - half, t.longitude - half / 2)
        val ne = LatLng(t.latitude + half, t.longitude + half / 2)
        return VisibleRegion(LatLng(sw.latitude, sw.longitude), LatLng(sw.latitude, ne.longitude),
            LatLng(ne.latitude, sw.longitude), ne, LatLngBounds(sw, ne))
    }

    private fun marker(options: MarkerOptions): zzah {
        markers += options
        var tag: IObjectWrapper? = null
        lateinit var self: zzah
        self = proxy(zzah::class.java) { method, args ->
            when (method.name) {
                "zzj" -> options.position
                "zzw" -> options.position(args[0] as LatLng)
                "zzm" -> options.title
                "zzA" -> options.title(args[0] as String?)
                "zzl" -> options.snippet
                "zzi" -> tag ?: ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, null)
                "zzz" -> tag = args[0] as IObjectWrapper?
                "zzk" -> "m${System.identityHashCode(options)}"
                "zzg" -> System.identityHashCode(options)
                "zzE" -> args[0] === self
                "zzo" -> markers.remove(options)
                "zzI" -> options.isVisible
                "zzB" -> options.visible(args[0] as Boolean)
                else -> default(method)
            }
        }
        return self
    }

    private fun default(method: Method): Any? = when (val type = method.returnType) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Long.TYPE -> 0L
        String::class.java -> "id"
        List::class.java -> emptyList<Any>()
        else -> if (type.isInterface && type != IObjectWrapper::class.java) proxy(type) { m, _ -> default(m) } else null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            when (method.name) {
                "asBinder" -> null
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                "toString" -> type.simpleName
                else -> answer(method, args ?: emptyArray()).takeIf { method.returnType != Void.TYPE }
            }
        } as T
}

/** The map view hands over [HostMap]'s map (getMapAsync), as Play services would once the map is ready. */
@Implements(MapView::class, isInAndroidSdk = false)
class ShadowMapView : org.robolectric.shadows.ShadowViewGroup() {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(HostMap.newMap()) }
    }
}

/** The next screen this activity started, past the location-permission request of the Find Fuel map's location check (dropped). */
fun org.robolectric.shadows.ShadowActivity.peekNextScreen(): android.content.Intent? {
    while (peekNextStartedActivity()?.action == "android.content.pm.action.REQUEST_PERMISSIONS") nextStartedActivity
    return peekNextStartedActivity()
}
