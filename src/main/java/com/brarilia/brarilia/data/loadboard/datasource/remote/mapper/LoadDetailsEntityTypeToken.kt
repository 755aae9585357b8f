package com.brarilia.brarilia.data.loadboard.datasource.remote.mapper

import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity

/**
 * Captures the LoadEntity type for Gson.
 */
class LoadDetailsEntityTypeToken: TypeToken<LoadEntity>()
