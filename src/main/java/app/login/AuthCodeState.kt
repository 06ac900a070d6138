/*
 * Two screen states of the code fragment: code entry, then success.
 */
package app.login

enum class AuthCodeState {
    CODE, SUCCESS
}
