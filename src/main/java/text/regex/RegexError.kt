/*
 * Declares an open subclass of RegexErrorBase with no members of its own.
 */
package text.regex

open class RegexError : RegexErrorBase() {

}
