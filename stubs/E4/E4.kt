/* Stand-in for minified library classes (not served under these names). */
package E4

/** A function over one value. */
interface d_2 {
    fun apply(value: Any?): Any?
}
