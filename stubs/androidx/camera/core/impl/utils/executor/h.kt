// Stand-in for the R8 name `androidx.camera.core.impl.utils.executor.h` (androidx.camera is not on
// the class path; this name is a Room helper that R8 merged there): k makes the observable query
// flow of a Room DAO, re-run whenever one of the tables changes.
package androidx.camera.core.impl.utils.executor

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

object h {
    @JvmStatic
    fun <R> k(db: RoomDatabase, tableNames: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        createFlow(db, false, tableNames, block)
}
