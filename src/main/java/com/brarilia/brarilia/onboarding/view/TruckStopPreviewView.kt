/*
 * Builds a truck stop preview card by inflating its layout, attaching it as a child of this
 * ConstraintLayout, and wiring a view binding by hand in init. Construction either yields a
 * binding whose view fields are all non-null or throws a NullPointerException naming the missing
 * id. Callers reach the child views only through binding.
 */
package com.brarilia.brarilia.onboarding.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ItemTruckStopPreviewBinding

class TruckStopPreviewView(context: Context) : ConstraintLayout(context, null, 0) {
    /**
     * Assigned exactly once in init, after the layout has been added to this view.
     */
    val binding: ItemTruckStopPreviewBinding

    init {
        // With attachToRoot false, the inflated root is returned by itself and is then added
        // explicitly, so the layout's root sits one level below this view.
        val root = LayoutInflater.from(context).inflate(R.layout.item_truck_stop_preview, this, false)
        addView(root)
        binding =
            run {
                // Each required child is looked up in turn; the id of the first missing one is reported
                var missingId = R.id.text_distance
                val textDistance = ViewBindings.findChildViewById(root, missingId) as AppCompatTextView?
                if (textDistance != null) {
                    missingId = R.id.text_brarilia_price
                    val textBrariliaPrice = ViewBindings.findChildViewById(root, missingId) as AppCompatTextView?
                    if (textBrariliaPrice != null) {
                        missingId = R.id.text_savings_per_gallon
                        val textSavingsPerGallon = ViewBindings.findChildViewById(root, missingId) as AppCompatTextView?
                        if (textSavingsPerGallon != null) {
                            missingId = R.id.text_truck_stop_name
                            val textTruckStopName = ViewBindings.findChildViewById(root, missingId) as AppCompatTextView?
                            if (textTruckStopName != null) {
                                missingId = R.id.truck_stop_image
                                val truckStopImage = ViewBindings.findChildViewById(root, missingId) as AppCompatImageView?
                                if (truckStopImage != null) {
                                    missingId = R.id.truck_stop_image_background
                                    // The background image is only checked for presence and is not
                                    // stored in the binding.
                                    if ((ViewBindings.findChildViewById(root, missingId) as AppCompatImageView?) != null) {
                                        // root is cast to ConstraintLayout, so a layout with a
                                        // different root type would throw ClassCastException here.
                                        return@run ItemTruckStopPreviewBinding(
                                            truckStopImage,
                                            textDistance,
                                            textBrariliaPrice,
                                            textSavingsPerGallon,
                                            textTruckStopName,
                                            root as ConstraintLayout
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // missingId still holds the id that failed. For example, if only the name view is
                // absent, the first three lookups succeed and it points at text_truck_stop_name.
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
    }
}
