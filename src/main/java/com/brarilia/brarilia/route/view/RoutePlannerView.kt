/*
 * Shows an ordered list of route stops in a RecyclerView, with an add-stop button beneath it,
 * inside a vertical layout. The init block reads stop limits and hint texts from XML attributes,
 * builds both child views and wires the adapter's events. Selection and removal go to the
 * listeners set through the setOn methods, and a long press starts an ItemTouchHelper drag.
 * addStop, removeStop, replaceStop and setStops each build the full stop list and pass it to
 * updateAdapter. updateAdapter recomputes every row's icon, dots, remove option and placeholder,
 * and also sets the add button's visibility. The stops themselves live only in the adapter's items
 * and are read back through extractStops.
 */
package com.brarilia.brarilia.route.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.fadeIn
import com.brarilia.brarilia.extensions.widget.fadeOut
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.route.view.adapter.RoutePlannerAdapter
import com.brarilia.brarilia.route.view.adapter.OnLongPressed
import com.brarilia.brarilia.route.view.adapter.OnStopRemoved
import com.brarilia.brarilia.route.view.adapter.OnStopSelected
import com.brarilia.brarilia.route.view.adapter.RoutePlannerItem
import com.brarilia.brarilia.route.view.adapter.viewholder.RouteStopViewHolder2
import com.brarilia.brarilia.route.view.helper.RouteStopDragCallback
import kotlin.properties.Delegates

class RoutePlannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {
    /**
     * Reading this before it is assigned throws IllegalStateException; init sets it from the
     * minStops attribute, with a default of 2. updateAdapter shows remove options only when the
     * stop count is greater than this value.
     */
    var minStops by Delegates.notNull<Int>()
    /**
     * Set from the maxStops attribute, with a default of 5; updateAdapter hides the add button
     * once the stop count reaches this value.
     */
    var maxStops by Delegates.notNull<Int>()
    var hasPendingChanges = false
    var onAddStopClicked: (() -> Unit)? = null
        private set
    /**
     * Receives the id and position of a tapped stop; it can be assigned only through
     * setOnStopSelected.
     */
    var onStopSelected: ((RoutePlannerItemId) -> Unit)? = null
        private set
    var onStopRemoved: ((RoutePlannerItemId) -> Unit)? = null
        private set
    /**
     * Not invoked in this class; it is set through setOnStopsReOrdered and stays visible to the
     * rest of the module.
     */
    internal var onStopsReOrdered: ((List<NamedItem>) -> Unit)? = null
    /**
     * Receives the add button's visibility each time updateAdapter processes a stop.
     */
    private var onAddOptionVisibilityChanged: ((Boolean) -> Unit)? = null
    /**
     * These stay empty when the matching attribute is absent.
     */
    private var startDestinationHintText: String = ""
    /**
     * Placeholder for every stop after the first; the first stop uses startDestinationHintText.
     */
    private var destinationHintText: String = ""

    /**
     * Assigned in init, so it is ready before any public method runs.
     */
    internal lateinit var addStopButton: MaterialButton

    internal lateinit var routePlannerList: RecyclerView

    init {
        val addStopButtonDefaultHint = getStringOf(R.string.action_add_stop)
        // Attributes are read before the views are built, so the limits and texts are already set
        // when the button and list are created.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.RoutePlannerView, 0, 0)
        val addStopButtonText: String
        attributes.run {
            minStops = getInt(R.styleable.RoutePlannerView_minStops, 2)
            maxStops = getInt(R.styleable.RoutePlannerView_maxStops, 5)
            getString(R.styleable.RoutePlannerView_startDestinationHintText)?.let { startDestinationHintText = it }
            getString(R.styleable.RoutePlannerView_destinationHintText)?.let { destinationHintText = it }
            // Falls back to the default add-stop string when the attribute is absent.
            addStopButtonText = getString(R.styleable.RoutePlannerView_addStopButtonText) ?: addStopButtonDefaultHint
            // Returns the TypedArray once all values are read; it must not be touched after this.
            recycle()
        }
        // Stacks the list above the button, in the order in which they are added below.
        orientation = VERTICAL

        addStopButton = MaterialButton(context, null, R.attr.materialTextButtonMStyle).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, resources.getDimensionPixelSize(R.dimen.spacing_m), 0, resources.getDimensionPixelSize(R.dimen.spacing_m))
            gravity = Gravity.CENTER
            text = addStopButtonText
            icon = ContextCompat.getDrawable(context, R.drawable.ic_plus)
            iconSize = resources.getDimensionPixelSize(R.dimen.icon_size_m)
            iconPadding = resources.getDimensionPixelSize(R.dimen.spacing_xs)
            // The button stays hidden until updateAdapter decides, from the stop count, that it
            // should show.
            setGone()
            onAddOptionVisibilityChanged?.invoke(false)
            // Clicks go through buttonAddStopClick to onAddStopClicked, and do nothing while no
            // listener is set.
            setOnClick(::buttonAddStopClick)
        }

        routePlannerList = RecyclerView(context, null).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutManager = LinearLayoutManager(context)
            // Attach RouteStopDragCallback to recycler view
            val dragCallback = RouteStopDragCallback(this@RoutePlannerView)
            val itemTouchHelper = ItemTouchHelper(dragCallback)
            itemTouchHelper.attachToRecyclerView(this)
            adapter = RoutePlannerAdapter().apply {
                // Starts with no rows, and updateAdapter is not called here, so nothing shows
                // until stops are supplied.
                items = emptyList()
                // Selection and removal hand on the stop's id with its position; a long press starts
                // a drag.
                callbacks = { event ->
                    when (event) {
                        is OnStopSelected -> onStopSelected?.invoke(RoutePlannerItemId(event.stop.id, event.index))
                        is OnStopRemoved -> onStopRemoved?.invoke(RoutePlannerItemId(event.stop.id, event.index))
                        is OnLongPressed -> itemTouchHelper.startDrag(event.viewHolder)
                    }
                }
            }
        }

        // The list must be added before the button so the button sits below the stops.
        addView(routePlannerList)
        addView(addStopButton)
    }

    /**
     * Copies the current stops out of the adapter, appends one and rebuilds every row. No limit is
     * checked here; the add button is hidden only after the count reaches maxStops. Any exception
     * is swallowed by runCatching and leaves the list as it was.
     */
    fun addStop(stop: RouteStopModel) {
        (routePlannerList.adapter as? RoutePlannerAdapter)?.run {
            runCatching {
                updateAdapter(this, extractStops(items).toMutableList().apply {
                    add(stop)
                })
            }
        }
    }

    /**
     * Fades the dots, icon and remove button in or out on the rows that are currently attached.
     * Rows bound later keep whatever their binding gives them, and views that are not
     * RouteStopViewHolder2 are skipped.
     */
    fun setRemoveButtonsVisible(show: Boolean) {
        for (index in 0 until routePlannerList.childCount) {
            val child = routePlannerList.getChildAt(index) ?: throw IndexOutOfBoundsException()
            val viewHolder = routePlannerList.getChildViewHolder(child) ?: continue
            if (viewHolder is RouteStopViewHolder2) {
                viewHolder.binding.run {
                    if (show) {
                        imageTopDot.fadeIn()
                        imageIcon.fadeIn()
                        imageBottomFirstDot.fadeIn()
                        imageBottomSecondDot.fadeIn()
                        imageBottomThirdDot.fadeIn()
                        imageBottomFourthDot.fadeIn()
                        buttonRemove.fadeIn()
                    } else {
                        imageTopDot.fadeOut()
                        imageIcon.fadeOut()
                        imageBottomFirstDot.fadeOut()
                        imageBottomSecondDot.fadeOut()
                        imageBottomThirdDot.fadeOut()
                        imageBottomFourthDot.fadeOut()
                        buttonRemove.fadeOut()
                    }
                }
            }
        }
    }

    /**
     * Removes the stop that matches itemId and rebuilds the rows. When no stop matches (index
     * below 0), nothing changes. minStops is not checked here; it only controls whether remove
     * options show.
     */
    fun removeStop(itemId: RoutePlannerItemId) {
        (routePlannerList.adapter as? RoutePlannerAdapter)?.run {
            runCatching {
                val stops = extractStops(items)
                val index = stops.indexOfItemId(itemId)
                if (index >= 0) {
                    updateAdapter(this, stops.toMutableList().apply {
                        removeAt(index)
                    })
                }
            }
        }
    }

    /**
     * Example with minStops 2, maxStops 5 and 3 stops: remove options show because 3 > 2. Row 0
     * gets ic_origin, no top dot and the start hint. Row 1 gets the rounded marker and both dots.
     * Row 2 gets ic_marker, no bottom dots and an add button, because 3 < 5. With 5 stops the
     * button is hidden. An empty list runs no loop, so the button and its listener keep their last
     * state.
     */
    fun updateAdapter(adapter: RoutePlannerAdapter, list: List<NamedItem>) {
        val size = list.size
        val showDeleteButton = size > minStops
        val isMax = size >= maxStops
        adapter.items = ArrayList<RoutePlannerItem>().apply {
            list.forEachIndexed { index, namedItem ->
                val isFirstElement = index == 0
                val isLastElement = index == size - 1
                val displayAddStopButton = isLastElement && !isMax
                add(RoutePlannerItem(
                    icon = when {
                        isFirstElement -> R.drawable.ic_origin
                        isLastElement -> R.drawable.ic_marker
                        else -> R.drawable.ic_marker_rounded
                    },
                    showTopDot = !isFirstElement,
                    showBottomDots = !isLastElement,
                    showRemoveOption = showDeleteButton,
                    namePlaceHolder = if (isFirstElement) startDestinationHintText else destinationHintText,
                    stop = namedItem
                ))
                // Set on every row, so only the last row's value stays; the listener sees false
                // for each earlier row before the final value.
                addStopButton.setVisibilityFlag(displayAddStopButton)
                onAddOptionVisibilityChanged?.invoke(displayAddStopButton)
            }
        }
        // Every row may change its icon, dots or placeholder when the count or order shifts, so
        // the whole list is rebound.
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces all stops with the given list; any exception is swallowed and the previous rows
     * remain.
     */
    fun setStops(stops: List<NamedItem>) {
        (routePlannerList.adapter as? RoutePlannerAdapter)?.run {
            runCatching { updateAdapter(this, stops) }
        }
    }

    /**
     * Swaps in a new stop at the matched position, keeping the count and order; nothing changes
     * when no stop matches.
     */
    fun replaceStop(itemId: RoutePlannerItemId, stop: RouteStopModel) {
        (routePlannerList.adapter as? RoutePlannerAdapter)?.run {
            runCatching {
                val stops = extractStops(items)
                stops.indexOfItemId(itemId).takeIf { it >= 0 }?.let {
                    // Set existing item at given location with new item
                    updateAdapter(this, stops.toMutableList().apply {
                        set(it, stop)
                    })
                }
            }
        }
    }

    fun setOnAddStopClicked(action: () -> Unit) {
        onAddStopClicked = action
    }

    fun setOnStopRemoved(action: (RoutePlannerItemId) -> Unit) {
        onStopRemoved = action
    }

    fun setOnStopSelected(action: (RoutePlannerItemId) -> Unit) {
        onStopSelected = action
    }

    fun setOnStopsReOrdered(action: (List<NamedItem>) -> Unit) {
        onStopsReOrdered = action
    }

    fun setonAddOptionVisibilityChanged(action: (Boolean) -> Unit) {
        onAddOptionVisibilityChanged = action
    }

    private fun buttonAddStopClick() {
        onAddStopClicked?.invoke()
    }

    companion object {
        /**
         * Returns the stops held by the given planner items.
         */
        fun extractStops(list: List<RoutePlannerItem>) =
            ArrayList<NamedItem>(list.size).apply {
                // Keeps the row order, so a stop's index here equals its adapter position.
                list.forEach {
                    add(it.stop)
                }
            }
    }

}
