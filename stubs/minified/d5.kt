/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package d5

/** A consumer of one value. */
interface d_2 {
    fun accept(value: Any?)
}
