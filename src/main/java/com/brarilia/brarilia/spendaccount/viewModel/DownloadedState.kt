/*
 * A load state carrying a downloaded file's bytes, compared, hashed and printed by array content.
 */
package com.brarilia.brarilia.spendaccount.viewModel

data class DownloadedState(val fileByteArray: ByteArray) : SpendAccountLoadState() {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other type fails here, so the cast below cannot throw.
        if (javaClass != other?.javaClass) return false
        other as DownloadedState
        return fileByteArray.contentEquals(other.fileByteArray)
    }

    override fun hashCode(): Int = fileByteArray.contentHashCode()

    override fun toString(): String = "Downloaded(fileByteArray=${fileByteArray.contentToString()})"
}
