/*
 * Converts a domain WeighStationEntity into the WeighStationUiModel the screens display, as a
 * stateless singleton Mapper. The name and subscription flag are copied across, while latitude and
 * longitude are combined into a LatLng. A null address becomes an empty string. The status of the
 * latest update selects a StatusUiModel, which holds string and colour resource ids for the label
 * text, the text colour and the badge background. NO_DATA yields a null status. The source entity
 * is kept in the model, which relies on it for equality, hashing, parcelling and the last-updated
 * text.
 */
package com.brarilia.brarilia.weighstations.mapper

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel

object WeighStationUiMapper : Mapper<WeighStationEntity, WeighStationUiModel> {
    override fun mapFrom(obj: WeighStationEntity): WeighStationUiModel =
        with(obj) {
            WeighStationUiModel(
                name = name,
                address = address ?: "",
                location = LatLng(latitude, longitude),
                subscribed = subscribed,
                statusModel =
                    when (lastUpdate.status) {
                        WeighStationStatus.OPEN -> {
                            WeighStationUiModel.StatusUiModel(
                                R.string.title_open,
                                R.color.weigh_station_open,
                                R.color.weigh_station_open_bg
                            )
                        }
                        WeighStationStatus.CLOSED -> {
                            WeighStationUiModel.StatusUiModel(
                                R.string.title_closed,
                                R.color.weigh_station_closed,
                                R.color.weigh_station_closed_bg
                            )
                        }
                        WeighStationStatus.ACTIVELY_MONITORED -> {
                            WeighStationUiModel.StatusUiModel(
                                R.string.title_actively_monitored,
                                R.color.weigh_station_monitored,
                                R.color.weigh_station_monitored_bg
                            )
                        }
                        // Because this when is an expression over the enum with no else branch,
                        // any new WeighStationStatus value will not compile until it gets a branch
                        // here.
                        WeighStationStatus.NO_DATA -> null
                    },
                entity = obj
            )
        }
}
