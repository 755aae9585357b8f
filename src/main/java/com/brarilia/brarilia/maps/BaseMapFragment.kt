/*
 * Forwards the fragment's lifecycle callbacks to the MapView that subclasses return from
 * getMapView, and obtains its GoogleMap asynchronously. onViewCreated creates the MapView from a
 * nested bundle stored under "MapViewBundle". A coroutine tied to the view lifecycle then waits
 * for the map, stores it in map and calls setupMap. onSaveInstanceState writes the MapView state
 * back into that same nested bundle, and onDestroyView clears map. Every call to the MapView is
 * null-safe, so a subclass returning null gets no map calls.
 */
package com.brarilia.brarilia.maps

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.maps.android.ktx.awaitMap
import com.brarilia.brarilia.base.fragment.BaseFragment
import kotlinx.coroutines.launch

/**
 * Base class for fragments that support maps
 */
abstract class BaseMapFragment<T: ViewBinding>: BaseFragment() {

    var mapLoaded = false
    var map : GoogleMap? = null
    var gestureState: (() -> Any?)? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The await coroutine runs in the view lifecycle scope, so it ends with the view; clearing
        // map here keeps no map reference past the view.
        map = null
    }

    abstract fun getMapView(): MapView?

    @CallSuper
    override fun onLowMemory() {
        super.onLowMemory()
        getMapView()?.onLowMemory()
    }

    @CallSuper
    override fun onDestroy() {
        // The MapView is destroyed before the fragment's own teardown runs.
        getMapView()?.onDestroy()
        super.onDestroy()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapViewBundle = savedInstanceState?.getBundle("MapViewBundle")
        getMapView()?.onCreate(mapViewBundle)

        viewLifecycleOwner.lifecycleScope.launch {
            // The map view hands over its map once it is ready; setupMap draws on it.
            map = getMapView()?.awaitMap()
            // setupMap still runs when getMapView returned null, with map left null, so
            // implementations must cope with a null map.
            setupMap()
        }
    }

    /**
     * Sets up the map of this fragment.
     */
    abstract fun setupMap()

    @CallSuper
    override fun onResume() {
        super.onResume()
        getMapView()?.onResume()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        getMapView()?.onPause()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        getMapView()?.onStart()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        getMapView()?.onStop()
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The existing nested bundle is reused if a superclass already wrote one. Otherwise a new
        // one is created under the same key that onViewCreated reads.
        var mapViewBundle: Bundle? = outState.getBundle("MapViewBundle")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundle", mapViewBundle)
        }

        getMapView()?.onSaveInstanceState(mapViewBundle)
    }
}
