package unnamed

import android.view.MotionEvent
import android.view.View
import com.brarilia.brarilia.analytics.AnalyticsErrorEvent
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.Outside
import com.brarilia.brarilia.analytics.TooltipEvent
import com.skydoves.balloon.OnBalloonOutsideTouchListener

/**
 * A touch outside an educational tooltip: tracked with the tooltip's screen, type and copy (the
 * tooltip stays open; only its got-it button closes it).
 */
class DelegatingLambda(
    private val analyticsManager: AnalyticsManager,
    private val screen: AnalyticsErrorEvent,
    private val type: AnalyticsErrorEvent,
    private val copy: String
) : OnBalloonOutsideTouchListener {
    override fun onBalloonOutsideTouch(view: View, event: MotionEvent) {
        analyticsManager.track(TooltipEvent(screen, type, copy, Outside.INSTANCE))
    }
}
