/*
 * Implements a panel of navigation steps that the user pulls downward to enlarge. On release it
 * snaps back to a compact height or opens to nearly the full height of its parent. Touches on the
 * inflated root go to onTouch, which resizes the inner expandableRoot and, through fractionFor,
 * drives the handle and button fades, the margins and the background tint. collapse and the
 * release branch of onTouch run the same updates from a ValueAnimator. isExpanded is shared state:
 * while it is true, touches are swallowed and only the button's click collapses the panel. After
 * each collapse, the compact height is measured again from the first rendered step.
 */
package com.brarilia.brarilia.turnbyturnnavigation.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible

import com.amplitude.android.internal.webview.a
import com.facebook.appevents.o
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ViewExpandableDragBinding
import com.brarilia.brarilia.extensions.widget.setBackgroundTint
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.turnbyturnnavigation.model.StepInstructionModel

class ExpandableDragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val marginBottom by lazy { context.resources.getDimension(R.dimen._45sdp).toInt() }
    private val handleMarginPx by lazy { context.resources.getDimension(R.dimen._5sdp).toInt() }
    private val originalMarginPx by lazy { context.resources.getDimension(R.dimen._16sdp).toInt() }
    private val originalMarginTopPx by lazy { context.resources.getDimension(R.dimen._16sdp).toInt() }
    /**
     * Smallest height a drag can shrink the panel to, and the height at which fractionFor returns
     * 0. It is one 60sdp row plus the handle margin.
     */
    private val minHeightPx by lazy { context.resources.getDimension(R.dimen._60sdp).toInt() + handleMarginPx }

    /**
     * Used two ways. Converted through o.p, it is the height at which fractionFor reaches 1.
     * Compared directly with the raw pixel drag height on release, it decides between expanding
     * and collapsing.
     */
    private val expandThreshold = 500
    /**
     * Compact height that collapse animates to. It starts at 150 pixels and is replaced by
     * syncInitialHeight with the first step's measured height plus the handle margin.
     */
    internal var initialHeight = 150

    var isDragging = false
        private set
    var isExpanded = false
        private set
    private var dragStartY = 0f
    private var dragStartHeight = 0
    private var currentHeight = 0
    /**
     * Bottom system-bar inset, stored by the insets listener that onTouch installs. It stays 0
     * until insets are dispatched after that listener is set.
     */
    private var bottomMarginPx = 0

    /**
     * Source for every populateSteps call. Assigning a new list does not redraw anything; it shows
     * on the next collapse or drag.
     */
    var instructionList: List<StepInstructionModel> = emptyList()
    val binding: ViewExpandableDragBinding

    /**
     * The layout is inflated without attaching and then added explicitly, so the binding is bound
     * to exactly that child. collapse runs last, so a new view starts compact with one step shown.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_expandable_drag, this, false)

        addView(view)
        binding = ViewExpandableDragBinding.bind(view)
        binding.apply {
            root.setOnTouchListener { _, event -> onTouch(this, event) }
            // This click is the only way out of the expanded state, because onTouch ignores drags
            // while isExpanded is true.
            button.setOnClickListener {
                if (isExpanded) collapse()
            }
        }
        collapse()
    }

    private fun setInitialHeight(firstItemHeight: Int) {
        initialHeight = firstItemHeight
    }

    /**
     * Only the inner expandableRoot is resized, in pixels, and the outer layout follows through
     * the requested layout pass. There is no clamping here; onTouch clamps before calling.
     */
    fun setContainerHeight(height: Int) {
        binding.apply {
            expandableRoot.apply {
                layoutParams.height = height
                requestLayout()
            }
        }
    }

    /**
     * Fades the drag handle out and the button in as the fraction rises. The button's alpha grows
     * ten times faster than its scale: at fraction 0.05 alpha is 0.5 while scale is 0.05, and from
     * fraction 0.1 alpha is at least 1. Once isExpanded is set, the handle alpha is pinned to 0
     * and the button alpha to 1, whatever the height.
     */
    fun updateAlphas(currentHeight: Int) {
        val fraction = fractionFor(currentHeight)
        binding.apply {
            dragHandle.alpha = if (isExpanded) 0f else (1f - fraction)
            button.apply {
                alpha = if (isExpanded) 1f else (fraction * 10)
                scaleX = fraction
                scaleY = fraction
                // Slides up from 40dp below its place as the view expands
                translationY = (1 - fraction) * o.p(40, context.resources.displayMetrics)
                isEnabled = fraction > 0.5f
            }
        }
    }

    /**
     * Blends the two background colours by fraction. A fraction of 0 gives the primary colour, 1
     * gives the pressed colour, and 0.5 gives an even ARGB mix. The result is applied as a tint on
     * the existing background drawable.
     */
    fun updateBackgroundColor(currentHeight: Int) {
        val fraction = fractionFor(currentHeight)
        val color = ArgbEvaluator().evaluate(
            fraction,
            ContextCompat.getColor(context, R.color.colors_background_mono_primary),
            ContextCompat.getColor(context, R.color.colors_background_mono_primary_pressed)
        ) as Int
        binding.expandableRoot.background.setTint(color)
    }

    /**
     * Shrinks the outer view's side and top margins linearly toward 0 as the fraction rises. With
     * fraction 0.25, each becomes three quarters of the 16sdp value. The side margins drop
     * straight to 0 once expanded, and the bottom margin is always the system-bar inset. Returns
     * without change if the layout params carry no margins.
     */
    fun updateMargins(currentHeight: Int) {
        val fraction = fractionFor(currentHeight)
        val currentHorizontalMargin =
            (originalMarginPx * (1f - fraction)).toInt()
        val currentTopMargin = (originalMarginTopPx * (1f - fraction)).toInt()
        val currentMargin = if (isExpanded) 0 else currentHorizontalMargin

        val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        layoutParams.setMargins(
            currentMargin,  // left - reduces as height grows
            currentTopMargin,      // top - reduces as height grows
            currentMargin, // right - reduces as height grows
            bottomMarginPx          // bottom
        )
        this.layoutParams = layoutParams
        requestLayout()
    }

    /**
     * Maps a pixel height to progress, where minHeightPx gives 0 and the converted expandThreshold
     * gives 1. Heights below the minimum give a negative ratio and heights past the threshold give
     * more than 1, so the coerce keeps every caller within 0..1.
     */
    fun fractionFor(currentHeight: Int): Float {
        return ((currentHeight - minHeightPx).toFloat() / (o.p(expandThreshold, context.resources.displayMetrics) - minHeightPx))
            .coerceIn(0f, 1f)
    }

    /**
     * Rebuilds the step views from scratch on each call. The expanded state shows every step, the
     * dragging state shows at most the first 7, and any other state shows only the first. An empty
     * list leaves stepsContent empty, which makes syncInitialHeight fall back to minHeightPx.
     */
    fun populateSteps(list: List<StepInstructionModel>, state: a) {
        binding.apply {
            stepsContent.removeAllViews()
            val items = when (state) {
                is ExpandedDragState -> list
                is DraggingState -> list.take(7)
                else -> list.take(1)
            }

            items.forEach {
                val view = StepInstructionView(context).apply {
                    setData(it)
                }
                stepsContent.addView(view)
            }
        }
    }

    /**
     * Returns the panel to its compact form. Status-bar icons switch back to dark when the context
     * is an Activity. The height animates over 300 ms from the current height to initialHeight.
     * The button fades out over the same time and is hidden only when its fade ends.
     */
    fun collapse() {
        (context as? Activity)?.window?.let { window ->
            WindowCompat.getInsetsController(
                window, 
                window.decorView
            ).apply {
                isAppearanceLightStatusBars = true
            }
        }

        binding.apply {
            // The target is read before the animator starts, so a later syncInitialHeight does not
            // retarget this animation. That sync resizes the container directly instead.
            val target = initialHeight
            val heightAnimator = ValueAnimator.ofInt(expandableRoot.height, target).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
                addUpdateListener(HeightAnimatorListener(target, binding, this@ExpandableDragView))
            }
            heightAnimator.start()

            // Posted, so the inner root's original margins are applied on a later turn of the UI
            // thread, after this call returns.
            expandableRoot.post {
                applyOriginalMargins(this, this@ExpandableDragView)
            }

            button.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    button.isVisible = false
                }

            dragHandle.isVisible = true
            isExpanded = false
            // The single collapsed step must be added before the delayed sync below, because
            // syncInitialHeight measures the first child of stepsContent.
            populateSteps(instructionList, CollapsedDragState.INSTANCE)
            expandableRoot.setBackgroundTint(R.color.colors_background_mono_primary)

            // Waits the animation's 300 ms, then uses the measured first step plus the handle
            // margin as the new initialHeight and container height. For example, a 120 px step
            // with a 10 px handle margin gives 130 px.
            stepsContent.postDelayed({
                syncInitialHeight(this, this@ExpandableDragView)
            }, 300)
        }
    }

    /**
     * rawY is measured on the screen, so moving the finger down 100 px grows the panel by 100 px
     * from its height at ACTION_DOWN. Handled actions return true to keep receiving the gesture;
     * other actions return false.
     */
    private fun onTouch(root: ViewExpandableDragBinding, event: MotionEvent): Boolean {
        val parent = root.expandableRoot
        // Registered again on every touch. Each insets dispatch stores the bottom system-bar inset
        // for updateMargins and passes the insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(root.root) { _, insets ->
            bottomMarginPx = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            insets
        }
        // While expanded, every event is consumed without any resizing.
        if (isExpanded) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = true
                // Resetting here means a tap with no ACTION_MOVE ends with currentHeight 0, which
                // is below the threshold and collapses the panel.
                currentHeight = 0
                dragStartY = event.rawY
                dragStartHeight = parent.height
            }

            MotionEvent.ACTION_MOVE -> {
                val delta = event.rawY - dragStartY
                currentHeight = dragStartHeight + delta.toInt()
                // Only the displayed height is clamped. currentHeight keeps the raw value, which
                // ACTION_UP uses for its decision.
                val clamped = currentHeight.coerceAtLeast(minHeightPx)

                setContainerHeight(clamped)
                updateAlphas(clamped)
                updateMargins(clamped)
                updateBackgroundColor(clamped)
                // Each move shows the button again, rebuilds up to seven steps and hides the
                // handle outright rather than by fraction.
                root.apply {
                    button.setVisible()
                    populateSteps(instructionList, DraggingState.INSTANCE)
                    dragHandle.alpha = 0f
                }
            }

            MotionEvent.ACTION_UP -> {
                isDragging = false
                // For example, dragStartHeight 150 plus a 400 px downward drag gives 550, which is
                // above 500, so the panel expands. A 300 px drag gives 450, so it collapses.
                if (currentHeight <= expandThreshold) {
                    collapse()
                } else {
                    (context as? Activity)?.window?.let { window ->
                        WindowCompat.getInsetsController(window, window.decorView).apply {
                            isAppearanceLightStatusBars = false
                        }
                    }
                    (this.parent as? View)?.let { container ->
                        val target = container.height - marginBottom
                        // The open height is the parent's height minus the 45sdp gap, read at the
                        // moment of release.
                        val heightAnimator = ValueAnimator.ofInt(parent.height, target)
                        heightAnimator.duration = 300
                        heightAnimator.interpolator = DecelerateInterpolator()
                        heightAnimator.addUpdateListener { animator ->
                            val animatedHeight = animator.animatedValue as Int

                            setContainerHeight(animatedHeight)
                            updateAlphas(animatedHeight)
                            updateMargins(animatedHeight)
                            updateBackgroundColor(animatedHeight)

                            // Show every step once fully expanded
                            if (animatedHeight >= target) {
                                populateSteps(instructionList, ExpandedDragState.INSTANCE)
                                // Adds the 16sdp top margin as extra top padding on the inner
                                // root. HeightAnimatorListener removes this padding when the panel
                                // collapses again.
                                root.expandableRoot.setPadding(
                                    paddingLeft,
                                    paddingTop + originalMarginTopPx,
                                    paddingRight,
                                    paddingBottom
                                )
                            }
                        }
                        heightAnimator.start()

                        // Posted, so the handle is hidden on a later UI-thread turn than the
                        // animation start.
                        parent.post {
                            binding.dragHandle.isVisible = false
                        }
                        parent.setBackgroundTint(R.color.colors_content_default_primary)
                        // Set immediately, before any animation frame, so every frame takes the
                        // expanded branches in updateAlphas and updateMargins and touches stop
                        // resizing. If the outer parent is not a View, this block is skipped and
                        // the panel stays marked collapsed.
                        isExpanded = true
                    }
                }
            }

            else -> return false
        }
        return true
    }

    /**
     * These helpers take the binding and the view explicitly, so they can reach the private
     * members of the instance passed in.
     */
    companion object {
        val defaultValue : Int get() {
            return 0
        }

        @JvmStatic fun syncInitialHeight(binding: ViewExpandableDragBinding, view : ExpandableDragView)  {
            binding.apply {
                val recycler = stepsContent
                val firstView = recycler.getChildAt(0)
                // Falls back to minHeightPx when stepsContent has no children, for example with an
                // empty instruction list.
                val firstItemHeight = firstView?.measuredHeight ?: view.minHeightPx
                val calculatedInitial = firstItemHeight + view.handleMarginPx
                view.setInitialHeight(calculatedInitial)
                view.setContainerHeight(calculatedInitial)
            }
        }

        /**
         * Restores the inner root's 16sdp margins on all four sides. The hard cast requires its
         * layout params to be margin params.
         */
        private fun applyOriginalMargins(binding: ViewExpandableDragBinding, view: ExpandableDragView) {
            binding.apply {
                expandableRoot.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(
                        view.originalMarginPx,
                        view.originalMarginTopPx,
                        view.originalMarginPx,
                        view.originalMarginPx
                    )
                    layoutParams = params
                }
            }
        }
    }
}
