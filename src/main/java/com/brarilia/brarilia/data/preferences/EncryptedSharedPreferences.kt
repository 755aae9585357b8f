/*
 * Supplies the base SharedPreferences class with an Android encrypted preferences file whose
 * keysets are wrapped by a keystore master key. Construction builds an AES256_GCM master key. Each
 * getSharedPreferencesInstance call opens the encrypted file anew. If opening throws, the error is
 * logged and the file is deleted; for files whose name contains user_session, the default master
 * key entry is deleted too. A new master key is then built and opening is tried once more, and a
 * second failure propagates to the caller.
 */
package com.brarilia.brarilia.data.preferences

import android.content.Context
import androidx.security.crypto.MasterKey
import com.brarilia.brarilia.domain.logger.RollbarLogger
import java.security.KeyStore

private const val KEYSTORE_PROVIDER = "AndroidKeyStore"

class EncryptedSharedPreferences(
    private val context: Context,
    private val fileName: String,
    private val rollbarLogger: RollbarLogger
) : SharedPreferences() {

    companion object {
        /**
         * deleteSharedPreferences matches this same string literally when deciding whether to drop
         * the keystore entry.
         */
        const val USER_SESSION = "user_session"
    }

    /**
     * A var because the recovery path in getSharedPreferencesInstance replaces it after deleting
     * the stored file.
     */
    private var masterKeyAlias: MasterKey

    init {
        val masterKeyBuilder = MasterKey.Builder(context)
        masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        masterKeyAlias = masterKeyBuilder.build()
    }

    private fun createSharedPreferences(): android.content.SharedPreferences =
        // Preference keys are encrypted with AES256_SIV and values with AES256_GCM, both keysets
        // wrapped by the master key in the Android keystore.
        androidx.security.crypto.EncryptedSharedPreferences.create(
            context,
            fileName,
            masterKeyAlias,
            androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    private fun deleteSharedPreferences() {
        try {
            // Only user_session files remove the master key entry; for other files only the
            // preferences file is deleted and the key is kept.
            if (fileName.contains("user_session")) {
                val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
                // AndroidKeyStore must be loaded, with a null parameter, before entries can be
                // deleted.
                keyStore.load(null)
                // Removes the default-alias key that MasterKey.Builder(context) uses, so the
                // rebuild afterwards gets a fresh key.
                keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            }

            context.deleteSharedPreferences(fileName)
        } catch (exception: Exception) {
            // Errors here are logged and swallowed, so getSharedPreferencesInstance still goes on
            // to rebuild the key and retry creation.
            rollbarLogger.error(exception)
            exception.printStackTrace()
        }
    }

    /**
     * Synchronized so concurrent callers cannot interleave delete, key rebuild and recreate; note
     * that each call returns a newly created instance.
     */
    @Synchronized
    override fun getSharedPreferencesInstance(): android.content.SharedPreferences {
        var sharedPreferences: android.content.SharedPreferences
        try {
            sharedPreferences = createSharedPreferences()
        } catch (exception: Exception) {
            rollbarLogger.error(exception, "Handled exception: delete and recreate encrypted preferences")
            deleteSharedPreferences()
            // Rebuilt after deletion because the previous key object may refer to the keystore
            // entry that was just removed.
            val masterKeyBuilder = MasterKey.Builder(context)
            masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            masterKeyAlias = masterKeyBuilder.build()
            // Outside any try, so a failure on this single retry propagates to the caller.
            sharedPreferences = createSharedPreferences()
        }
        return sharedPreferences
    }
}
