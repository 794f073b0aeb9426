/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package n3

/** A function over one value. */
interface e_2 {
    fun apply(value: Any?): Any?
}
