/*
 * Merges the current values of six LiveData sources into one MediatorLiveData value through a
 * six-argument combiner. The ready flags are shared Ref.BooleanRef objects, so changes made to
 * them elsewhere are seen on the next invoke. Because setValue is used, invoke must run on the
 * main thread.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData as p
import kotlin.jvm.internal.Ref

internal class CombinedStreamsAction(
	val firstSource: LiveData<Any>,
	val secondSource: LiveData<Any>,
	val thirdSource: LiveData<Any>,
	val fourthSource: LiveData<Any>,
	val fifthSource: LiveData<Any>,
	val sixthSource: LiveData<Any>,
	val ready1: Ref.BooleanRef,
	val ready2: Ref.BooleanRef,
	val ready3: Ref.BooleanRef,
	val ready4: Ref.BooleanRef,
	val ready5: Ref.BooleanRef,
	val ready6: Ref.BooleanRef,
	val result: p<Any>,
	val combiner: (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
) : () -> Unit {
	override fun invoke() {
		// All six values are read before the readiness check. A source that holds no value yet
		// passes null to the combiner.
		val f = firstSource.value
		val s = secondSource.value
		val th = thirdSource.value
		val fou = fourthSource.value
		val fi = fifthSource.value
		val six = sixthSource.value

		// The combined value is published only once every source has been marked ready
		if (ready1.element && ready2.element && ready3.element && ready4.element && ready5.element && ready6.element) result.setValue(
			combiner.invoke(
				f,
				s,
				th,
				fou,
				fi,
				six,
			)
		)
	}
}
