package com.brarilia.brarilia.data.truckstops.datasource.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.brarilia.brarilia.data.base.database.AmenitiesTypeConverter
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(
  value = ["androidx.room.RoomProcessor"],
)
@Suppress(
  names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
public class TruckStopsDao_Impl(
  __db: RoomDatabase,
) : TruckStopsDao {
  private val __db: RoomDatabase

  private val __amenitiesTypeConverter: AmenitiesTypeConverter

  private val __insertAdapterOfTruckStopMinimalRoomEntity: EntityInsertAdapter<TruckStopMinimalRoomEntity>

  init {
    this.__db = __db
    this.__amenitiesTypeConverter = AmenitiesTypeConverter()
    this.__insertAdapterOfTruckStopMinimalRoomEntity = object : EntityInsertAdapter<TruckStopMinimalRoomEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `truck_stops` (`id`,`name`,`chain`,`smallBrandedPinUrl`,`highlighted`,`state`,`city`,`latitude`,`longitude`,`streetAddress`,`instructions`,`description`,`amenities`,`isFavorite`,`lastVisit`,`locationText`,`zipcode`,`phoneNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TruckStopMinimalRoomEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpChain: String? = entity.chain
        if (_tmpChain == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpChain)
        }
        val _tmpSmallBrandedPinUrl: String? = entity.smallBrandedPinUrl
        if (_tmpSmallBrandedPinUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSmallBrandedPinUrl)
        }
        val _tmp: Int = if (entity.highlighted) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindText(6, entity.state)
        statement.bindText(7, entity.city)
        statement.bindDouble(8, entity.latitude)
        statement.bindDouble(9, entity.longitude)
        val _tmpStreetAddress: String? = entity.streetAddress
        if (_tmpStreetAddress == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpStreetAddress)
        }
        val _tmpInstructions: String? = entity.instructions
        if (_tmpInstructions == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpInstructions)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDescription)
        }
        val _tmpAmenities: List<AmenityEntity>? = entity.amenities
        val _tmp_1: String? = if (_tmpAmenities == null) null else __amenitiesTypeConverter.fromAmenitiesList(_tmpAmenities)
        if (_tmp_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_1)
        }
        val _tmp_2: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        val _tmpLastVisit: Long? = entity.lastVisit
        if (_tmpLastVisit == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpLastVisit)
        }
        val _tmpLocationText: String? = entity.locationText
        if (_tmpLocationText == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpLocationText)
        }
        val _tmpZipcode: String? = entity.zipcode
        if (_tmpZipcode == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpZipcode)
        }
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpPhoneNumber)
        }
      }
    }
  }

  public override fun insert(truckStop: TruckStopMinimalRoomEntity): Long =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfTruckStopMinimalRoomEntity.insertAndReturnId(_connection, truckStop)
  }

  public override fun insert(truckStops: List<TruckStopMinimalRoomEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfTruckStopMinimalRoomEntity.insertAndReturnIdsList(_connection, truckStops)
  }

  public override fun get(truckStopIds: List<String>): List<TruckStopMinimalRoomEntity> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM truck_stops WHERE id IN (")
    val _inputSize: Int = truckStopIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in truckStopIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfChain: Int = getColumnIndexOrThrow(_stmt, "chain")
        val _columnIndexOfSmallBrandedPinUrl: Int = getColumnIndexOrThrow(_stmt, "smallBrandedPinUrl")
        val _columnIndexOfHighlighted: Int = getColumnIndexOrThrow(_stmt, "highlighted")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfStreetAddress: Int = getColumnIndexOrThrow(_stmt, "streetAddress")
        val _columnIndexOfInstructions: Int = getColumnIndexOrThrow(_stmt, "instructions")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfAmenities: Int = getColumnIndexOrThrow(_stmt, "amenities")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfLastVisit: Int = getColumnIndexOrThrow(_stmt, "lastVisit")
        val _columnIndexOfLocationText: Int = getColumnIndexOrThrow(_stmt, "locationText")
        val _columnIndexOfZipcode: Int = getColumnIndexOrThrow(_stmt, "zipcode")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _result: MutableList<TruckStopMinimalRoomEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: TruckStopMinimalRoomEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpChain: String?
          if (_stmt.isNull(_columnIndexOfChain)) {
            _tmpChain = null
          } else {
            _tmpChain = _stmt.getText(_columnIndexOfChain)
          }
          val _tmpSmallBrandedPinUrl: String?
          if (_stmt.isNull(_columnIndexOfSmallBrandedPinUrl)) {
            _tmpSmallBrandedPinUrl = null
          } else {
            _tmpSmallBrandedPinUrl = _stmt.getText(_columnIndexOfSmallBrandedPinUrl)
          }
          val _tmpHighlighted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHighlighted).toInt()
          _tmpHighlighted = _tmp != 0
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpStreetAddress: String?
          if (_stmt.isNull(_columnIndexOfStreetAddress)) {
            _tmpStreetAddress = null
          } else {
            _tmpStreetAddress = _stmt.getText(_columnIndexOfStreetAddress)
          }
          val _tmpInstructions: String?
          if (_stmt.isNull(_columnIndexOfInstructions)) {
            _tmpInstructions = null
          } else {
            _tmpInstructions = _stmt.getText(_columnIndexOfInstructions)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpAmenities: List<AmenityEntity>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfAmenities)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAmenities)
          }
          _tmpAmenities = if (_tmp_1 == null) null else __amenitiesTypeConverter.toAmenitiesList(_tmp_1)
          val _tmpIsFavorite: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_2 != 0
          val _tmpLastVisit: Long?
          if (_stmt.isNull(_columnIndexOfLastVisit)) {
            _tmpLastVisit = null
          } else {
            _tmpLastVisit = _stmt.getLong(_columnIndexOfLastVisit)
          }
          val _tmpLocationText: String?
          if (_stmt.isNull(_columnIndexOfLocationText)) {
            _tmpLocationText = null
          } else {
            _tmpLocationText = _stmt.getText(_columnIndexOfLocationText)
          }
          val _tmpZipcode: String?
          if (_stmt.isNull(_columnIndexOfZipcode)) {
            _tmpZipcode = null
          } else {
            _tmpZipcode = _stmt.getText(_columnIndexOfZipcode)
          }
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          _item_1 = TruckStopMinimalRoomEntity(_tmpId,_tmpName,_tmpChain,_tmpSmallBrandedPinUrl,_tmpHighlighted,_tmpState,_tmpCity,_tmpLatitude,_tmpLongitude,_tmpStreetAddress,_tmpInstructions,_tmpDescription,_tmpAmenities,_tmpIsFavorite,_tmpLastVisit,_tmpLocationText,_tmpZipcode,_tmpPhoneNumber)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun get(truckStopId: String): TruckStopMinimalRoomEntity? {
    val _sql: String = "SELECT * FROM truck_stops WHERE id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, truckStopId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfChain: Int = getColumnIndexOrThrow(_stmt, "chain")
        val _columnIndexOfSmallBrandedPinUrl: Int = getColumnIndexOrThrow(_stmt, "smallBrandedPinUrl")
        val _columnIndexOfHighlighted: Int = getColumnIndexOrThrow(_stmt, "highlighted")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfStreetAddress: Int = getColumnIndexOrThrow(_stmt, "streetAddress")
        val _columnIndexOfInstructions: Int = getColumnIndexOrThrow(_stmt, "instructions")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfAmenities: Int = getColumnIndexOrThrow(_stmt, "amenities")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfLastVisit: Int = getColumnIndexOrThrow(_stmt, "lastVisit")
        val _columnIndexOfLocationText: Int = getColumnIndexOrThrow(_stmt, "locationText")
        val _columnIndexOfZipcode: Int = getColumnIndexOrThrow(_stmt, "zipcode")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _result: TruckStopMinimalRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpChain: String?
          if (_stmt.isNull(_columnIndexOfChain)) {
            _tmpChain = null
          } else {
            _tmpChain = _stmt.getText(_columnIndexOfChain)
          }
          val _tmpSmallBrandedPinUrl: String?
          if (_stmt.isNull(_columnIndexOfSmallBrandedPinUrl)) {
            _tmpSmallBrandedPinUrl = null
          } else {
            _tmpSmallBrandedPinUrl = _stmt.getText(_columnIndexOfSmallBrandedPinUrl)
          }
          val _tmpHighlighted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHighlighted).toInt()
          _tmpHighlighted = _tmp != 0
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpStreetAddress: String?
          if (_stmt.isNull(_columnIndexOfStreetAddress)) {
            _tmpStreetAddress = null
          } else {
            _tmpStreetAddress = _stmt.getText(_columnIndexOfStreetAddress)
          }
          val _tmpInstructions: String?
          if (_stmt.isNull(_columnIndexOfInstructions)) {
            _tmpInstructions = null
          } else {
            _tmpInstructions = _stmt.getText(_columnIndexOfInstructions)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpAmenities: List<AmenityEntity>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfAmenities)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAmenities)
          }
          _tmpAmenities = if (_tmp_1 == null) null else __amenitiesTypeConverter.toAmenitiesList(_tmp_1)
          val _tmpIsFavorite: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_2 != 0
          val _tmpLastVisit: Long?
          if (_stmt.isNull(_columnIndexOfLastVisit)) {
            _tmpLastVisit = null
          } else {
            _tmpLastVisit = _stmt.getLong(_columnIndexOfLastVisit)
          }
          val _tmpLocationText: String?
          if (_stmt.isNull(_columnIndexOfLocationText)) {
            _tmpLocationText = null
          } else {
            _tmpLocationText = _stmt.getText(_columnIndexOfLocationText)
          }
          val _tmpZipcode: String?
          if (_stmt.isNull(_columnIndexOfZipcode)) {
            _tmpZipcode = null
          } else {
            _tmpZipcode = _stmt.getText(_columnIndexOfZipcode)
          }
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          _result = TruckStopMinimalRoomEntity(_tmpId,_tmpName,_tmpChain,_tmpSmallBrandedPinUrl,_tmpHighlighted,_tmpState,_tmpCity,_tmpLatitude,_tmpLongitude,_tmpStreetAddress,_tmpInstructions,_tmpDescription,_tmpAmenities,_tmpIsFavorite,_tmpLastVisit,_tmpLocationText,_tmpZipcode,_tmpPhoneNumber)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
