/*
 * Names the two steps of a password reset: the code, then the new password.
 */
package app.auth2

enum class ResetStep {
    CODE,
    NEW_PASS
}
