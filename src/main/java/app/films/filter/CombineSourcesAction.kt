/*
 * Reads both sources' current values and, only when the caller-owned ready flags are both true,
 * writes the combiner's result to the output. Until then, calls change nothing.
 */
package app.films.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class CombineSourcesAction<T, R, U>(
    private val collectionsSource: LiveData<T>,
    private val genresSource: LiveData<R>,
    private val collectionsReady: Ref.BooleanRef,
    private val genresReady: Ref.BooleanRef,
    private val output: MediatorLiveData<U>,
    private val combiner: (T?, R?) -> U
): () -> Unit {
    override fun invoke() {
        val first = collectionsSource.value
        val second = genresSource.value
        if (collectionsReady.element && genresReady.element) {
            output.value = combiner.invoke(first, second)
        }
    }
}
