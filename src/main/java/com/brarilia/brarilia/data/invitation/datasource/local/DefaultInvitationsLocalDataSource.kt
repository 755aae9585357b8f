/*
 * Keeps invitations in one collection of the injected database manager and turns each
 * TransactionResult into the domain Result. Each method builds its request for that collection and
 * calls the manager. Reads, counts and deletes use QueryParams, and save uses documents from
 * InvitationsToDocumentList. Successful becomes Result.Success, and Failure becomes Result.Failure
 * with the error wrapped in Error.DataStorageError.
 */
package com.brarilia.brarilia.data.invitation.datasource.local

import com.co.talvator.CouchbaseDatabaseManager
import com.co.talvator.model.QueryParams
import com.co.talvator.model.TransactionResult
import com.brarilia.brarilia.data.invitation.datasource.InvitationsLocalDataSource
import com.brarilia.brarilia.data.invitation.datasource.local.mapper.InvitationsToDocumentList
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity

/**
 * All four operations and the document mapper in save use this one name, so they work on the same
 * records.
 */
private const val INVITATIONS_COLLECTION = "invitations"

class DefaultInvitationsLocalDataSource(private val databaseManager: CouchbaseDatabaseManager) :
  InvitationsLocalDataSource {

  /**
   * Function to return the total stored invitations.
   */
  override suspend fun countAll(): Result<Int> {
    return when (
      val transaction = databaseManager.count(
        QueryParams(
          collection = INVITATIONS_COLLECTION
        )
      )
    ) {
      is TransactionResult.Successful -> {
        Result.Success(transaction.data)
      }
      is TransactionResult.Failure -> {
        Result.Failure(Error.DataStorageError(cause = transaction.error))
      }
    }
  }

  /**
   * Function to delete all stored invitations entries in the database.
   */
  override suspend fun deleteAll(): Result<Boolean> {
    return when (
      val transaction = databaseManager.deleteAll(
        QueryParams(
          collection = INVITATIONS_COLLECTION
        ),
        InvitationEntity::class.java
      )
    ) {
      is TransactionResult.Successful -> {
        // The transaction payload is ignored, so any successful delete reports true.
        Result.Success(true)
      }
      is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = transaction.error))
    }
  }

  /**
   * Queries every document in the collection, read as InvitationEntity, and returns the list
   * exactly as the manager delivers it.
   */
  override suspend fun getAll(): Result<List<InvitationEntity>> {
    return when (
      val transaction = databaseManager.query(
        QueryParams(
          collection = INVITATIONS_COLLECTION
        ),
        InvitationEntity::class.java
      )
    ) {
      is TransactionResult.Successful -> Result.Success(transaction.data)
      is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = transaction.error))
    }
  }

  /**
   * Function to store the list of invitations.
   */
  override suspend fun save(invitations: List<InvitationEntity>): Result<Boolean> {
    // Each invitation becomes a document keyed by its own id before the whole list goes to insert
    // in one call.
    return when (
      val transaction = databaseManager.insert(
        InvitationsToDocumentList(INVITATIONS_COLLECTION).mapFrom(invitations)
      )
    ) {
      is TransactionResult.Successful -> {
        Result.Success(true)
      }
      is TransactionResult.Failure -> {
        Result.Failure(Error.DataStorageError(cause = transaction.error))
      }
    }
  }

}
