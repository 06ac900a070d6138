package rows

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

/** The detail screen's row of film action buttons (play, rent/buy, bonuses, seasons, favourite). */
class ActionsListRow(id: Long, header: HeaderItem?, adapter: ObjectAdapter) : ListRow(id, header, adapter)
