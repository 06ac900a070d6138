package app.download

/** A result for the UI: its [status], the [data] on success and the [message] of an error. */
data class Resource<T>(val status: Status, val data: T?, val message: String?)
