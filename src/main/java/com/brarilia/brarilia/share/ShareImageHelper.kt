package com.brarilia.brarilia.share

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.URLUtil

import androidx.core.content.FileProvider

import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.bumptech.glide.Glide

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ShareImageHelper : KoinComponent {

    private val ioDispatcher = Dispatchers.IO

    // The environment manager, resolved from Koin on first use (fuelsearch's StartupCoroutine reads it too).
    val lazyValue: Lazy<EnvironmentManager> = inject()

    // A value that is not a valid URL is a path on the current environment's host, read on the IO dispatcher.
    suspend fun resolveUrl(urlString: String): String {
        if (URLUtil.isValidUrl(urlString)) {
            return urlString
        }
        val loaded = withContext(ioDispatcher) { lazyValue.value.getCurrentEnvironment().host() }
        return loaded + urlString
    }

    suspend fun createShareImageUri(context: Context, urlString: String): Uri? {
        val resolvedString = resolveUrl(urlString)
        // Glide loads the image synchronously on the IO dispatcher; a failed load gives null.
        val shareImage = withContext(ioDispatcher) {
            runCatching { Glide.with(context).asBitmap().load(resolvedString).submit().get() }.getOrNull()
        }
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
