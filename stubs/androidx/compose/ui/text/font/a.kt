// Stands in for Amplitude Experiment's local storage, which R8 merged under the name
// androidx.compose.ui.text.font.a (com.amplitude:experiment-android-client is not served): the
// client's variants kept in the app's shared preferences, one file per store id.
@file:Suppress("ClassName")

package androidx.compose.ui.text.font

import android.content.Context

class a(context: Context, id: Int) {
    private val preferences = context.getSharedPreferences("amplitude-experiment-$id", Context.MODE_PRIVATE)

    fun get(key: String): String? = preferences.getString(key, null)

    fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
