/*
 * Shows paged spend account activity rows. Each holder is inflated from item_cash_activity, and
 * each MsaActivityEntity is bound as Paging delivers it. Item identity and content checks come
 * from the shared MultiTypeDiffCallback, cast to this adapter's entity type.
 */
package com.brarilia.brarilia.payment.adapter

import androidx.recyclerview.widget.DiffUtil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.adapter.MultiTypeDiffCallback
import com.brarilia.brarilia.databinding.ItemCashActivityBinding
import com.brarilia.brarilia.domain.payment.methods.entity.MsaActivityEntity
import com.brarilia.brarilia.payment.adapter.holder.MsaActivityHolder

class CashActivityPagingAdapter :
    PagingDataAdapter<MsaActivityEntity, MsaActivityHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(viewHolder: MsaActivityHolder, index: Int) {
        // getItem returns null for a placeholder that has not loaded yet. In that case nothing is
        // bound, and the holder keeps whatever it showed before.
        getItem(index)?.let { viewHolder.bindMsaActivity(it) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MsaActivityHolder {
        val layoutInflater: LayoutInflater =
            LayoutInflater.from(viewGroup.context)
        val view: View = layoutInflater.inflate(
            R.layout.item_cash_activity,
            viewGroup, false
        )
        // Inflating with attachToRoot false leaves RecyclerView to attach the row itself.
        return MsaActivityHolder(ItemCashActivityBinding.bind(view))
    }

    companion object {
        // The shared multi-type callback compares spend account activity in its case 9.
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = MultiTypeDiffCallback(9) as DiffUtil.ItemCallback<MsaActivityEntity>
    }
}
