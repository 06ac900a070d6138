/*
 * Exposes a SubscribableStream as both a ReactiveSource and a StreamSource by passing each
 * subscriber straight to it.
 */
package app.rx2

import app.flow.SubscribableStream
import app.rx.ReactiveSource
import app.streams.StreamSource
import app.streams.StreamSubscriber

class FlowableAdapter<T>(
	@JvmField val source: SubscribableStream<T>
): ReactiveSource<T>, StreamSource<T> {
	override fun subscribe(subscriber: StreamSubscriber<in T>) = source.subscribe(subscriber)
}
