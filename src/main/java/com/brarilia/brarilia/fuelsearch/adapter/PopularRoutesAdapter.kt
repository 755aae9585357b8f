/*
 * Shows popular routes in a single row layout and passes each item, with the shared click
 * callback, to its holder. The routes list is lateinit, so it must be assigned before the
 * RecyclerView asks for a count, and the adapter never sends change notifications itself.
 */
package com.brarilia.brarilia.fuelsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.fuelsearch.adapter.holder.MultiTypeHolder
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class PopularRoutesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var routes: ArrayList<Any>
    var onRouteClick: ((Any?) -> Unit)? = null

    override fun getItemCount(): Int = routes.size

    /**
     * The cast needs every holder to come from onCreateViewHolder below, which builds only one
     * kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindableViewHolder).bindItem(routes[position], onRouteClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MultiTypeHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_popular_route, parent, false)
        )
    }
}
