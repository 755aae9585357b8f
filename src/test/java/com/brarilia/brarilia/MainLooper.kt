package com.brarilia.brarilia

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs [block] off the main thread while the main looper runs, as the app's own work runs: every API call asks Play
 * services for the App Set id, whose answer comes through the main looper, so a test that blocks the main thread on
 * such work waits forever. Off the main thread it runs [block] in place.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> whileLooping(block: suspend CoroutineScope.() -> T): T {
    if (Looper.myLooper() != Looper.getMainLooper()) return runBlocking { block() }
    val work = GlobalScope.async(Dispatchers.IO) { block() }
    val deadline = System.currentTimeMillis() + 120_000
    while (!work.isCompleted) {
        check(System.currentTimeMillis() < deadline) { "the work didn't end in two minutes" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return runBlocking { work.await() }
}
