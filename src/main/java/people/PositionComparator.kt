/*
 * Orders role items by ascending count, the second value of each pair.
 */
package people

class PositionComparator<T> : Comparator<RoleItem> {
  override fun compare(left: RoleItem?, right: RoleItem?): Int {

    return compareValues(left!!.pair.second, right!!.pair.second)

  }
}
