/*
 * Pairs the free flag with the limitation that SubscriptionManager's check produced.
 */
package app.download

data class FullSubscriptionInfo(val isFree: Boolean, val limitation: ProblemInfo)
