package app.download

/**
 * What the access check found; callers switch on the ordinal: 1 frozen tariff, 2 no paid tariff
 * (the limitation screen), 3 a limitation the backend describes itself (ProblemInfo.details).
 */
enum class ProblemType {
    NONE,
    FROZEN,
    NOT_PAID,
    EXTRA_ERROR
}
