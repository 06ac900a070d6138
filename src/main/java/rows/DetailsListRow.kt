package rows

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

/** A content row of the detail screen: seasons, series, extras, actors or reviews. */
class DetailsListRow(id: Long, header: HeaderItem?, adapter: ObjectAdapter) : ListRow(id, header, adapter)
