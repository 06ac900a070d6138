package app.collection

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

/**
 * Represents a row of cards in the UI. The row is created without a header.
 */
class CollectionRow(
	id: Long,
	header: HeaderItem?,
	objectAdapter: ObjectAdapter,
): ListRow(id, null, objectAdapter)
