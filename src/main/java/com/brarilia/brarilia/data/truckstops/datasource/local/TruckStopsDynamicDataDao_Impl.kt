/*
 * Stores and reads per-truck-stop dynamic data in the `truck_stop_dynamic_data` table of a Room
 * database. It reads one row by id either as a one-shot blocking call or as a Flow that re-runs
 * when that table changes, reads many rows by an id list, and writes a batch with INSERT OR
 * REPLACE. Every reader prepares a statement, binds ids, resolves columns by name and maps each
 * row into a TruckStopDynamicDataEntity. Parking status and product lists pass through the two
 * converter fields, and the two enum columns through the private name helpers. The insert binding
 * and the readers must agree on these text forms, so changing a converter or enum means changing
 * both directions.
 */
package com.brarilia.brarilia.data.truckstops.datasource.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.brarilia.brarilia.data.base.database.ParkingStatusConverter
import com.brarilia.brarilia.data.base.database.TruckStopProductsConverter
import com.brarilia.brarilia.domain.parking.entity.ParkingStatusEntity
import com.brarilia.brarilia.domain.truckstops.entity.OperationalStatusEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity
import com.brarilia.brarilia.domain.truckstops.entity.product.MultiProductStatusEntity
import com.brarilia.brarilia.domain.truckstops.entity.product.ProductEntity

import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TruckStopsDynamicDataDao_Impl(
  __db: RoomDatabase,
) : TruckStopsDynamicDataDao {
  /**
   * Database that every query and the insert run against, through performBlocking or createFlow.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init; its SQL column list fixes the bind positions 1 to 6 used by bind below.
   */
  private val __insertAdapterOfTruckStopDynamicDataEntity: EntityInsertAdapter<TruckStopDynamicDataEntity>

  /**
   * Turns ParkingStatusEntity into stored text and back; one instance is shared by the insert
   * binding and all three readers.
   */
  private val __parkingStatusConverter: ParkingStatusConverter = ParkingStatusConverter()

  /**
   * Turns the product list into stored text and back; unlike parking status, this column is never
   * written as NULL and is read without a null check.
   */
  private val __truckStopProductsConverter: TruckStopProductsConverter = TruckStopProductsConverter()

  init {
    this.__db = __db
    // With OR REPLACE, a row that clashes with an existing row on a unique constraint replaces it
    // instead of making the insert fail.
    this.__insertAdapterOfTruckStopDynamicDataEntity = object : EntityInsertAdapter<TruckStopDynamicDataEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `truck_stop_dynamic_data` (`truckStopId`,`name`,`parkingStatus`,`operationalStatus`,`multiProductStatusEntity`,`truckStopProducts`) VALUES (?,?,?,?,?,?)"

      // Positions must follow the column order in createQuery: 1 truckStopId, 2 name, 3
      // parkingStatus, 4 operationalStatus, 5 multiProductStatusEntity, 6 truckStopProducts.
      // Shifting one column without the other silently stores values in the wrong fields.
      protected override fun bind(statement: SQLiteStatement, entity: TruckStopDynamicDataEntity) {
        statement.bindText(1, entity.truckStopId)
        statement.bindText(2, entity.name)
        val _tmpParkingStatusStatus: ParkingStatusEntity? = entity.parkingStatus
        // The converter runs only for a non-null status; its own result is then null-checked, so
        // either a null field or a null conversion stores SQL NULL.
        val _tmp: String? = if (_tmpParkingStatusStatus == null) {
          null
        } else {
          __parkingStatusConverter.fromParkingStatus(_tmpParkingStatusStatus)
        }
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        val _tmpOperationalStatus: OperationalStatusEntity? = entity.operationalStatus
        if (_tmpOperationalStatus == null) {
          statement.bindNull(4)
        } else {
          // The enum is stored by constant name, so PAUSED_BUT_VISIBLE is stored as the text
          // "PAUSED_BUT_VISIBLE"; renaming a constant breaks reading of rows already stored.
          statement.bindText(4, __OperationalStatusEntity_enumToString(_tmpOperationalStatus))
        }
        val _tmpMultiProductStatusEntity: MultiProductStatusEntity? = entity.multiProductStatusEntity
        if (_tmpMultiProductStatusEntity == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, __MultiProductStatusEntity_enumToString(_tmpMultiProductStatusEntity))
        }
        // Bound as text with no null branch, so even an empty list is stored as whatever text the
        // converter produces for it.
        statement.bindText(6, __truckStopProductsConverter.fromProductsList(entity.truckStopProducts))
      }
    }
  }

  /**
   * createFlow watches the named table and re-runs this block after each change to it, emitting
   * the matching row or null when no row has this id; reads run outside a transaction.
   */
  public override fun getFlow(truckStopId: String): Flow<TruckStopDynamicDataEntity?> {
    val _sql: String = "SELECT * FROM truck_stop_dynamic_data WHERE truckStopId = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("truck_stop_dynamic_data")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, truckStopId)
        // Columns are found by name, so the column order returned by SELECT * does not matter; a
        // missing column throws instead of reading the wrong slot.
        val _columnIndexOfTruckStopId: Int = getColumnIndexOrThrow(_stmt, "truckStopId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfParkingStatus: Int = getColumnIndexOrThrow(_stmt, "parkingStatus")
        val _columnIndexOfOperationalStatus: Int = getColumnIndexOrThrow(_stmt, "operationalStatus")
        val _columnIndexOfMultiProductStatusEntity: Int = getColumnIndexOrThrow(_stmt,
            "multiProductStatusEntity")
        val _columnIndexOfTruckStopProducts: Int = getColumnIndexOrThrow(_stmt,
            "truckStopProducts")
        val _result: TruckStopDynamicDataEntity?
        if (_stmt.step()) {
          val _tmpTruckStopId: String
          // truckStopId and name are read without an isNull check because the entity declares them
          // non-null.
          _tmpTruckStopId = _stmt.getText(_columnIndexOfTruckStopId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParkingStatusStatus: ParkingStatusEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfParkingStatus)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfParkingStatus)
          }
          _tmpParkingStatusStatus = if (_tmp == null) {
            null
          } else {
            __parkingStatusConverter.toParkingStatusStatus(_tmp)
          }
          val _tmpOperationalStatus: OperationalStatusEntity?
          if (_stmt.isNull(_columnIndexOfOperationalStatus)) {
            _tmpOperationalStatus = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfOperationalStatus)
            // An unrecognised stored name throws IllegalArgumentException, which fails the whole
            // read rather than returning a partial entity.
            _tmpOperationalStatus = __OperationalStatusEntity_stringToEnum(_tmp_1)
          }
          val _tmpMultiProductStatusEntity: MultiProductStatusEntity?
          if (_stmt.isNull(_columnIndexOfMultiProductStatusEntity)) {
            _tmpMultiProductStatusEntity = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfMultiProductStatusEntity)
            _tmpMultiProductStatusEntity = __MultiProductStatusEntity_stringToEnum(_tmp_2)
          }
          val _tmpTruckStopProducts: List<ProductEntity>
          val _tmp_3: String
          // Read without an isNull check, matching the insert, which always binds text here.
          _tmp_3 = _stmt.getText(_columnIndexOfTruckStopProducts)
          _tmpTruckStopProducts = __truckStopProductsConverter.toProductsList(_tmp_3)
          _result = TruckStopDynamicDataEntity(
              truckStopId = _tmpTruckStopId,
              name = _tmpName,
              parkingStatus = _tmpParkingStatusStatus,
              operationalStatus = _tmpOperationalStatus,
              multiProductStatusEntity = _tmpMultiProductStatusEntity,
              truckStopProducts = _tmpTruckStopProducts,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        // Runs even when a conversion throws, so the statement is closed on every path.
        _stmt.close()
      }
    }
  }

  /**
   * Same query and row mapping as getFlow, but performed once as a blocking, read-only call
   * outside a transaction, returning null when no row matches.
   */
  public override fun get(truckStopId: String): TruckStopDynamicDataEntity? {
    val _sql: String = "SELECT * FROM truck_stop_dynamic_data WHERE truckStopId = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, truckStopId)
        val _columnIndexOfTruckStopId: Int = getColumnIndexOrThrow(_stmt, "truckStopId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfParkingStatus: Int = getColumnIndexOrThrow(_stmt, "parkingStatus")
        val _columnIndexOfOperationalStatus: Int = getColumnIndexOrThrow(_stmt, "operationalStatus")
        val _columnIndexOfMultiProductStatusEntity: Int = getColumnIndexOrThrow(_stmt,
            "multiProductStatusEntity")
        val _columnIndexOfTruckStopProducts: Int = getColumnIndexOrThrow(_stmt,
            "truckStopProducts")
        val _result: TruckStopDynamicDataEntity?
        if (_stmt.step()) {
          val _tmpTruckStopId: String
          _tmpTruckStopId = _stmt.getText(_columnIndexOfTruckStopId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParkingStatusStatus: ParkingStatusEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfParkingStatus)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfParkingStatus)
          }
          _tmpParkingStatusStatus = if (_tmp == null) {
            null
          } else {
            __parkingStatusConverter.toParkingStatusStatus(_tmp)
          }
          val _tmpOperationalStatus: OperationalStatusEntity?
          if (_stmt.isNull(_columnIndexOfOperationalStatus)) {
            _tmpOperationalStatus = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfOperationalStatus)
            _tmpOperationalStatus = __OperationalStatusEntity_stringToEnum(_tmp_1)
          }
          val _tmpMultiProductStatusEntity: MultiProductStatusEntity?
          if (_stmt.isNull(_columnIndexOfMultiProductStatusEntity)) {
            _tmpMultiProductStatusEntity = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfMultiProductStatusEntity)
            _tmpMultiProductStatusEntity = __MultiProductStatusEntity_stringToEnum(_tmp_2)
          }
          val _tmpTruckStopProducts: List<ProductEntity>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfTruckStopProducts)
          _tmpTruckStopProducts = __truckStopProductsConverter.toProductsList(_tmp_3)
          _result = TruckStopDynamicDataEntity(
              truckStopId = _tmpTruckStopId,
              name = _tmpName,
              parkingStatus = _tmpParkingStatusStatus,
              operationalStatus = _tmpOperationalStatus,
              multiProductStatusEntity = _tmpMultiProductStatusEntity,
              truckStopProducts = _tmpTruckStopProducts,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds one placeholder per id; for ids ["a","b","c"] the SQL becomes "... IN (?,?,?)" with a
   * bound at 1, b at 2 and c at 3. An empty list yields no placeholders.
   */
  public override fun get(truckStopIds: List<String>): List<TruckStopDynamicDataEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM truck_stop_dynamic_data WHERE truckStopId IN (")
    val _inputSize: Int = truckStopIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The bind index starts at 1 and advances once per id, matching the placeholder count
        // built above.
        for (_item: String in truckStopIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfTruckStopId: Int = getColumnIndexOrThrow(_stmt, "truckStopId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfParkingStatus: Int = getColumnIndexOrThrow(_stmt, "parkingStatus")
        val _columnIndexOfOperationalStatus: Int = getColumnIndexOrThrow(_stmt, "operationalStatus")
        val _columnIndexOfMultiProductStatusEntity: Int = getColumnIndexOrThrow(_stmt,
            "multiProductStatusEntity")
        val _columnIndexOfTruckStopProducts: Int = getColumnIndexOrThrow(_stmt,
            "truckStopProducts")
        // Ids with no stored row are simply absent; without ORDER BY the rows need not follow the
        // input order, and a repeated input id still matches its row only once.
        val _result: MutableList<TruckStopDynamicDataEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: TruckStopDynamicDataEntity
          val _tmpTruckStopId: String
          _tmpTruckStopId = _stmt.getText(_columnIndexOfTruckStopId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParkingStatusStatus: ParkingStatusEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfParkingStatus)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfParkingStatus)
          }
          _tmpParkingStatusStatus = if (_tmp == null) {
            null
          } else {
            __parkingStatusConverter.toParkingStatusStatus(_tmp)
          }
          val _tmpOperationalStatus: OperationalStatusEntity?
          if (_stmt.isNull(_columnIndexOfOperationalStatus)) {
            _tmpOperationalStatus = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfOperationalStatus)
            _tmpOperationalStatus = __OperationalStatusEntity_stringToEnum(_tmp_1)
          }
          val _tmpMultiProductStatusEntity: MultiProductStatusEntity?
          if (_stmt.isNull(_columnIndexOfMultiProductStatusEntity)) {
            _tmpMultiProductStatusEntity = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfMultiProductStatusEntity)
            _tmpMultiProductStatusEntity = __MultiProductStatusEntity_stringToEnum(_tmp_2)
          }
          val _tmpTruckStopProducts: List<ProductEntity>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfTruckStopProducts)
          _tmpTruckStopProducts = __truckStopProductsConverter.toProductsList(_tmp_3)
          _item_1 = TruckStopDynamicDataEntity(
              truckStopId = _tmpTruckStopId,
              name = _tmpName,
              parkingStatus = _tmpParkingStatusStatus,
              operationalStatus = _tmpOperationalStatus,
              multiProductStatusEntity = _tmpMultiProductStatusEntity,
              truckStopProducts = _tmpTruckStopProducts,
          )
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a write inside a transaction, so a failure partway through rolls back the whole batch;
   * returns the row ids of the inserted rows, one per input entity in order.
   */
  public override fun insert(truckData: List<TruckStopDynamicDataEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfTruckStopDynamicDataEntity.insertAndReturnIdsList(_connection, truckData)
  }

  /**
   * The when has no else, so it covers every constant; adding a constant to the enum requires a
   * matching branch here and in the reverse helper below.
   */
  private fun __MultiProductStatusEntity_enumToString(_value: MultiProductStatusEntity): String =
      when (_value) {
    MultiProductStatusEntity.ENABLED -> "ENABLED"
    MultiProductStatusEntity.DISABLED -> "DISABLED"
  }

  /**
   * Reverse of the helper above; any text other than the two known names throws
   * IllegalArgumentException.
   */
  private fun __MultiProductStatusEntity_stringToEnum(_value: String): MultiProductStatusEntity =
      when (_value) {
    "ENABLED" -> MultiProductStatusEntity.ENABLED
    "DISABLED" -> MultiProductStatusEntity.DISABLED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * The when has no else and a single branch, so the enum this column holds has exactly one
   * constant; the stored text is its name.
   */
  private fun __OperationalStatusEntity_enumToString(_value: OperationalStatusEntity): String =
      when (_value) {
    OperationalStatusEntity.PAUSED_BUT_VISIBLE -> "PAUSED_BUT_VISIBLE"
  }

  /**
   * Only the one known name maps back; anything else throws.
   */
  private fun __OperationalStatusEntity_stringToEnum(_value: String): OperationalStatusEntity =
      when (_value) {
    "PAUSED_BUT_VISIBLE" -> OperationalStatusEntity.PAUSED_BUT_VISIBLE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Empty because both converters are constructed directly as fields of this class, so none have
     * to be supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
