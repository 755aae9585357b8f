/*
 * Stores serialized replay events in files under a private app directory, each named from the
 * session id and a sequence counter kept in shared preferences across restarts. write packs an
 * event with replaySession.packFn, ends it with a NUL delimiter and passes it with the current
 * file to c.g. It rolls over to a new name from nextFileName when the file would pass the size
 * limit. nextFileName advances and saves the counter and deletes the previous file when it holds
 * no entries. readSequenceEntries splits a file back into its records.
 */
package com.amplitude

import android.content.Context
import android.content.SharedPreferences
import com.amplitude.android.sessionreplay.Diagnostics
import com.amplitude.android.sessionreplay.SessionReplay
import java.io.File
import kotlin.jvm.internal.Ref

internal class ReplayPersistentStorage(val replaySession: SessionReplay, context: Context, val logger: DelegatingLogger) : SessionCallback {
    val preferences: SharedPreferences =
        context.getSharedPreferences("amplitude-session-replay-replay-sequence", Context.MODE_PRIVATE)

    val storageDir: File = context.getDir("amplitude-session-replay", Context.MODE_PRIVATE)

    /**
     * Same key string that the init block spells out literally.
     */
    val currentKey: String = "replay-storage-current-sequence-id"

    var sequenceId: Int = 0

    /**
     * A missing value starts the counter at 0 and stores "0" at once; a stored value that is not
     * an integer makes toInt throw from the constructor.
     */
    init {
        val str = preferences.getString("replay-storage-current-sequence-id", null)
        sequenceId = (str?.toInt() ?: 0)
        if (str == null) {
            saveSetting("replay-storage-current-sequence-id", sequenceId.toString())
        }
    }

    /**
     * The name uses the counter before the increment: session 42 with counter 3 gives
     * "replay-sequence-42-3" and saves 4. The previous current URI is read first, so a file that
     * is empty or missing gets a deleteFile attempt.
     */
    fun nextFileName(): String {
        val currentUri = preferences.getString("persistent-storage-current-file-uri", null)
        val uri = "replay-sequence-${replaySession.sessionId}-${sequenceId++}"
        saveSetting(currentKey, sequenceId.toString())
        preferences.edit().putString("persistent-storage-current-file-uri", uri).apply()
        if (currentUri != null) {
            // if there's nothing in the cache, remove the file
            val cached = readSequenceEntries(currentUri)
            if (cached.isNullOrEmpty()) {
                deleteFile(currentUri)
            }
        }
        return uri
    }

    fun write(data: BaseEvent) {
        val delegateLogger = logger.delegate

        val eventsList = listOf(data)
        // The first write starts a file when no current URI is stored yet.
        var currentUri = preferences.getString("persistent-storage-current-file-uri", null)
        if (currentUri == null) {
            currentUri = nextFileName()
        }
        try {
            var totalSize = 0L
            val messages =
                eventsList.map {
                    // A packFn result that is not a String throws here and ends in the outer
                    // catch; null is logged and dropped.
                    val msg = if (it is BaseEvent) replaySession.packFn.invoke(it) as String? else null
                    when {
                        msg == null -> {
                            delegateLogger?.error("Failed to serialize data")
                            null
                        }
                        // NUL separates records on disk, so a message containing it would split
                        // into false entries on read; such messages are rejected and tracked.
                        !msg.contains("\u0000") -> {
                            // Size is the UTF-8 byte count, and -1 is added if that fails.
                            val size =
                                try {
                                    msg.toByteArray(Charsets.UTF_8).size.toLong()
                                } catch (t: Throwable) {
                                    -1L
                                }
                            totalSize += size
                            logger.verbose(LogMessageSupplier(size, 0))
                            msg
                        }
                        else -> {
                            delegateLogger?.error("Data contains delimiter, rejecting data")
                            Diagnostics.trackError("DelimiterInData", "PersistentStorage")
                            null
                        }
                    }
                }
            val packedMessages = messages.filterNotNull().joinToString("\u0000", postfix = "\u0000")
            val currentFile = Ref.ObjectRef<File>()
            // A missing file has length 0, so only the new bytes count toward the 9437184-byte
            // check below. For example, 9437000 existing bytes plus 300 new ones roll over.
            currentFile.element = File(storageDir, currentUri)

            // start a new file once the size limit would be exceeded
            if (currentFile.element.length() + totalSize > 9437184L) {
                // nextFileName also saves the new name as current, so later writes continue in it.
                currentFile.element = File(storageDir, nextFileName())
            }
            val writeTo = currentFile.element

            // Creates the directory and an empty file before c.g receives it.
            if (!writeTo.exists()) {
                writeTo.parentFile?.mkdirs()
                writeTo.createNewFile()
            }
            try {
                com.facebook.appevents.cloudbridge.c.g(currentFile.element, packedMessages)
                logger.debug(androidx.compose.animation.e0(currentFile, 29))
            } catch (t: Throwable) {
                Diagnostics.trackError(t, "PersistentStorage")
                logger.error(ErrorMessageSupplier(t, 3))
            }
        } catch (t: Throwable) {
            // Write failures are also tracked in Diagnostics with code 3; any other failure here
            // is only logged with code 4.
            logger.error(ErrorMessageSupplier(t, 4))
        }
    }

    /**
     * A missing file is logged instead of deleted.
     */
    fun deleteFile(uri: String) {
        val file = File(storageDir, uri)
        if (!file.exists()) {
            logger.error(StoredDataMessage(uri, 0))
            return
        }
        file.delete()
    }

    fun saveSetting(
        key: String,
        value: String,
    ) {
        preferences.edit().putString(key, value).apply()
    }

    fun readSequenceEntries(uri: String): List<String>? {
        val f = File(storageDir, uri)
        val contents =
            if (!f.exists()) {
                logger.error(StoredDataMessage(uri, 2))
                null
            } else {
                f.readText()
            }

        val result =
            contents?.split("\u0000")?.filter {
                it.isNotEmpty()
            }
        return result
    }
}
