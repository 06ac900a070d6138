/*
 * Subclasses ListRow only to mark rows that CollectionRowPresenter insets by edge padding plus
 * card spacing; both constructors pass straight to ListRow.
 */
package app.collection

import androidx.leanback.widget.ObjectAdapter as c0_2
import androidx.leanback.widget.HeaderItem as r_2
import androidx.leanback.widget.ListRow as z_2

class CollectionsRow : z_2 {
    constructor(
        header: r_2?,
        adapter: c0_2
    ) : super(header, adapter)

    constructor(
        id: Long,
        header: r_2?,
        adapter: c0_2
    ) : super(id, header, adapter)
}
