/*
 * Fixed set of six complaint categories, declared as plain enum constants.
 */
package innova.films.android.tv.network.backmodels.request

enum class ComplaintType {
    Spam,
    Spoiler,
    Insult,
    Misleading,
    Fraud,
    Bulling
}
