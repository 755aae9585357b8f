/*
 * Lists recent transactions with a single row type. Each row is inflated from
 * item_member_recent_transaction, and its SectionTextBinding is put together by hand from the
 * child views. Binding goes through BindableViewHolder.bindItem, which receives the model and the
 * callback. callback and items are lateinit and must be set before the list is laid out.
 */
package com.brarilia.brarilia.fleet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.databinding.SectionTextBinding
import com.brarilia.brarilia.databinding.TruckStopItemBinding
import com.brarilia.brarilia.fleet.FleetMemberStateObserver
import com.brarilia.brarilia.fleet.adapter.holder.RecentTransactionViewHolder
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RecentTransactionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal lateinit var callback: FleetMemberStateObserver
    internal lateinit var items: ArrayList<TransactionUiModel>

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindableViewHolder
        viewHolder.bindItem(items[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches row views itself; parent is passed
        // only so layout params are resolved.
        val holderView =  LayoutInflater.from(parent.context).inflate(R.layout.item_member_recent_transaction, parent, false)
        // Look up the required child views by id; the id that is missing is reported in the exception
        var missingId = R.id.section_transaction_data
        // missingId is updated before each lookup, so at the throw it always holds the id that
        // failed.
        val sectionView = ViewBindings.findChildViewById<android.view.View>(holderView, missingId)
        if (sectionView != null) {
            val section = TruckStopItemBinding.bind(sectionView)
            missingId = R.id.text_date
            val dateView = ViewBindings.findChildViewById<AppCompatTextView>(holderView, missingId)
            if (dateView != null) {
                // The layout root must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                val viewBinding = SectionTextBinding(holderView as ConstraintLayout, section, dateView)
                return RecentTransactionViewHolder(
                    binding = viewBinding
                )
            }
        }
        // Reached only when a lookup returns null. For example, if section_transaction_data is
        // found but text_date is not, the message names text_date.
        throw NullPointerException("Missing required view with ID: " + holderView.resources.getResourceName(missingId))
    }
}
