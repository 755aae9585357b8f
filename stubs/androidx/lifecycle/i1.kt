// R8 name: the class into which R8 merged lifecycle's Kotlin facades (viewModelScope,
// lifecycleScope, createSavedStateHandle, repeatOnLifecycle); each member hands on to it.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

object i1 {
    /** viewModel.viewModelScope. */
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** owner.lifecycleScope. */
    @JvmStatic
    fun g(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** extras.createSavedStateHandle(). */
    @JvmStatic
    fun c(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()

    /** lifecycle.repeatOnLifecycle(state, block). */
    @JvmStatic
    suspend fun k(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(state, block)
}
