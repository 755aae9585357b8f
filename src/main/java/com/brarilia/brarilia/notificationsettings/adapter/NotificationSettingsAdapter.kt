package com.brarilia.brarilia.notificationsettings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.materialswitch.MaterialSwitch
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.SwitchPairBinding
import com.brarilia.brarilia.notificationsettings.adapter.actions.SettingToggleAction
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
        return SettingViewHolder(itemToggle)
    }

    /**
     * The switch row of fuelsearch's merged MultiTypeHolder (its SwitchPairBinding case) with
     * account's AccountSwitchListener case 1, written here as the other screens write the cases
     * of merged dispatchers they name.
     */
    private class SettingViewHolder(switch: MaterialSwitch) : BindableViewHolder(switch) {
        private val binding = SwitchPairBinding.bind(switch)

        override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
            item as NotificationSettingModel
            binding.secondarySwitch.apply {
                text = item.text
                isChecked = item.enabled
                // The listener is replaced on every bind, so a recycled switch reports changes
                // for the current item; isPressed keeps the setChecked above from reporting.
                setOnCheckedChangeListener { switchView, isChecked ->
                    if (switchView.isPressed) {
                        callback?.invoke(SettingToggleAction(item, isChecked))
                    }
                }
            }
        }
    }
}
