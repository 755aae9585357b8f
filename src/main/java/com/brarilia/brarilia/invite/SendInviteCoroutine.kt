/*
 * Shares a driver code by email with an optional image, then records the invite for the contact
 * through the activity's view model. The email share call returns before sendInvite runs.
 */
package com.brarilia.brarilia.invite

import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity
import com.brarilia.brarilia.share.ShareImageHelper
import com.brarilia.brarilia.share.action.EmailShareAction

suspend fun sendInviteCoroutine(
    activity: InviteDriversActivity,
    message: String?,
    image: String?,
    driverCode: String,
    contact: ContactEntity,
) {
    EmailShareAction.share(
        activity = activity,
        driverCode = driverCode,
        message = message,
        subject = activity.getString(R.string.subject_share_invite_code),
        image = image?.let {
            ShareImageHelper.createShareImageUri(activity, image)
        },
    )
    activity.viewModel.sendInvite(contact, driverCode)
}
