package com.brarilia.brarilia.share

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.URLUtil

import androidx.compose.foundation.shape.e
import androidx.compose.foundation.text.h1
import androidx.core.content.FileProvider

import com.brarilia.brarilia.analytics.KoinServiceLookup
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.StartupCoroutine

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent

object ShareImageHelper : KoinComponent {

    private val ioDispatcher = Dispatchers.IO

    private val injectedDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceLookup(this, 18))

    // A value that is not a valid URL is combined with a string loaded on the IO dispatcher.
    suspend fun resolveUrl(urlString: String): String {
        if (URLUtil.isValidUrl(urlString)) {
            return urlString
        }
        val loaded = withContext(ioDispatcher, StartupCoroutine(2, 1, null))
        return e.o(loaded as String, urlString)
    }

    suspend fun createShareImageUri(context: Context, urlString: String): Uri? {
        val resolvedString = resolveUrl(urlString)
        val shareImage = withContext(ioDispatcher, h1(context, resolvedString, null, 14)) as Bitmap?
        if (shareImage != null) {
            // The fixed name means every call overwrites the previous image. java.io.File treats
            // the leading slash as relative, so the file stays inside cacheDir.
            val shareFile = File(context.cacheDir, "/Share.png")
            try {
                FileOutputStream(shareFile).use { out ->
                    shareImage.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                }
            } catch (e: Exception) {
                // A write failure returns null, the same as a missing bitmap.
                e.printStackTrace()
                return null
            }
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // cacheDir, or getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(
                context,
                "com.brarilia.brarilia.fileProvider",
                shareFile
            )
        }
        return null
    }
}
