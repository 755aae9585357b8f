// R8 name: the holder of one side's latest value that R8 merged into this name, for the
// find-fuel places pair (MergedLiveDataFactory, CombinedLiveDataObserver): a_3 = a value came,
// b = that value.
@file:Suppress("ClassName", "PropertyName")

package androidx.appcompat.app

class v0 {
    @JvmField var a_3: Boolean = false
    @JvmField var b: Any? = null
}
