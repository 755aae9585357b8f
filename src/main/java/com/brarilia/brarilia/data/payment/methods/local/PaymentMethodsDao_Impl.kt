/*
 * Stores payment-method records in one SQLite table through Room and reads them back as
 * PaymentMethodEntity objects. Writes go through a single insert adapter whose bind step turns
 * each entity into 23 positional parameters. Booleans become 0/1 and enums become their constant
 * names. The nested spend-rule and provider-metadata objects are spread over their own columns,
 * with two converter instances turning their parts into text. Reads reverse this: column positions
 * are looked up by name, and each row is rebuilt field by field using the same converters and
 * name-to-enum helpers. Blocking calls pass their work to performBlocking with read-only and
 * transaction flags, while the single-row lookup returns a Flow; the row-mapping code exists in
 * two copies that must change together.
 */
package com.brarilia.brarilia.data.payment.methods.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import androidx.room.util.performBlocking
import androidx.room.util.getTotalChangedRows
import androidx.room.util.getColumnIndexOrThrow
import com.brarilia.brarilia.data.base.database.ProviderMetadataTypeConverter
import com.brarilia.brarilia.data.base.database.SpendRulesTypeConverter
import com.brarilia.brarilia.domain.payment.methods.entity.AccessRole
import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountTypeEntity
import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountVerificationStatusEntity
import com.brarilia.brarilia.domain.payment.methods.entity.CardTypeEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.brarilia.brarilia.domain.payment.methods.entity.Plaid
import com.brarilia.brarilia.domain.payment.methods.entity.ProviderMetadata
import com.brarilia.brarilia.domain.payment.methods.entity.RiskDecisionStatus
import com.brarilia.brarilia.domain.payment.methods.entity.SpendRule
import com.brarilia.brarilia.domain.payment.methods.entity.SpendRules

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Keeps the database passed to the constructor for every call. The converters and the insert
 * adapter are created once per DAO instance and reused by all writes and reads.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SENSELESS_COMPARISON")
public class PaymentMethodsDao_Impl(
  __db: RoomDatabase,
) : PaymentMethodsDao {
  /**
   * Every query and write runs against this database; performBlocking receives it to get a
   * connection for the block.
   */
  private val __db: RoomDatabase

  /**
   * Converts a SpendRule to and from the text kept in the daily and weekly columns. The same
   * instance serves bind, getById and queryAll.
   */
  private val __spendRulesTypeConverter: SpendRulesTypeConverter = SpendRulesTypeConverter()

  /**
   * Converts the nested plaid value to and from the text kept in the plaid column.
   */
  private val __providerMetadataTypeConverter: ProviderMetadataTypeConverter =
      ProviderMetadataTypeConverter()

  /**
   * Built once in init and used only by insertOn, which reaches it through the DAO instance passed
   * in.
   */
  private val __insertAdapterOfPaymentMethodEntity: EntityInsertAdapter<PaymentMethodEntity>

  init {
    this.__db = __db
    // The adapter supplies the SQL through createQuery and fills its placeholders through bind,
    // once per entity in the list.
    this.__insertAdapterOfPaymentMethodEntity = object : EntityInsertAdapter<PaymentMethodEntity>()
        {
      // On a uniqueness conflict, INSERT OR REPLACE deletes the existing row and writes the new
      // one instead of aborting. The column order here fixes the parameter indices 1 to 23 used in
      // bind, so the two must change together.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `payment_methods` (`paymentMethodId`,`type`,`last4`,`isPrimary`,`isBackup`,`bankName`,`active`,`verificationStatus`,`flowType`,`riskDecisionStatus`,`displayName`,`dollarPointMultiplier`,`cardType`,`availableBalance`,`accessRole`,`surchargeFeePercentage`,`isSurchargeEnabled`,`unresolvedPurchaseLimitReached`,`addedFromGoogleWallet`,`daily`,`weekly`,`remaining`,`plaid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds by 1-based position in the column order of createQuery. Nullable fields bind NULL
      // instead of a value, so each index from 1 to 23 is set exactly once per entity.
      protected override fun bind(statement: SQLiteStatement, entity: PaymentMethodEntity) {
        // Bound without a null check, matching the non-null getText used when rows are read back.
        statement.bindText(1, entity.paymentMethodId)
        // Enums are stored as their constant name; for example, PaymentMethodType.BANK_ACCOUNT is
        // bound as the text BANK_ACCOUNT.
        val _tmpType: PaymentMethodType? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __PaymentMethodType_enumToString(_tmpType))
        }
        val _tmpLast4: String? = entity.last4
        if (_tmpLast4 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLast4)
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. Reads treat any nonzero
        // value as true.
        val _tmp: Int = if (entity.isPrimary) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isBackup) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmpBankName: String? = entity.bankName
        if (_tmpBankName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBankName)
        }
        val _tmp_2: Int = if (entity.active) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmpVerificationStatus: BankAccountVerificationStatusEntity? = entity.verificationStatus
        if (_tmpVerificationStatus == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, __BankAccountVerificationStatusEntity_enumToString(_tmpVerificationStatus))
        }
        val _tmpFlowType: BankAccountTypeEntity? = entity.flowType
        if (_tmpFlowType == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, __BankAccountTypeEntity_enumToString(_tmpFlowType))
        }
        val _tmpRiskDecisionStatus: RiskDecisionStatus? = entity.riskDecisionStatus
        if (_tmpRiskDecisionStatus == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, __RiskDecisionStatus_enumToString(_tmpRiskDecisionStatus))
        }
        val _tmpDisplayName: String? = entity.displayName
        if (_tmpDisplayName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDisplayName)
        }
        // The Float is widened to Double here and narrowed back with toFloat on read. Widening is
        // exact, so a value such as 1.5f round-trips unchanged.
        val _tmpDollarPointMultiplier: Float? = entity.dollarPointMultiplier
        if (_tmpDollarPointMultiplier == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpDollarPointMultiplier.toDouble())
        }
        val _tmpCardType: CardTypeEntity? = entity.cardType
        if (_tmpCardType == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, __CardTypeEntity_enumToString(_tmpCardType))
        }
        // The Double is bound as is, so the balance keeps full double precision in the column.
        val _tmpAvailableBalance: Double? = entity.availableBalance
        if (_tmpAvailableBalance == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpAvailableBalance)
        }
        val _tmpAccessRole: AccessRole? = entity.accessRole
        if (_tmpAccessRole == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, __AccessRole_enumToString(_tmpAccessRole))
        }
        // The surcharge percentage is stored as text, not as a number, so its exact characters
        // come back on read.
        val _tmpSurchargeFeePercentage: String? = entity.surchargeFeePercentage
        if (_tmpSurchargeFeePercentage == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpSurchargeFeePercentage)
        }
        val _tmp_3: Int = if (entity.isSurchargeEnabled) 1 else 0
        statement.bindLong(17, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.unresolvedPurchaseLimitReached) 1 else 0
        statement.bindLong(18, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.addedFromGoogleWallet) 1 else 0
        statement.bindLong(19, _tmp_5.toLong())
        // SpendRules is spread over three columns: daily and weekly each become converter text,
        // and remaining becomes a double.
        val _tmpSpendRules: SpendRules? = entity.spendRules
        if (_tmpSpendRules != null) {
          val _tmpDaily: SpendRule? = _tmpSpendRules.daily
          val _tmp_6: String? = if (_tmpDaily == null) {
            null
          } else {
            __spendRulesTypeConverter.fromSpendRule(_tmpDaily)
          }
          if (_tmp_6 == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmp_6)
          }
          val _tmpWeekly: SpendRule? = _tmpSpendRules.weekly
          val _tmp_7: String? = if (_tmpWeekly == null) {
            null
          } else {
            __spendRulesTypeConverter.fromSpendRule(_tmpWeekly)
          }
          if (_tmp_7 == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmp_7)
          }
          val _tmpRemaining: Double? = _tmpSpendRules.remaining
          if (_tmpRemaining == null) {
            statement.bindNull(22)
          } else {
            statement.bindDouble(22, _tmpRemaining)
          }
        } else {
          // A null SpendRules writes NULL into all three columns. On read, three NULLs turn back
          // into a null SpendRules.
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
        }
        // Only the plaid member of the metadata is persisted, as converter text in column 23.
        val _tmpProviderMetadata: ProviderMetadata? = entity.providerMetadata
        if (_tmpProviderMetadata != null) {
          val _tmpPlaid: Plaid? = _tmpProviderMetadata.plaid
          val _tmp_8: String? = if (_tmpPlaid == null) {
            null
          } else {
            __providerMetadataTypeConverter.fromPlaid(_tmpPlaid)
          }
          if (_tmp_8 == null) {
            statement.bindNull(23)
          } else {
            statement.bindText(23, _tmp_8)
          }
        } else {
          // With no metadata the column is NULL, the same as metadata whose plaid member is null.
          // Both cases therefore read back as a null ProviderMetadata.
          statement.bindNull(23)
        }
      }
    }
  }

  // Runs the interface's default implementation inside a write transaction.
  public override fun insertAndDeleteInTransaction(list: List<PaymentMethodEntity>): List<Long> = performBlocking(
      __db,
      false,
      true) { _ ->
      super@PaymentMethodsDao_Impl.insertAndDeleteInTransaction(list)}

  /**
   * Runs insertOn on a writable connection inside a transaction, so a failure part way through the
   * list leaves none of it written. Returns one row id per entity in list order; an empty list
   * writes nothing.
   */
  public override fun insert(list: List<PaymentMethodEntity>): List<Long> = performBlocking(__db,
      false, true) {
      PaymentMethodsDao_Impl.insertOn(this@PaymentMethodsDao_Impl,list,it)}

  /**
   * Read-only access without a transaction. Returns every row, or an empty list when the table has
   * none.
   */
  public override fun getAll(): List<PaymentMethodEntity> = performBlocking(__db, true, false) {
      PaymentMethodsDao_Impl.queryAll(this@PaymentMethodsDao_Impl,it)}

  // Observable query, re-run whenever the payment_methods table changes.
  public override fun getById(pmId: String): Flow<PaymentMethodEntity?> {
    // The id is bound as a parameter rather than joined into the SQL text.
    val _sql: String = "SELECT * FROM payment_methods where paymentMethodId=?"
    // The array names the table this lookup reads. The lambda receives a connection, prepares the
    // statement and maps at most one row.
    return androidx.camera.core.impl.utils.executor.h.k(__db, arrayOf("payment_methods")) createSQL@ {
      // A new statement is prepared on each run of the block and closed in finally, so no
      // statement outlives one evaluation.
      val _stmt: SQLiteStatement = it.prepare(_sql)
      return@createSQL try {
        var _argIndex: Int = 1
        // The query has a single placeholder, so the id takes index 1.
        _stmt.bindText(_argIndex, pmId)
        // Column positions are found by name once, before stepping. A missing column throws here,
        // so a schema lacking any of these 23 columns fails on the first query instead of reading
        // wrong data.
        val _columnIndexOfPaymentMethodId: Int = getColumnIndexOrThrow(_stmt, "paymentMethodId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLast4: Int = getColumnIndexOrThrow(_stmt, "last4")
        val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "isPrimary")
        val _columnIndexOfIsBackup: Int = getColumnIndexOrThrow(_stmt, "isBackup")
        val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt, "bankName")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfVerificationStatus: Int =
            getColumnIndexOrThrow(_stmt, "verificationStatus")
        val _columnIndexOfFlowType: Int = getColumnIndexOrThrow(_stmt, "flowType")
        val _columnIndexOfRiskDecisionStatus: Int =
            getColumnIndexOrThrow(_stmt, "riskDecisionStatus")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfDollarPointMultiplier: Int =
            getColumnIndexOrThrow(_stmt, "dollarPointMultiplier")
        val _columnIndexOfCardType: Int = getColumnIndexOrThrow(_stmt, "cardType")
        val _columnIndexOfAvailableBalance: Int = getColumnIndexOrThrow(_stmt, "availableBalance")
        val _columnIndexOfAccessRole: Int = getColumnIndexOrThrow(_stmt, "accessRole")
        val _columnIndexOfSurchargeFeePercentage: Int =
            getColumnIndexOrThrow(_stmt, "surchargeFeePercentage")
        val _columnIndexOfIsSurchargeEnabled: Int =
            getColumnIndexOrThrow(_stmt, "isSurchargeEnabled")
        val _columnIndexOfUnresolvedPurchaseLimitReached: Int =
            getColumnIndexOrThrow(_stmt, "unresolvedPurchaseLimitReached")
        val _columnIndexOfAddedFromGoogleWallet: Int =
            getColumnIndexOrThrow(_stmt, "addedFromGoogleWallet")
        val _columnIndexOfDaily: Int = getColumnIndexOrThrow(_stmt, "daily")
        val _columnIndexOfWeekly: Int = getColumnIndexOrThrow(_stmt, "weekly")
        val _columnIndexOfRemaining: Int = getColumnIndexOrThrow(_stmt, "remaining")
        val _columnIndexOfPlaid: Int = getColumnIndexOrThrow(_stmt, "plaid")
        // Only the first matching row is read, with one step() call; when nothing matches, the
        // result stays null.
        val _result: PaymentMethodEntity?
        if (_stmt.step()) {
          val _tmpPaymentMethodId: String
          _tmpPaymentMethodId = _stmt.getText(_columnIndexOfPaymentMethodId)
          // Nullable columns are tested with isNull first, so SQL NULL becomes a Kotlin null. Only
          // real text reaches the enum lookup, which throws on any name it does not know.
          val _tmpType: PaymentMethodType?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = __PaymentMethodType_stringToEnum(_stmt.getText(_columnIndexOfType))
          }
          val _tmpLast4: String?
          if (_stmt.isNull(_columnIndexOfLast4)) {
            _tmpLast4 = null
          } else {
            _tmpLast4 = _stmt.getText(_columnIndexOfLast4)
          }
          // A stored 0 reads as false; any other value, such as 2, reads as true.
          val _tmpIsPrimary: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
          _tmpIsPrimary = _tmp != 0
          val _tmpIsBackup: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBackup).toInt()
          _tmpIsBackup = _tmp_1 != 0
          val _tmpBankName: String?
          if (_stmt.isNull(_columnIndexOfBankName)) {
            _tmpBankName = null
          } else {
            _tmpBankName = _stmt.getText(_columnIndexOfBankName)
          }
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpVerificationStatus: BankAccountVerificationStatusEntity?
          if (_stmt.isNull(_columnIndexOfVerificationStatus)) {
            _tmpVerificationStatus = null
          } else {
            _tmpVerificationStatus =
                __BankAccountVerificationStatusEntity_stringToEnum(_stmt.getText(_columnIndexOfVerificationStatus))
          }
          val _tmpFlowType: BankAccountTypeEntity?
          if (_stmt.isNull(_columnIndexOfFlowType)) {
            _tmpFlowType = null
          } else {
            _tmpFlowType =
                __BankAccountTypeEntity_stringToEnum(_stmt.getText(_columnIndexOfFlowType))
          }
          val _tmpRiskDecisionStatus: RiskDecisionStatus?
          if (_stmt.isNull(_columnIndexOfRiskDecisionStatus)) {
            _tmpRiskDecisionStatus = null
          } else {
            _tmpRiskDecisionStatus =
                __RiskDecisionStatus_stringToEnum(_stmt.getText(_columnIndexOfRiskDecisionStatus))
          }
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          }
          // The value was stored as a double and is narrowed to Float here, undoing the widening
          // done in bind.
          val _tmpDollarPointMultiplier: Float?
          if (_stmt.isNull(_columnIndexOfDollarPointMultiplier)) {
            _tmpDollarPointMultiplier = null
          } else {
            _tmpDollarPointMultiplier =
                _stmt.getDouble(_columnIndexOfDollarPointMultiplier).toFloat()
          }
          val _tmpCardType: CardTypeEntity?
          if (_stmt.isNull(_columnIndexOfCardType)) {
            _tmpCardType = null
          } else {
            _tmpCardType = __CardTypeEntity_stringToEnum(_stmt.getText(_columnIndexOfCardType))
          }
          val _tmpAvailableBalance: Double?
          if (_stmt.isNull(_columnIndexOfAvailableBalance)) {
            _tmpAvailableBalance = null
          } else {
            _tmpAvailableBalance = _stmt.getDouble(_columnIndexOfAvailableBalance)
          }
          val _tmpAccessRole: AccessRole?
          if (_stmt.isNull(_columnIndexOfAccessRole)) {
            _tmpAccessRole = null
          } else {
            _tmpAccessRole = __AccessRole_stringToEnum(_stmt.getText(_columnIndexOfAccessRole))
          }
          val _tmpSurchargeFeePercentage: String?
          if (_stmt.isNull(_columnIndexOfSurchargeFeePercentage)) {
            _tmpSurchargeFeePercentage = null
          } else {
            _tmpSurchargeFeePercentage = _stmt.getText(_columnIndexOfSurchargeFeePercentage)
          }
          val _tmpIsSurchargeEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsSurchargeEnabled).toInt()
          _tmpIsSurchargeEnabled = _tmp_3 != 0
          val _tmpUnresolvedPurchaseLimitReached: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfUnresolvedPurchaseLimitReached).toInt()
          _tmpUnresolvedPurchaseLimitReached = _tmp_4 != 0
          val _tmpAddedFromGoogleWallet: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfAddedFromGoogleWallet).toInt()
          _tmpAddedFromGoogleWallet = _tmp_5 != 0
          // SpendRules is null only when daily, weekly and remaining are all NULL. If only
          // remaining holds 12.5, a SpendRules with null daily, null weekly and remaining 12.5 is
          // built. A SpendRules saved with all three members null comes back as null, not as an
          // empty object.
          val _tmpSpendRules: SpendRules?
          if (_stmt.isNull(_columnIndexOfDaily) && _stmt.isNull(_columnIndexOfWeekly) &&
              _stmt.isNull(_columnIndexOfRemaining)) {
            _tmpSpendRules = null
          } else {
            val _tmpDaily: SpendRule?
            val _tmp_6: String?
            if (_stmt.isNull(_columnIndexOfDaily)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getText(_columnIndexOfDaily)
            }
            _tmpDaily = if (_tmp_6 == null) {
              null
            } else {
              __spendRulesTypeConverter.toSpendRule(_tmp_6)
            }
            val _tmpWeekly: SpendRule?
            val _tmp_7: String?
            if (_stmt.isNull(_columnIndexOfWeekly)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getText(_columnIndexOfWeekly)
            }
            _tmpWeekly = if (_tmp_7 == null) {
              null
            } else {
              __spendRulesTypeConverter.toSpendRule(_tmp_7)
            }
            val _tmpRemaining: Double?
            if (_stmt.isNull(_columnIndexOfRemaining)) {
              _tmpRemaining = null
            } else {
              _tmpRemaining = _stmt.getDouble(_columnIndexOfRemaining)
            }
            _tmpSpendRules = SpendRules(_tmpDaily, _tmpWeekly, _tmpRemaining)
          }
          // ProviderMetadata is built only when the plaid column has a value, so metadata saved
          // with a null plaid member reads back as null.
          val _tmpProviderMetadata: ProviderMetadata?
          if (!_stmt.isNull(_columnIndexOfPlaid)) {
            val _tmpPlaid: Plaid?
            val _tmp_8: String?
            if (_stmt.isNull(_columnIndexOfPlaid)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _stmt.getText(_columnIndexOfPlaid)
            }
            _tmpPlaid = if (_tmp_8 == null) {
              null
            } else {
              __providerMetadataTypeConverter.toPlaid(_tmp_8)
            }
            _tmpProviderMetadata = ProviderMetadata(_tmpPlaid)
          } else {
            _tmpProviderMetadata = null
          }
          // Arguments follow the entity constructor's parameter order, not the column order:
          // spendRules and providerMetadata come before the last two booleans. Adding a field
          // means updating this call and the matching one in queryAll.
          _result = PaymentMethodEntity(_tmpPaymentMethodId, _tmpType, _tmpLast4, _tmpIsPrimary,
              _tmpIsBackup, _tmpBankName, _tmpActive, _tmpVerificationStatus, _tmpFlowType,
              _tmpRiskDecisionStatus, _tmpDisplayName, _tmpDollarPointMultiplier, _tmpCardType,
              _tmpAvailableBalance, _tmpAccessRole, _tmpSurchargeFeePercentage,
              _tmpIsSurchargeEnabled, _tmpSpendRules, _tmpProviderMetadata,
              _tmpUnresolvedPurchaseLimitReached, _tmpAddedFromGoogleWallet)
        } else {
          // No row matched the id, so the block yields null for this evaluation.
          _result = null
        }
        // The block's value is the entity or null, and finally still closes the statement if
        // mapping throws.
        _result
      } finally {
        // Closing here releases the statement whether the row mapped, was absent or failed to
        // convert.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row on a writable connection inside a transaction. Returns how many rows were
   * removed, which is 0 when the table was already empty.
   */
  public override fun deleteAll(): Int = performBlocking(__db, false, true) {
      PaymentMethodsDao_Impl.deleteAllOn(it)}

  /**
   * This when is exhaustive over AccessRole, so adding a constant fails compilation here until its
   * stored name is added.
   */
  private fun __AccessRole_enumToString(_value: AccessRole): String = when (_value) {
    AccessRole.OWNER -> "OWNER"
    AccessRole.AUTHORIZED_USER -> "AUTHORIZED_USER"
    AccessRole.UNKNOWN -> "UNKNOWN"
  }

  /**
   * Reverse of the mapping above; matching is case-sensitive. Text such as lowercase owner matches
   * no branch, throws IllegalArgumentException and aborts the whole read.
   */
  private fun __AccessRole_stringToEnum(_value: String): AccessRole = when (_value) {
    "OWNER" -> AccessRole.OWNER
    "AUTHORIZED_USER" -> AccessRole.AUTHORIZED_USER
    "UNKNOWN" -> AccessRole.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Writes the flowType column; each constant is stored under its own name.
   */
  private fun __BankAccountTypeEntity_enumToString(_value: BankAccountTypeEntity): String =
      when (_value) {
    BankAccountTypeEntity.INSTANT -> "INSTANT"
    BankAccountTypeEntity.AUTOMATED_MICRO_DEPOSITS -> "AUTOMATED_MICRO_DEPOSITS"
    BankAccountTypeEntity.SAME_DAY_MICRO_DEPOSITS -> "SAME_DAY_MICRO_DEPOSITS"
  }

  /**
   * Uses the same case-sensitive match; text that matches no branch throws instead of yielding
   * null.
   */
  private fun __BankAccountTypeEntity_stringToEnum(_value: String): BankAccountTypeEntity =
      when (_value) {
    "INSTANT" -> BankAccountTypeEntity.INSTANT
    "AUTOMATED_MICRO_DEPOSITS" -> BankAccountTypeEntity.AUTOMATED_MICRO_DEPOSITS
    "SAME_DAY_MICRO_DEPOSITS" -> BankAccountTypeEntity.SAME_DAY_MICRO_DEPOSITS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Writes the verificationStatus column; each of the five states is stored under its own name.
   */
  private fun __BankAccountVerificationStatusEntity_enumToString(_value: BankAccountVerificationStatusEntity):
      String = when (_value) {
    BankAccountVerificationStatusEntity.INITIATED -> "INITIATED"
    BankAccountVerificationStatusEntity.PENDING -> "PENDING"
    BankAccountVerificationStatusEntity.VERIFIED -> "VERIFIED"
    BankAccountVerificationStatusEntity.FAILED -> "FAILED"
    BankAccountVerificationStatusEntity.REVOKED -> "REVOKED"
  }

  /**
   * A stored name outside these five throws, so neither getById nor getAll can read a row holding
   * such text.
   */
  private fun __BankAccountVerificationStatusEntity_stringToEnum(_value: String):
      BankAccountVerificationStatusEntity = when (_value) {
    "INITIATED" -> BankAccountVerificationStatusEntity.INITIATED
    "PENDING" -> BankAccountVerificationStatusEntity.PENDING
    "VERIFIED" -> BankAccountVerificationStatusEntity.VERIFIED
    "FAILED" -> BankAccountVerificationStatusEntity.FAILED
    "REVOKED" -> BankAccountVerificationStatusEntity.REVOKED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * UNKNOWN is written as the literal text UNKNOWN, not as NULL, so a null cardType and
   * CardTypeEntity.UNKNOWN stay distinct after a round trip.
   */
  private fun __CardTypeEntity_enumToString(_value: CardTypeEntity): String = when (_value) {
    CardTypeEntity.CREDIT -> "CREDIT"
    CardTypeEntity.DEBIT -> "DEBIT"
    CardTypeEntity.PREPAID -> "PREPAID"
    CardTypeEntity.UNKNOWN -> "UNKNOWN"
  }

  /**
   * Unrecognised text throws rather than falling back to CardTypeEntity.UNKNOWN.
   */
  private fun __CardTypeEntity_stringToEnum(_value: String): CardTypeEntity = when (_value) {
    "CREDIT" -> CardTypeEntity.CREDIT
    "DEBIT" -> CardTypeEntity.DEBIT
    "PREPAID" -> CardTypeEntity.PREPAID
    "UNKNOWN" -> CardTypeEntity.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Writes the type column; the seven constants map one-to-one onto their names.
   */
  private fun __PaymentMethodType_enumToString(_value: PaymentMethodType): String = when (_value) {
    PaymentMethodType.CARD -> "CARD"
    PaymentMethodType.BANK_ACCOUNT -> "BANK_ACCOUNT"
    PaymentMethodType.BRARILIA_CASH -> "BRARILIA_CASH"
    PaymentMethodType.BRARILIA_CARD -> "BRARILIA_CARD"
    PaymentMethodType.SPEND_CARD -> "SPEND_CARD"
    PaymentMethodType.GOOGLE_PAY -> "GOOGLE_PAY"
    PaymentMethodType.UNKNOWN -> "UNKNOWN"
  }

  /**
   * Unrecognised text does not fall back to PaymentMethodType.UNKNOWN; it throws
   * IllegalArgumentException.
   */
  private fun __PaymentMethodType_stringToEnum(_value: String): PaymentMethodType = when (_value) {
    "CARD" -> PaymentMethodType.CARD
    "BANK_ACCOUNT" -> PaymentMethodType.BANK_ACCOUNT
    "BRARILIA_CASH" -> PaymentMethodType.BRARILIA_CASH
    "BRARILIA_CARD" -> PaymentMethodType.BRARILIA_CARD
    "SPEND_CARD" -> PaymentMethodType.SPEND_CARD
    "GOOGLE_PAY" -> PaymentMethodType.GOOGLE_PAY
    "UNKNOWN" -> PaymentMethodType.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Writes the riskDecisionStatus column; each of the three constants is stored under its own
   * name.
   */
  private fun __RiskDecisionStatus_enumToString(_value: RiskDecisionStatus): String = when (_value) {
    RiskDecisionStatus.PENDING -> "PENDING"
    RiskDecisionStatus.ACCEPTED -> "ACCEPTED"
    RiskDecisionStatus.REJECTED -> "REJECTED"
  }

  /**
   * The word PENDING also appears in the verification mapping. The two live in separate columns,
   * so the same text decodes to a different enum depending on the column.
   */
  private fun __RiskDecisionStatus_stringToEnum(_value: String): RiskDecisionStatus = when (_value) {
    "PENDING" -> RiskDecisionStatus.PENDING
    "ACCEPTED" -> RiskDecisionStatus.ACCEPTED
    "REJECTED" -> RiskDecisionStatus.REJECTED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * These helpers take the DAO instance explicitly so they can reach its private adapter,
   * converters and enum helpers.
   */
  public companion object {
    /**
     * Returns an empty list because the converters are created directly as fields above, not
     * supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Expects a connection from the caller; insert supplies one inside its write transaction.
     */
    private fun insertOn(
      _this: PaymentMethodsDao_Impl,
      payments: List<PaymentMethodEntity>,
      _connection: SQLiteConnection,
    ): List<Long> =
        _this.__insertAdapterOfPaymentMethodEntity.insertAndReturnIdsList(_connection, payments)

    /**
     * Uses the same mapping as getById but loops over every row. The column positions are resolved
     * once before the loop and reused for each row.
     */
    private fun queryAll(_this: PaymentMethodsDao_Impl, _connection: SQLiteConnection):
        List<PaymentMethodEntity> {
      // The query has no ORDER BY, so the list order is whatever order SQLite returns rows in.
      val _sql: String = "SELECT * FROM payment_methods"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the statement even when a conversion throws part way through.
      return try {
        val _columnIndexOfPaymentMethodId: Int = getColumnIndexOrThrow(_stmt, "paymentMethodId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLast4: Int = getColumnIndexOrThrow(_stmt, "last4")
        val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "isPrimary")
        val _columnIndexOfIsBackup: Int = getColumnIndexOrThrow(_stmt, "isBackup")
        val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt, "bankName")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfVerificationStatus: Int = getColumnIndexOrThrow(_stmt,
            "verificationStatus")
        val _columnIndexOfFlowType: Int = getColumnIndexOrThrow(_stmt, "flowType")
        val _columnIndexOfRiskDecisionStatus: Int = getColumnIndexOrThrow(_stmt,
            "riskDecisionStatus")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfDollarPointMultiplier: Int = getColumnIndexOrThrow(_stmt,
            "dollarPointMultiplier")
        val _columnIndexOfCardType: Int = getColumnIndexOrThrow(_stmt, "cardType")
        val _columnIndexOfAvailableBalance: Int = getColumnIndexOrThrow(_stmt, "availableBalance")
        val _columnIndexOfAccessRole: Int = getColumnIndexOrThrow(_stmt, "accessRole")
        val _columnIndexOfSurchargeFeePercentage: Int = getColumnIndexOrThrow(_stmt,
            "surchargeFeePercentage")
        val _columnIndexOfIsSurchargeEnabled: Int = getColumnIndexOrThrow(_stmt,
            "isSurchargeEnabled")
        val _columnIndexOfUnresolvedPurchaseLimitReached: Int = getColumnIndexOrThrow(_stmt,
            "unresolvedPurchaseLimitReached")
        val _columnIndexOfAddedFromGoogleWallet: Int = getColumnIndexOrThrow(_stmt,
            "addedFromGoogleWallet")
        val _columnIndexOfDaily: Int = getColumnIndexOrThrow(_stmt, "daily")
        val _columnIndexOfWeekly: Int = getColumnIndexOrThrow(_stmt, "weekly")
        val _columnIndexOfRemaining: Int = getColumnIndexOrThrow(_stmt, "remaining")
        val _columnIndexOfPlaid: Int = getColumnIndexOrThrow(_stmt, "plaid")
        // Rows are appended in the order step() returns them.
        val _result: MutableList<PaymentMethodEntity> = mutableListOf()
        // The loop ends when step() returns false, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: PaymentMethodEntity
          val _tmpPaymentMethodId: String
          _tmpPaymentMethodId = _stmt.getText(_columnIndexOfPaymentMethodId)
          val _tmpType: PaymentMethodType?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _this.__PaymentMethodType_stringToEnum(_stmt.getText(_columnIndexOfType))
          }
          val _tmpLast4: String?
          if (_stmt.isNull(_columnIndexOfLast4)) {
            _tmpLast4 = null
          } else {
            _tmpLast4 = _stmt.getText(_columnIndexOfLast4)
          }
          val _tmpIsPrimary: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
          _tmpIsPrimary = _tmp != 0
          val _tmpIsBackup: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsBackup).toInt()
          _tmpIsBackup = _tmp_1 != 0
          val _tmpBankName: String?
          if (_stmt.isNull(_columnIndexOfBankName)) {
            _tmpBankName = null
          } else {
            _tmpBankName = _stmt.getText(_columnIndexOfBankName)
          }
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpVerificationStatus: BankAccountVerificationStatusEntity?
          if (_stmt.isNull(_columnIndexOfVerificationStatus)) {
            _tmpVerificationStatus = null
          } else {
            _tmpVerificationStatus =
                _this.__BankAccountVerificationStatusEntity_stringToEnum(_stmt.getText(_columnIndexOfVerificationStatus))
          }
          val _tmpFlowType: BankAccountTypeEntity?
          if (_stmt.isNull(_columnIndexOfFlowType)) {
            _tmpFlowType = null
          } else {
            _tmpFlowType =
                _this.__BankAccountTypeEntity_stringToEnum(_stmt.getText(_columnIndexOfFlowType))
          }
          val _tmpRiskDecisionStatus: RiskDecisionStatus?
          if (_stmt.isNull(_columnIndexOfRiskDecisionStatus)) {
            _tmpRiskDecisionStatus = null
          } else {
            _tmpRiskDecisionStatus =
                _this.__RiskDecisionStatus_stringToEnum(_stmt.getText(_columnIndexOfRiskDecisionStatus))
          }
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          }
          val _tmpDollarPointMultiplier: Float?
          if (_stmt.isNull(_columnIndexOfDollarPointMultiplier)) {
            _tmpDollarPointMultiplier = null
          } else {
            _tmpDollarPointMultiplier =
                _stmt.getDouble(_columnIndexOfDollarPointMultiplier).toFloat()
          }
          val _tmpCardType: CardTypeEntity?
          if (_stmt.isNull(_columnIndexOfCardType)) {
            _tmpCardType = null
          } else {
            _tmpCardType = _this.__CardTypeEntity_stringToEnum(_stmt.getText(_columnIndexOfCardType))
          }
          val _tmpAvailableBalance: Double?
          if (_stmt.isNull(_columnIndexOfAvailableBalance)) {
            _tmpAvailableBalance = null
          } else {
            _tmpAvailableBalance = _stmt.getDouble(_columnIndexOfAvailableBalance)
          }
          val _tmpAccessRole: AccessRole?
          if (_stmt.isNull(_columnIndexOfAccessRole)) {
            _tmpAccessRole = null
          } else {
            _tmpAccessRole = _this.__AccessRole_stringToEnum(_stmt.getText(_columnIndexOfAccessRole))
          }
          val _tmpSurchargeFeePercentage: String?
          if (_stmt.isNull(_columnIndexOfSurchargeFeePercentage)) {
            _tmpSurchargeFeePercentage = null
          } else {
            _tmpSurchargeFeePercentage = _stmt.getText(_columnIndexOfSurchargeFeePercentage)
          }
          val _tmpIsSurchargeEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsSurchargeEnabled).toInt()
          _tmpIsSurchargeEnabled = _tmp_3 != 0
          val _tmpUnresolvedPurchaseLimitReached: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfUnresolvedPurchaseLimitReached).toInt()
          _tmpUnresolvedPurchaseLimitReached = _tmp_4 != 0
          val _tmpAddedFromGoogleWallet: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfAddedFromGoogleWallet).toInt()
          _tmpAddedFromGoogleWallet = _tmp_5 != 0
          // Uses the same all-three-NULL rule as getById: a row with only weekly set still gets a
          // SpendRules whose daily and remaining are null.
          val _tmpSpendRules: SpendRules?
          if (_stmt.isNull(_columnIndexOfDaily) && _stmt.isNull(_columnIndexOfWeekly) &&
              _stmt.isNull(_columnIndexOfRemaining)) {
            _tmpSpendRules = null
          } else {
            val _tmpDaily: SpendRule?
            val _tmp_6: String?
            if (_stmt.isNull(_columnIndexOfDaily)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getText(_columnIndexOfDaily)
            }
            _tmpDaily = if (_tmp_6 == null) {
              null
            } else {
              _this.__spendRulesTypeConverter.toSpendRule(_tmp_6)
            }
            val _tmpWeekly: SpendRule?
            val _tmp_7: String?
            if (_stmt.isNull(_columnIndexOfWeekly)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getText(_columnIndexOfWeekly)
            }
            _tmpWeekly = if (_tmp_7 == null) {
              null
            } else {
              _this.__spendRulesTypeConverter.toSpendRule(_tmp_7)
            }
            val _tmpRemaining: Double?
            if (_stmt.isNull(_columnIndexOfRemaining)) {
              _tmpRemaining = null
            } else {
              _tmpRemaining = _stmt.getDouble(_columnIndexOfRemaining)
            }
            _tmpSpendRules = SpendRules(_tmpDaily, _tmpWeekly, _tmpRemaining)
          }
          // Metadata exists only when plaid is non-NULL, the same rule as in getById.
          val _tmpProviderMetadata: ProviderMetadata?
          if (!_stmt.isNull(_columnIndexOfPlaid)) {
            val _tmpPlaid: Plaid?
            val _tmp_8: String?
            if (_stmt.isNull(_columnIndexOfPlaid)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _stmt.getText(_columnIndexOfPlaid)
            }
            _tmpPlaid = if (_tmp_8 == null) {
              null
            } else {
              _this.__providerMetadataTypeConverter.toPlaid(_tmp_8)
            }
            _tmpProviderMetadata = ProviderMetadata(_tmpPlaid)
          } else {
            _tmpProviderMetadata = null
          }
          // Keep this call in step with the construction in getById; both place spendRules and
          // providerMetadata ahead of the final two booleans.
          _item = PaymentMethodEntity(_tmpPaymentMethodId, _tmpType, _tmpLast4, _tmpIsPrimary,
              _tmpIsBackup, _tmpBankName, _tmpActive, _tmpVerificationStatus, _tmpFlowType,
              _tmpRiskDecisionStatus, _tmpDisplayName, _tmpDollarPointMultiplier, _tmpCardType,
              _tmpAvailableBalance, _tmpAccessRole, _tmpSurchargeFeePercentage,
              _tmpIsSurchargeEnabled, _tmpSpendRules, _tmpProviderMetadata,
              _tmpUnresolvedPurchaseLimitReached, _tmpAddedFromGoogleWallet)
          // Each row is added only after every field has converted, so a throw in one row returns
          // no partial list.
          _result.add(_item)
        }
        // The finished list is returned only after the loop has consumed every row.
        _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Internal rather than private, so code elsewhere in the module can run it on a connection it
     * already holds.
     */
    internal fun deleteAllOn(_connection: SQLiteConnection): Int {
      val _sql: String = "DELETE FROM payment_methods"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        // A DELETE produces no result rows, so a single step() runs it to completion.
        _stmt.step()
        // Reads the change count from the connection after the delete; for example, it returns 3
        // when three rows existed.
        getTotalChangedRows(_connection)
      } finally {
        // The statement is closed even if the step throws, so the connection is not left holding
        // it.
        _stmt.close()
      }
    }
  }
}
