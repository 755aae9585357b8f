/*
 * Turns each invitation into a document in the collection given at construction. The invitation's
 * id becomes the document id, and the invitation itself becomes the value. The output list keeps
 * the input's order and size.
 */
package com.brarilia.brarilia.data.invitation.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity

class InvitationsToDocumentList(private val collectionName: String) :
  Mapper<List<InvitationEntity>, List<DocumentModel<InvitationEntity>>> {

  override fun mapFrom(obj: List<InvitationEntity>): List<DocumentModel<InvitationEntity>> {
    val invitations = obj.toMutableList()
    return invitations.map {
      DocumentModel(
        id = it.id,
        collection = collectionName,
        value = it
      )
    }
  }
}
