/*
 * Popup state pairing a notification summary with an invitation UI model; as a plain class,
 * instances compare by identity.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.domain.notifications.entity.NotificationSummaryEntity
import com.brarilia.brarilia.invite.model.InvitationUIModel

class InvitationAcceptedPopup(val summary: NotificationSummaryEntity, val invitation: InvitationUIModel): PopupState()
