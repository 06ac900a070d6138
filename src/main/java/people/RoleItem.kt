package people

/**
 * One role button of the person page: the role key from the server and the number of the person's
 * films in that role.
 */
data class RoleItem(val pair: Pair<String, Int>) {
    // The Java focus and click listeners read the same pair as the field role.
    @JvmField
    val role = pair
}
