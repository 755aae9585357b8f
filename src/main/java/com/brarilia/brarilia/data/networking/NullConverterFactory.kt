package com.brarilia.brarilia.data.networking

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Registered before Gson: an empty response body (such as a 204 or a bare 200) converts to null
 * instead of failing in Gson with an end-of-input error; any other body goes on to the next
 * converter.
 */
object NullConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val next = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null else next.convert(body)
        }
    }
}
