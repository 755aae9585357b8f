package com.amplitude

import com.google.gson.Gson

/** Holds a logger and the shared [Gson] instance. */
class JsonSerializer(val logger: DelegatingLogger) {

    /**
     * One shared Gson serves every instance, since Gson instances are thread-safe.
     */
    companion object {
        val gson: Gson = Gson()
    }
}
