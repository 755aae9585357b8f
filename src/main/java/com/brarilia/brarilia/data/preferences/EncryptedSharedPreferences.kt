package com.brarilia.brarilia.data.preferences

import android.content.Context
import androidx.compose.foundation.lazy.staggeredgrid.k
import androidx.security.crypto.MasterKey
import androidx.security.crypto.b
import com.bumptech.glide.load.engine.m
import com.google.crypto.tink.aead.f
import com.google.crypto.tink.aead.h
import com.google.crypto.tink.d
import com.google.crypto.tink.daead.c
import com.google.crypto.tink.p
import com.google.crypto.tink.proto.f0
import com.brarilia.brarilia.domain.logger.RollbarLogger
import java.security.KeyStore

private const val KEYSTORE_PROVIDER = "AndroidKeyStore"

/**
 * Each getSharedPreferencesInstance call builds a new encrypted instance over fileName. Nothing is
 * cached here.
 */
class EncryptedSharedPreferences(
    private val context: Context,
    private val fileName: String,
    private val rollbarLogger: RollbarLogger
) : SharedPreferences() {

    companion object {
        const val USER_SESSION = "user_session"
    }

    /**
     * This is a var because the recovery path replaces it after deleting stored keys.
     */
    private var masterKeyAlias: MasterKey

    init {
        val masterKeyBuilder = k(context)
        masterKeyBuilder.z()
        masterKeyAlias = masterKeyBuilder.e()
    }

    private fun createSharedPreferences(): android.content.SharedPreferences {
        val context = this.context
        val fileName = this.fileName
        val keyAlias: String = masterKeyAlias.a_3
        // Reading the field forces the class to be initialized
        com.google.crypto.tink.daead.a.a_3
        p.h(c.b)
        if (!com.google.crypto.tink.config.internal.a.a()) {
            p.f(h(f0::class.java, arrayOf(f(d::class.java, 9)), 8), true)
        }
        com.google.crypto.tink.aead.a.a()
        val applicationContext: Context? = context.applicationContext

        // Keyset used to encrypt preference keys
        val keyKeysetBuilder = m()
        keyKeysetBuilder.f = com.google.crypto.tink.c.a("AES256_SIV")
        // The context must be non-null before either keyset builder receives it.
        if (applicationContext == null) {
            throw IllegalArgumentException("need an Android context")
        }
        keyKeysetBuilder.a_3 = applicationContext
        keyKeysetBuilder.b_3 = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
        keyKeysetBuilder.c_2 = fileName
        // Both keysets point at the same keystore alias.
        val keyMasterKeyUri = "android-keystore://$keyAlias"
        if (!keyMasterKeyUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        keyKeysetBuilder.d = keyMasterKeyUri
        val keyKeysetManager = keyKeysetBuilder.a()
        // The keyset is read while holding the manager's lock.
        val keyKeysetHandle = synchronized(keyKeysetManager) { keyKeysetManager.a.b() }

        // Keyset used to encrypt preference values
        val valueKeysetBuilder = m()
        valueKeysetBuilder.f = com.google.crypto.tink.c.a("AES256_GCM")
        valueKeysetBuilder.a_3 = applicationContext
        valueKeysetBuilder.b_3 = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
        valueKeysetBuilder.c_2 = fileName
        val valueMasterKeyUri = "android-keystore://$keyAlias"
        if (!valueMasterKeyUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        valueKeysetBuilder.d = valueMasterKeyUri
        val valueKeysetManager = valueKeysetBuilder.a()
        val valueKeysetHandle = synchronized(valueKeysetManager) { valueKeysetManager.a.b() }

        val deterministicAead = keyKeysetHandle.t(d::class.java) as d
        val aead = valueKeysetHandle.t(com.google.crypto.tink.a::class.java) as com.google.crypto.tink.a
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences = applicationContext.getSharedPreferences(fileName, 0)
        return b(fileName, sharedPreferences, aead, deterministicAead)
    }

    private fun deleteSharedPreferences() {
        try {
            // Only file names containing "user_session" also remove the default master key from
            // the Android keystore. Other files lose only the preferences file.
            if (fileName.contains("user_session")) {
                val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
                keyStore.load(null)
                keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            }

            context.deleteSharedPreferences(fileName)
        } catch (exception: Exception) {
            rollbarLogger.error(exception)
            exception.printStackTrace()
        }
    }

    /**
     * Synchronized so that two callers never delete and rebuild the file at the same time.
     */
    @Synchronized
    override fun getSharedPreferencesInstance(): android.content.SharedPreferences {
        var sharedPreferences: android.content.SharedPreferences
        try {
            sharedPreferences = createSharedPreferences()
        } catch (exception: Exception) {
            // When creation fails, the stored file is deleted, so its saved values are lost. A new
            // master key is built and creation is retried once. A second failure reaches the
            // caller.
            rollbarLogger.error(exception, "Handled exception: delete and recreate encrypted preferences")
            deleteSharedPreferences()
            val masterKeyBuilder = k(context)
            masterKeyBuilder.z()
            masterKeyAlias = masterKeyBuilder.e()
            sharedPreferences = createSharedPreferences()
        }
        return sharedPreferences
    }
}
