package com.netflix.nfgsdk.internal.a.d

import android.content.Context
import androidx.room.RoomDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Keys a Room database with the key that [DatabaseKeyHandler] keeps in the secure store under [keyName].
 */
class EncryptionKeyProvider(context: Context, keyName: String) {
    private val keyHandler = DatabaseKeyHandler(context, keyName)

    /**
     * Whether a usable key is stored. Without one, a database written with an earlier key can't be opened.
     */
    fun hasKey(): Boolean = keyHandler.hasValidStoredKey()

    /**
     * Opens the database through the cipher's helper factory with the stored key, or a new one when none is stored.
     */
    fun <T : RoomDatabase> applyEncryption(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> {
        val key = keyHandler.getDatabaseKey()
        return builder.openHelperFactory(SupportOpenHelperFactory(String(key).toByteArray(Charsets.UTF_8)))
    }
}
