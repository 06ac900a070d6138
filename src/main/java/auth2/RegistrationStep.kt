package auth2

/**
 * Steps of the registration: NEW_ACCOUNT takes the login and password, CODE the code that was
 * sent to the login. LoginViewModel starts at NEW_ACCOUNT.
 */
enum class RegistrationStep {
    NEW_ACCOUNT,
    CODE
}
