/*
 * Wraps a referral tracker entity in a DocumentModel for the collection given at construction.
 * Each mapped entity gets a fresh random UUID string as its document id.
 */
package com.brarilia.brarilia.data.referral.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.referral.entity.ReferralTrackerEntity
import java.util.UUID

class ReferralTrackerToDocumentModel(private val collection: String) :
    Mapper<ReferralTrackerEntity, DocumentModel<ReferralTrackerEntity>> {

    override fun mapFrom(obj: ReferralTrackerEntity): DocumentModel<ReferralTrackerEntity> {
        // A new id is drawn on every call, so mapping the same entity twice gives two documents
        // with different ids.
        val id = UUID.randomUUID().toString()
        return DocumentModel(id, collection, obj)
    }
}
