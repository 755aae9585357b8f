/*
 * Renders clustered fuel-stop markers on a Google map. Each cluster is drawn as a bitmap badge
 * showing the lowest personal price, the item count and a favorite star. Single items take their
 * icon, z-index and visibility from their own MarkerOptions, and their snippet is the truck stop
 * id. Rendered item markers are indexed by tag in markersByCategory so setCategoryVisible can
 * toggle a whole category. clusteringEnabled turns clustering off by making every cluster render
 * as separate items.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.LayoutInflater
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.BadgeBinding
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.model.MarkerModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class ClusterMarkerRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<MarkerModel>
) : DefaultClusterRenderer<MarkerModel>(context, map, clusterManager) {
    private val locale = Locale.US
    /**
     * When false, shouldRenderAsCluster returns false for every cluster, so items are drawn one by
     * one.
     */
    var clusteringEnabled = true

    override fun onBeforeClusterItemRendered(
        item: MarkerModel,
        markerOptions: MarkerOptions
    ) {
        markerOptions.icon(item.markerOptions.icon)
        // The truck stop id stored as snippet is kept in sync by onClusterItemUpdated.
        markerOptions.snippet(item.extras.truckStop.id)
        markerOptions.zIndex(item.markerOptions.zIndex)
        markerOptions.visible(item.markerOptions.isVisible)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<MarkerModel>,
        markerOptions: MarkerOptions
    ) {
        // A centered anchor puts the badge's middle on the cluster position; onClusterUpdated
        // applies the same anchor.
        markerOptions
            .anchor(0.5f, 0.5f)
            .icon(createClusterIcon(cluster))
    }

    /**
     * Filled only by onClusterItemRendered, which skips items whose tag is null or blank, so
     * setCategoryVisible does nothing for such categories.
     */
    val markersByCategory = mutableMapOf<String, MutableList<Marker>>()

    override fun onClusterItemRendered(
        clusterItem: MarkerModel,
        marker: Marker
    ) {
        val category = clusterItem.markerTag
        if (category.isNullOrBlank()) return

        markersByCategory.getOrPut(category) { mutableListOf() }.add(marker)
    }

    fun setCategoryVisible(category: String, visible: Boolean) {
        markersByCategory[category]?.forEach { marker ->
            runCatching {
                // The stored options are updated along with the live marker, because
                // onClusterItemUpdated copies isVisible from the options and would otherwise undo
                // the change. runCatching confines errors to one marker so the others still
                // update.
                getClusterItem(marker)?.markerOptions?.visible(visible)
                marker.isVisible = visible
            }
        }
    }

    override fun onClusterItemUpdated(item: MarkerModel, marker: Marker) {
        val markerOption = item.markerOptions
        val markerItem = item.extras

        // Each property is written only when it differs from the item's value, which avoids
        // redundant writes to the map marker.
        if (marker.position != item.position) {
            marker.position = item.position
        }
        if (marker.snippet != markerItem.truckStop.id) {
            marker.snippet = markerItem.truckStop.id
        }
        if (marker.zIndex != markerOption.zIndex) {
            marker.zIndex = markerOption.zIndex
        }
        if (marker.isVisible != markerOption.isVisible) {
            marker.isVisible = markerOption.isVisible
        }

        try {
            // An icon the map cannot use throws IllegalArgumentException. The error is logged with
            // the stop id and the marker keeps its old icon.
            marker.setIcon(markerOption.icon)
        } catch (e: IllegalArgumentException) {
            Log.e("CustomClusterRenderer", "Unmanaged Descriptor ${markerItem.truckStop.id}")
            return
        }
    }

    override fun onClusterUpdated(cluster: Cluster<MarkerModel>, marker: Marker) {
        marker.setAnchor(0.5f, 0.5f)

        try {
            // A fresh badge is built on every cluster update; an unusable descriptor is logged and
            // the old icon stays.
            marker.setIcon(createClusterIcon(cluster))
        } catch (e: IllegalArgumentException) {
            Log.e("CustomClusterRenderer", "Unmanaged Descriptor Cluster Pos: ${cluster.position}")
            return
        }
    }

    override fun shouldRenderAsCluster(cluster: Cluster<MarkerModel>): Boolean {
        // Defers to the library's own size rule only while clustering is enabled.
        return if (clusteringEnabled) {
            super.shouldRenderAsCluster(cluster)
        } else {
            false
        }
    }

    /**
     * Inflates the badge layout and fills it from the cluster. It then measures, lays out and
     * draws the view into an ARGB_8888 bitmap, inflating a new view on each call.
     */
    private fun createClusterIcon(cluster: Cluster<MarkerModel>): BitmapDescriptor {
        // Get root view
        val inflater = LayoutInflater.from(context)
        val clusterView = inflater.inflate(R.layout.view_cluster_marker, null, false)

        // Get view bindings
        val clusterBinding = BadgeBinding.bind(clusterView)
        val priceTextView = clusterBinding.textPrice
        val markerStarImageView = clusterBinding.markerStarImage
        val itemCountTextView = clusterBinding.textItemCount

        // Set minimum cost
        val lowestPrice = cluster.items
            .minOf { it.extras.truckStop.personalPrice() }

        // The value passes through its string form so BigDecimal sees the printed decimal, then
        // rounds half-up to two places: 3.455 becomes "3.46".
        priceTextView.text = BigDecimal(lowestPrice.toString()).setScale(2, RoundingMode.HALF_UP).toString()
        // Locale.US keeps the count in ASCII digits whatever the device locale is.
        itemCountTextView.text = String.format(locale, "%d", cluster.size)

        // Update visibility of favorite star
        val hasFavoriteMarkers = cluster.items.any {
            it.extras.truckStop.isFavorite
        }
        if (hasFavoriteMarkers) {
            markerStarImageView.setVisible()
        } else {
            markerStarImageView.setGone()
        }

        // Create bitmap for marker
        clusterView.run {
            val displayMetrics = resources.displayMetrics
            // Plain pixel counts make specs in UNSPECIFIED mode, so the view measures to its
            // content; that measured size sets the bitmap size.
            measure(
                displayMetrics.widthPixels,
                displayMetrics.heightPixels
            )
            layout(
                0, 0,
                displayMetrics.widthPixels,
                displayMetrics.heightPixels
            )
            val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }
}
