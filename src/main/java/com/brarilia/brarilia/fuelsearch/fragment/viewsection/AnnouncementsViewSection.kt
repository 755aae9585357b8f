/*
 * Shows or hides the announcements area of the fuel search screen on the given FindFuelFragment.
 * It picks a layout first from the announcement's nature and then from its concrete type. show
 * fills one of two child sections, a common one with image, title, message and button or a sign-up
 * one, and makes exactly one of them visible before revealing the section root. Both public calls
 * run through performViewAction. Every view lookup goes through the fragment's nullable
 * viewBindingAccessor, so a call does nothing while it is null.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedClickListener
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.common.intent.RedirectToPlayStore
import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity
import com.brarilia.brarilia.domain.announcements.entity.ReferralReminderAnnouncementEntity
import com.brarilia.brarilia.domain.announcements.entity.RequiredSignUpAnnouncementEntity
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.login.SignUpActivity
import com.brarilia.brarilia.settings.delegate.MakeCallExt

/**
 * Keeps no view state of its own and reads the binding from the fragment on every call, so it can
 * be created before the fragment's views exist.
 */
class AnnouncementsViewSection(private val fragment: FindFuelFragment) {

    /**
     * Nature is checked before type, so an UPGRADE announcement gets the store layout whatever
     * subtype it is.
     */
    fun show(announcement: AnnouncementEntity) = performViewAction {
        it.viewBindingAccessor?.announcementsSection?.apply {
            when (announcement.nature) {
                AnnouncementEntity.Nature.UPGRADE -> {
                    sectionCommonAnnouncement.imageNew.setImageDrawable(
                        ContextCompat.getDrawable(root.context, R.drawable.ic_news)
                    )

                    sectionCommonAnnouncement.textAnnouncementTitle.text = announcement.title
                    sectionCommonAnnouncement.textAnnouncementMessage.text = announcement.message
                    // Tapping the button opens the store page for the package named by
                    // R.string.app_main_package.
                    sectionCommonAnnouncement.buttonSubmit.setDebouncedVibratedClickListener {
                        RedirectToPlayStore.perform(
                            root.context,
                            fragment.getString(R.string.app_main_package),
                        )
                    }

                    // Both views are shown explicitly because the referral and plain branches hide
                    // them on the same reused views.
                    sectionCommonAnnouncement.textAnnouncementTitle.isVisible = true
                    sectionCommonAnnouncement.buttonSubmit.isVisible = true

                    sectionSignupAnnouncement.root.isGone = true
                    sectionCommonAnnouncement.root.isVisible = true
                }
                else -> {
                    // The concrete type decides the layout only when the nature is not UPGRADE.
                    when (announcement) {
                        is ReferralReminderAnnouncementEntity -> {
                            sectionCommonAnnouncement.imageNew.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_free_fuel_logo)
                            )

                            // The referral layout shows only the formatted message, so a title or
                            // button left over from an earlier announcement is hidden.
                            sectionCommonAnnouncement.textAnnouncementTitle.isGone = true
                            sectionCommonAnnouncement.buttonSubmit.isGone = true

                            // The last 13 characters of the message are shown bold and call support when tapped
                            val text = SpannableStringBuilder(
                                fragment.getString(
                                    R.string.title_referral_announcement,
                                    "$${announcement.earns.toInt()}",
                                    announcement.driverName,
                                )
                            ).apply {
                                // The formatted string needs at least 13 characters, because a
                                // negative start index makes setSpan throw. EXCLUSIVE_INCLUSIVE
                                // lets text appended at the end join the span.
                                setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    length - 13,
                                    length,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )

                                // This uses the same range as the bold span, so the bold text is
                                // exactly the tappable part.
                                setSpan(
                                    object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            // The trailing block shows the telephony error toast,
                                            // and MakeCallExt decides when it runs.
                                            MakeCallExt.perform(
                                                widget.context,
                                                fragment.getString(R.string.title_support_phone)
                                            ) {
                                                fragment.showToast(
                                                    fragment.getString(R.string.error_telephony_service)
                                                )
                                            }
                                        }

                                        override fun updateDrawState(ds: TextPaint) {
                                            // Keep the plain text look: no link colour or underline
                                        }

                                    },
                                    length - 13,
                                    length,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }

                            // The "$${...}" template puts a literal dollar sign before the amount.
                            // toInt drops the fraction, so earns of 12.9 displays as $12.
                            sectionCommonAnnouncement.textAnnouncementMessage.text = text
                            // ClickableSpan gets taps only through LinkMovementMethod. The
                            // transparent highlight stops a coloured box from flashing over the
                            // tapped text.
                            sectionCommonAnnouncement.textAnnouncementMessage.movementMethod =
                                LinkMovementMethod.getInstance()
                            sectionCommonAnnouncement.textAnnouncementMessage.highlightColor = Color.TRANSPARENT
                            sectionCommonAnnouncement.textAnnouncementMessage.isVisible = true

                            sectionSignupAnnouncement.root.isGone = true
                            sectionCommonAnnouncement.root.isVisible = true
                        }
                        is RequiredSignUpAnnouncementEntity -> {
                            // The sign-up layout ignores the title and message and only wires its
                            // button to launch SignUpActivity.
                            sectionSignupAnnouncement.root.isVisible = true
                            sectionSignupAnnouncement.buttonSignUp.setDebouncedClickListener {
                                fragment.startActivity(SignUpActivity::class.java)
                            }

                            sectionCommonAnnouncement.root.isGone = true
                        }
                        else -> {
                            // The plain fallback matches the upgrade layout without the button.
                            // The button is hidden because an earlier upgrade call may have shown
                            // it.
                            sectionCommonAnnouncement.imageNew.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_news)
                            )

                            sectionCommonAnnouncement.textAnnouncementTitle.text = announcement.title
                            sectionCommonAnnouncement.textAnnouncementMessage.text = announcement.message

                            sectionCommonAnnouncement.textAnnouncementTitle.isVisible = true
                            sectionCommonAnnouncement.buttonSubmit.isGone = true

                            sectionSignupAnnouncement.root.isGone = true
                            sectionCommonAnnouncement.root.isVisible = true
                        }
                    }
                }
            }

            // The root is revealed only after the children are set, so the previous announcement's
            // layout is never shown with the new one.
            root.isVisible = true
        }
    }

    fun hide() = performViewAction {
        // This hides announcementsSectionParent, a different binding from the announcementsSection
        // root that show reveals, so show does not make this parent visible again.
        it.viewBindingAccessor?.announcementsSectionParent?.isGone = true
    }

    /**
     * The block runs at once on the fragment, and the method returns this so that show and hide
     * can be chained.
     */
    private fun performViewAction(block: (FindFuelFragment) -> Unit): AnnouncementsViewSection {
        block(fragment)
        return this
    }
}
