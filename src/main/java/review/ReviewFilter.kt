/*
 * Review filter choices, each carrying the label shown on its button.
 */
package review

enum class ReviewFilter(val label: String) {
    POSITIVE("Положительные"),
    NEGATIVE("Отрицательные"),
    DEFAULT("---")
}
