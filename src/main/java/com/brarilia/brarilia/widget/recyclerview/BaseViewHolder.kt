/*
 * Base class that adds nothing to RecyclerView.ViewHolder and only wraps the item view.
 */
package com.brarilia.brarilia.widget.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
