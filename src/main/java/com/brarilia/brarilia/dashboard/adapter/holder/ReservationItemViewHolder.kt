/*
 * Shows one reservation row on the dashboard: bind fills the stop name and gallons text and, when
 * the reservation has an expiration date, runs a countdown timer whose callback rewrites the
 * expiration text. The timer is kept per holder, so a rebind or a call to cancelCountDownTimer can
 * stop it.
 */
package com.brarilia.brarilia.dashboard.adapter.holder

import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedClickListener
import com.brarilia.brarilia.common.utils.TimeUtils
import com.brarilia.brarilia.dashboard.adapter.actions.ReservationItemAction
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder
import java.util.Date

class ReservationItemViewHolder(
    view: View
) : BindableViewHolder<DashboardContentItemModel.ReservationItem, ReservationItemAction>(view) {

    /**
     * Only the latest timer is kept; each bind with an expiration date replaces it.
     */
    private var countDownTimer: ExpirationCountDownTimer? = null
    fun cancelCountDownTimer() = countDownTimer?.cancel()

    override fun bind(model: DashboardContentItemModel.ReservationItem, action: ((ReservationItemAction) -> Unit)?) {

        // Holders are reused for other rows, so the previous row's timer is stopped first;
        // otherwise it would keep writing its countdown into this row.
        cancelCountDownTimer()
        model.reservation.expirationDate?.let {
            // Ticks every 1000 ms, and the listener is attached before start so ticks update the
            // expiration text.
            countDownTimer = ExpirationCountDownTimer(it, it.time, 1000L).also {countDownTimer ->
                countDownTimer.setOnTimeChanged { timeRemaining ->
                    itemView.findViewById<AppCompatTextView>(R.id.text_expiration_time).text = timeRemaining
                }
            }
            countDownTimer?.start()
        }

        itemView.findViewById<AppCompatTextView>(R.id.text_truck_stop_name).text = model.reservation.truckStopName
        itemView.findViewById<AppCompatTextView>(R.id.text_gallons).text = model.reservation.getGallons(itemView.context)
        itemView.findViewById<AppCompatTextView>(R.id.button_view_truck_stop).setDebouncedClickListener {

        }
        itemView.findViewById<AppCompatTextView>(R.id.button_cancel_reservation).setDebouncedClickListener {

        }
    }

    class ExpirationCountDownTimer(
        private val expirationDate: Date,
        millisInFuture: Long, countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        private var onTimeChanged: ((String) -> Unit)? = null

        fun setOnTimeChanged(onTimeChanged: (String) -> Unit) {
            this.onTimeChanged = onTimeChanged
        }

        override fun onFinish() {
        }

        /**
         * Ignores millisUntilFinished and measures the time left from the current clock to the
         * expiration date; once that date has passed, nothing is emitted and the last text stays.
         */
        override fun onTick(millisUntilFinished: Long) {
            val currentTime = Date()
            val difference = expirationDate.time - currentTime.time
            if (difference > 0) {
                onTimeChanged?.invoke(TimeUtils.getHumanReadableDifference(Date(), expirationDate))
            }
        }
    }
}
