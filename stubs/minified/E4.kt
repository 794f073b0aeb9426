/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package E4

/** A function over one value. */
interface d_2 {
    fun apply(value: Any?): Any?
}
