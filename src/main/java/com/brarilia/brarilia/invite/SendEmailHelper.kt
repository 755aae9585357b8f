package com.brarilia.brarilia.invite

import android.content.Intent
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity
import com.brarilia.brarilia.share.ShareImageHelper

/** Sends an invitation by e-mail: the mail app opens addressed to the contact, then the invitation is recorded. */
object SendEmailHelper {

    /** [imagePath], when given, is the invitation's image URL, attached as a file. */
    suspend fun sendEmailWithUrlAttachment(
        activity: InviteDriversActivity,
        email: String,
        imagePath: String?,
        message: String,
        contact: ContactEntity
    ) {
        val image = imagePath?.let { ShareImageHelper.createShareImageUri(activity, it) }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = if (image != null) "image/png" else "text/plain"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.subject_share_invite_code))
            putExtra(Intent.EXTRA_TEXT, message)
            image?.let {
                putExtra(Intent.EXTRA_STREAM, it)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.subject_share_invite_code)))
        activity.viewModel.saveDriverInvitation(contact, message)
    }
}
