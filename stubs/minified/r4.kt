/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package r4

/** Text conversion; this stand-in answers the text it is given. */
object O3_2 {
    @JvmStatic fun a(text: String): String = text
}
