package com.brarilia.brarilia.notificationsettings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.materialswitch.MaterialSwitch
import com.brarilia.brarilia.R
import com.brarilia.brarilia.fuelsearch.adapter.holder.MultiTypeHolder
import com.brarilia.brarilia.notificationsettings.model.NotificationSettingModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

/**
 * The cast in onBindViewHolder fails with ClassCastException for any holder that is not a
 * BindableViewHolder.
 */
class NotificationSettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<NotificationSettingModel> = ArrayList()

    /**
     * Passed to each row when it is bound, so a later assignment reaches only rows bound after it.
     */
    var onToggle: ((Any?) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindableViewHolder).bindItem(items[position], onToggle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With attachToRoot false, the inflated root is returned unattached, so RecyclerView can
        // add it itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification_setting, parent, false)
            ?: throw NullPointerException("rootView")
        // The item layout's root view is the switch itself.
        val itemToggle = view as MaterialSwitch
        return MultiTypeHolder(itemToggle)
    }
}
