/*
 * Chooses memory, local or remote storage; only the remote case carries an access value.
 */
package com.brarilia.brarilia.domain.base

sealed class StorageSource {

    object MemoryStorage : StorageSource()
    class RemoteStorage(val access: String) : StorageSource()
    object LocalStorage : StorageSource()

}
