package com.brarilia.brarilia.data.loadboard.datasource.remote.mapper

import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity

/**
 * Captures the List<LoadEntity> type for Gson.
 */
class LoadListTypeToken: TypeToken<List<LoadEntity>>()
