package com.brarilia.brarilia.widget.recyclerview

import android.view.View
import android.view.ViewGroup

/**
 * The typed form of [BindableViewHolder]: a row bound to a model of type [M] whose taps come back
 * as actions of type [A]. The holders written for it import it as `BindableViewHolder`; adapters
 * of the untyped form bind it through [bindItem].
 */
abstract class TypedBindableViewHolder<M, A>(view: View) : BindableViewHolder(view) {

    /** The row's margins and divider; [setLayoutParams] applies the margins to the row. */
    open var layoutParams: HolderLayoutParams = HolderLayoutParams()

    abstract fun bind(model: M, action: ((A) -> Unit)? = null)

    @Suppress("UNCHECKED_CAST")
    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) = bind(item as M, callback as ((A) -> Unit)?)

    @JvmName("applyLayoutParams")
    fun setLayoutParams(params: HolderLayoutParams) {
        layoutParams = params
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = params.startMargin
            it.topMargin = params.topMargin
            it.marginEnd = params.endMargin
            it.bottomMargin = params.bottomMargin
            itemView.layoutParams = it
        }
    }

    /** Margins in pixels, in the order start, top, end, bottom. */
    data class HolderLayoutParams(
        val startMargin: Int = 0,
        val topMargin: Int = 0,
        val endMargin: Int = 0,
        val bottomMargin: Int = 0,
        val dividerOptions: DividerOptions? = null
    )

    /** A line under the row, in [color], [dividerHeight] pixels high (drawn by `CustomDividerDecoration`). */
    data class DividerOptions(val color: Int, val dividerHeight: Float = 1f) {
        val dividerColor: Int get() = color
    }
}
