package app.download

/** What a [Resource] reports. ENTRY_ERROR: the login is not a phone or e-mail; TEXT_ERROR: neither login nor password given. */
enum class Status {
    SUCCESS,
    ERROR,
    CODE_INVALID,
    ENTRY_ERROR,
    TEXT_ERROR,
    PASSWORD_ERROR,
    LOADING
}
