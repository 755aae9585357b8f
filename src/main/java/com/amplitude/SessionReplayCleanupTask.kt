/*
 * Runs one storage or diagnostics job for a SessionReplay, chosen by the integer task type. Type 0
 * calls nextFileName and then clears isRecording under the replay-state lock; type 1 deletes whole
 * sessions of stored files, first-listed first, while the stored total exceeds the session's byte
 * limit; type 2 logs the reflected Compose handles and how long reading them took. Any other value
 * only calls nextFileName.
 */
package com.amplitude

import com.amplitude.android.sessionreplay.SessionReplay
import java.io.File
import java.util.LinkedList
import kotlin.time.ExperimentalTime
import kotlin.time.measureTime

/**
 * The opt-in covers the measureTime call in the type 2 branch.
 */
@OptIn(ExperimentalTime::class)
class SessionReplayCleanupTask(
    private val taskType: Int,
    private val session: SessionReplay,
) {

    suspend fun execute() {
        when (taskType) {
            0 -> {
                session.storage.nextFileName()
                // Synchronizing on replayState orders this write with other code that locks the
                // same object.
                synchronized(session.replayState) {
                    session.replayState.isRecording = false
                }
            }
            1 -> {
                // Total size of all files below the storage directory
                val storageDir = session.storage.storageDir
                // A missing path counts as 0 bytes and a plain file as its own length, so only a
                // real directory is walked.
                val totalSize = if (!storageDir.exists()) {
                    0L
                } else if (!storageDir.isDirectory) {
                    storageDir.length()
                } else {
                    var size = 0L
                    // Breadth-first walk: directories are queued and taken from the front, and
                    // only non-directory lengths are summed, so nested files count too.
                    val pending = LinkedList<File>()
                    pending.add(storageDir)
                    while (pending.isNotEmpty()) {
                        val dir = pending.removeAt(0)
                        if (dir.exists()) {
                            dir.listFiles()?.forEach { child ->
                                if (child.isDirectory) {
                                    pending.add(child)
                                } else {
                                    size += child.length()
                                }
                            }
                        }
                    }
                    size
                }
                // At or under the limit nothing is deleted; a limit of 1000 with 900 bytes stored
                // returns here.
                if (totalSize <= session.storageLimitBytes) return

                // Group files by session prefix (before the last '-')
                val orderedSessions = mutableListOf<String>()
                val filesBySession = mutableMapOf<String, MutableList<String>>()
                // Only top-level names are grouped, in the order listFiles returns them.
                val fileNames = session.storage.storageDir.listFiles()?.map { it.name } ?: emptyList()
                for (filename in fileNames) {
                    // Files share a session key up to the last '-': "123-0", "123-1", "456-0"
                    // give 123 → [123-0, 123-1] and 456 → [456-0].
                    val sessionKey = filename.substring(0, filename.lastIndexOf('-'))
                    // The block runs only for a new key, so each session key enters
                    // orderedSessions once.
                    filesBySession.getOrPut(sessionKey) {
                        orderedSessions.add(sessionKey)
                        mutableListOf()
                    }.add(filename)
                }

                var totalSizeLeft = totalSize
                // The last remaining session is never deleted; with sessions 123 and 456, a limit
                // of 1000 and 1500 bytes, all of 123's files go, and the loop then stops because
                // only 456 remains.
                while (orderedSessions.size > 1 && totalSizeLeft > session.storageLimitBytes) {
                    val oldestSession = orderedSessions.removeFirst()
                    session.sessionReplayLogger.warn(
                        "Storage limit reached, removing storage of $oldestSession"
                    )
                    filesBySession[oldestSession]?.forEach { filename ->
                        try {
                            val file = File(session.storage.storageDir, filename)
                            // A file already gone is logged and counted as -1, which the check
                            // below skips, so the total only shrinks by real lengths.
                            val sizeReduced = if (!file.exists()) {
                                session.storage.logger.logError(StoredDataMessage(filename, 1))
                                -1L
                            } else {
                                file.length()
                            }
                            if (sizeReduced > 0) totalSizeLeft -= sizeReduced
                            // Deletion is still requested for a missing file; a throw is logged
                            // and the next file is tried.
                            session.storage.deleteFile(filename)
                        } catch (e: Throwable) {
                            session.sessionReplayLogger.logError(
                                ErrorLogMessage(e, 0)
                            )
                        }
                    }
                }
            }
            2 -> {
                val logger = session.sessionReplayLogger
                if (ReflectionUtils.shouldLogDebugInfo) {
                    val message: String
                    // measureTime runs its block exactly once, which lets the val be assigned
                    // inside it; only building the string is timed.
                    val elapsed = measureTime {
                        message = "Reflection utils\n" +
                            "Root Owner class: ${ReflectionUtils.rootOwnerClass}\n" +
                            "getRoot Method: ${ReflectionUtils.getRootMethod}\n" +
                            "LayoutNode class: ${ReflectionUtils.layoutNodeClass}\n" +
                            "ComposeCanvas class: ${ReflectionUtils.composeCanvasClass}\n" +
                            "LayoutNode children Field: ${ReflectionUtils.layoutNodeChildrenField}\n" +
                            "LayoutNode children Method: ${ReflectionUtils.layoutNodeChildrenMethod}\n" +
                            "LayoutNode measure policy: ${ReflectionUtils.layoutNodeMeasurePolicy}\n" +
                            "NodeChain class: ${ReflectionUtils.nodeChainClass}\n" +
                            "NodeChain head field: ${ReflectionUtils.nodeChainHeadField}\n" +
                            "LayoutNode nodes field: ${ReflectionUtils.nodeChainNodesField}\n" +
                            "Node chain current field: ${ReflectionUtils.nodeChainCurrentField}\n" +
                            "Modifier.Node child field: ${ReflectionUtils.modifierNodeChildField}\n" +
                            "Modifier.Node kindSet field: ${ReflectionUtils.modifierNodeKindSet}\n" +
                            "Modifier.Node coordinator method: ${ReflectionUtils.modifierNodeCoordinatorMethod}\n" +
                            "BackwardsCompatNode class: ${ReflectionUtils.backwardsCompatNodeClass}\n" +
                            "BackwardsCompatNode.Element field: ${ReflectionUtils.androidXElementField}\n" +
                            "Owned layer draw: ${ReflectionUtils.ownedLayerDrawMethod}"
                    }
                    logger.logInfo(StoredDataMessage("$message\nReflection utils time: $elapsed", 3))
                }
            }
            else -> {
                // Unlike type 0, recording state is left unchanged.
                session.storage.nextFileName()
            }
        }
    }
}
