/*
 * Backs the abstract database with the schema for the truck_stops, truck_stop_dynamic_data and
 * payment_methods tables at version 1. On open, Room uses the delegate from createOpenDelegate to
 * create the tables in a fresh file or to check each existing table against its expected columns.
 * The delegate then starts the invalidation tracker, so observers hear about writes to the three
 * tracked tables. DAOs are built lazily from this object and share its connections. The table
 * names repeated in createAllTables, dropAllTables, createInvalidationTracker and clearAllTables
 * must stay in step whenever a table is added or renamed.
 */
package com.brarilia.brarilia.data.base.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.brarilia.brarilia.data.payment.methods.local.PaymentMethodsDao
import com.brarilia.brarilia.data.payment.methods.local.PaymentMethodsDao_Impl
import com.brarilia.brarilia.data.truckstops.datasource.local.TruckStopsDao
import com.brarilia.brarilia.data.truckstops.datasource.local.TruckStopsDao_Impl
import com.brarilia.brarilia.data.truckstops.datasource.local.TruckStopsDynamicDataDao
import com.brarilia.brarilia.data.truckstops.datasource.local.TruckStopsDynamicDataDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BrariliaCache_Impl : BrariliaCache() {
  /**
   * Each DAO is created on the first call to its accessor and then reused. Kotlin's default lazy
   * is synchronized, so concurrent first calls still get one instance per database object.
   */
  private val _truckStopsDao: Lazy<TruckStopsDao> = lazy {
    TruckStopsDao_Impl(this@BrariliaCache_Impl)
  }

  private val _truckStopsDynamicDataDao: Lazy<TruckStopsDynamicDataDao> = lazy {
    TruckStopsDynamicDataDao_Impl(this@BrariliaCache_Impl)
  }

  private val _paymentMethodsDao: Lazy<PaymentMethodsDao> = lazy {
    PaymentMethodsDao_Impl(this@BrariliaCache_Impl)
  }

  /**
   * Room calls this while opening the database. The returned delegate carries schema version 1 and
   * two hash strings, and its callbacks run against the connection being opened.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash is the identity hash that createAllTables also writes into room_master_table.
    // On open, Room compares the stored copy with this one, so the two strings must match exactly
    // or the file is treated as having a different schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "b1ad3aaee168d2be1f2cecf04c466a6e", "024b69169680261623d194a34994df07") {
      // Runs on a file with no schema yet, and IF NOT EXISTS makes a repeat run harmless. Flag
      // fields such as highlighted and isFavorite are INTEGER NOT NULL. Object-like fields such as
      // amenities and truckStopProducts are TEXT, so they must pass through a String type
      // converter.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `truck_stops` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `chain` TEXT, `smallBrandedPinUrl` TEXT, `highlighted` INTEGER NOT NULL, `state` TEXT NOT NULL, `city` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `streetAddress` TEXT, `instructions` TEXT, `description` TEXT, `amenities` TEXT, `isFavorite` INTEGER NOT NULL, `lastVisit` INTEGER, `locationText` TEXT, `zipcode` TEXT, `phoneNumber` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `truck_stop_dynamic_data` (`truckStopId` TEXT NOT NULL, `name` TEXT NOT NULL, `parkingStatus` TEXT, `operationalStatus` TEXT, `multiProductStatusEntity` TEXT, `truckStopProducts` TEXT NOT NULL, PRIMARY KEY(`truckStopId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `payment_methods` (`paymentMethodId` TEXT NOT NULL, `type` TEXT, `last4` TEXT, `isPrimary` INTEGER NOT NULL, `isBackup` INTEGER NOT NULL, `bankName` TEXT, `active` INTEGER NOT NULL, `verificationStatus` TEXT, `flowType` TEXT, `riskDecisionStatus` TEXT, `displayName` TEXT, `dollarPointMultiplier` REAL, `cardType` TEXT, `availableBalance` REAL, `accessRole` TEXT, `surchargeFeePercentage` TEXT, `isSurchargeEnabled` INTEGER NOT NULL, `unresolvedPurchaseLimitReached` INTEGER NOT NULL, `addedFromGoogleWallet` INTEGER NOT NULL, `daily` TEXT, `weekly` TEXT, `remaining` REAL, `plaid` TEXT, PRIMARY KEY(`paymentMethodId`))")
        // The master table records the schema hash. INSERT OR REPLACE on the fixed id keeps it to
        // a single row, so a rerun overwrites the hash rather than adding a duplicate.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1ad3aaee168d2be1f2cecf04c466a6e')")
      }

      // Drops the three data tables and all their rows but leaves room_master_table alone. A
      // following createAllTables rebuilds the tables and rewrites the hash.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `truck_stops`")
        connection.execSQL("DROP TABLE IF EXISTS `truck_stop_dynamic_data`")
        connection.execSQL("DROP TABLE IF EXISTS `payment_methods`")
      }

      // Nothing extra has to run after the tables are first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts change tracking on this connection so that queries observing the three tables are
      // notified after writes. It runs on every open, not only the first.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes any FTS sync triggers before migrations run, so they cannot fire against tables
      // being altered.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // No extra work follows a migration, and schema validation still runs afterwards.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the live schema with the expected one table by table, in the order truck_stops,
      // truck_stop_dynamic_data, payment_methods. It returns at the first mismatch, so a failure
      // reports only that one table. A false result stops Room from using the database.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // The Column arguments are name, SQL type, not-null flag, primary-key position, default
        // value and origin. Position 1 marks the single key column and 0 marks every other column.
        // For example, chain has notNull false because its CREATE statement omits NOT NULL, while
        // name has true. Any edit here must match the CREATE statement exactly.
        val _columnsTruckStops: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTruckStops.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("chain", TableInfo.Column("chain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("smallBrandedPinUrl", TableInfo.Column("smallBrandedPinUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("highlighted", TableInfo.Column("highlighted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("city", TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("streetAddress", TableInfo.Column("streetAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("instructions", TableInfo.Column("instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("amenities", TableInfo.Column("amenities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("lastVisit", TableInfo.Column("lastVisit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("locationText", TableInfo.Column("locationText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("zipcode", TableInfo.Column("zipcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStops.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are declared, so both sets stay empty. An index added to the
        // live table would therefore make the comparison fail.
        val _foreignKeysTruckStops: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTruckStops: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTruckStops: TableInfo = TableInfo("truck_stops", _columnsTruckStops,
            _foreignKeysTruckStops, _indicesTruckStops)
        // read loads the actual columns, foreign keys and indices of the table from the open
        // connection.
        val _existingTruckStops: TableInfo = read(connection, "truck_stops")
        // TableInfo equality covers the name, columns, foreign keys and indices. On a mismatch,
        // the message lists the expected description and then the found one, so the difference can
        // be read off side by side.
        if (!_infoTruckStops.equals(_existingTruckStops)) {
          return ValidationResult(false, """
              |truck_stops(com.brarilia.brarilia.data.truckstops.datasource.local.TruckStopMinimalRoomEntity).
              | Expected:
              |""".trimMargin() + _infoTruckStops + """
              |
              | Found:
              |""".trimMargin() + _existingTruckStops)
        }
        // Same check for the dynamic-data table. truckStopId is the key, and besides name,
        // truckStopProducts is the only other NOT NULL column.
        val _columnsTruckStopDynamicData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTruckStopDynamicData.put("truckStopId", TableInfo.Column("truckStopId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStopDynamicData.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStopDynamicData.put("parkingStatus", TableInfo.Column("parkingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStopDynamicData.put("operationalStatus", TableInfo.Column("operationalStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStopDynamicData.put("multiProductStatusEntity", TableInfo.Column("multiProductStatusEntity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTruckStopDynamicData.put("truckStopProducts", TableInfo.Column("truckStopProducts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTruckStopDynamicData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTruckStopDynamicData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTruckStopDynamicData: TableInfo = TableInfo("truck_stop_dynamic_data",
            _columnsTruckStopDynamicData, _foreignKeysTruckStopDynamicData,
            _indicesTruckStopDynamicData)
        val _existingTruckStopDynamicData: TableInfo = read(connection, "truck_stop_dynamic_data")
        if (!_infoTruckStopDynamicData.equals(_existingTruckStopDynamicData)) {
          return ValidationResult(false, """
              |truck_stop_dynamic_data(com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity).
              | Expected:
              |""".trimMargin() + _infoTruckStopDynamicData + """
              |
              | Found:
              |""".trimMargin() + _existingTruckStopDynamicData)
        }
        // Same check for payment methods. paymentMethodId is the key, and six INTEGER columns are
        // NOT NULL: isPrimary, isBackup, active, isSurchargeEnabled,
        // unresolvedPurchaseLimitReached and addedFromGoogleWallet. The three REAL columns
        // (dollarPointMultiplier, availableBalance, remaining) may be null.
        val _columnsPaymentMethods: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPaymentMethods.put("paymentMethodId", TableInfo.Column("paymentMethodId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("last4", TableInfo.Column("last4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("isPrimary", TableInfo.Column("isPrimary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("isBackup", TableInfo.Column("isBackup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("bankName", TableInfo.Column("bankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("verificationStatus", TableInfo.Column("verificationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("flowType", TableInfo.Column("flowType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("riskDecisionStatus", TableInfo.Column("riskDecisionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("displayName", TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("dollarPointMultiplier", TableInfo.Column("dollarPointMultiplier", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("cardType", TableInfo.Column("cardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("availableBalance", TableInfo.Column("availableBalance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("accessRole", TableInfo.Column("accessRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("surchargeFeePercentage", TableInfo.Column("surchargeFeePercentage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("isSurchargeEnabled", TableInfo.Column("isSurchargeEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("unresolvedPurchaseLimitReached", TableInfo.Column("unresolvedPurchaseLimitReached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("addedFromGoogleWallet", TableInfo.Column("addedFromGoogleWallet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("daily", TableInfo.Column("daily", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("weekly", TableInfo.Column("weekly", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("remaining", TableInfo.Column("remaining", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethods.put("plaid", TableInfo.Column("plaid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaymentMethods: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPaymentMethods: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPaymentMethods: TableInfo = TableInfo("payment_methods", _columnsPaymentMethods,
            _foreignKeysPaymentMethods, _indicesPaymentMethods)
        val _existingPaymentMethods: TableInfo = read(connection, "payment_methods")
        if (!_infoPaymentMethods.equals(_existingPaymentMethods)) {
          return ValidationResult(false, """
              |payment_methods(com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity).
              | Expected:
              |""".trimMargin() + _infoPaymentMethods + """
              |
              | Found:
              |""".trimMargin() + _existingPaymentMethods)
        }
        // Reached only when all three tables match their expected shape.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * There are no FTS shadow tables and no views, so both maps stay empty. The tracker watches only
   * the three named tables, so a new table must be listed here for its observers to be notified.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "truck_stops",
        "truck_stop_dynamic_data", "payment_methods")
  }

  /**
   * Deletes every row from the three tables but keeps their schema. The false argument says the
   * tables have no foreign keys, so no constraint handling is needed around the deletes.
   */
  public override fun clearAllTables() {
    super.performClear(false, "truck_stops", "truck_stop_dynamic_data", "payment_methods")
  }

  /**
   * Maps each DAO interface to the converter classes that its implementation reports needing.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(TruckStopsDao::class, TruckStopsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TruckStopsDynamicDataDao::class,
        TruckStopsDynamicDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PaymentMethodsDao::class, PaymentMethodsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs exist at version 1, so the returned set is empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so no automatic migrations are registered.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the single lazily built DAO that belongs to this database object.
   */
  public override fun truckStopsDao(): TruckStopsDao = _truckStopsDao.value

  public override fun truckStopsDynamicDataDao(): TruckStopsDynamicDataDao =
      _truckStopsDynamicDataDao.value

  public override fun paymentMethodsDao(): PaymentMethodsDao = _paymentMethodsDao.value
}
