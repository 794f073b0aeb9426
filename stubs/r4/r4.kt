/* Stand-in for minified library classes (not served under these names). */
package r4

/** Text conversion; this stand-in answers the text it is given. */
object O3_2 {
    @JvmStatic fun a(text: String): String = text
}
