/* Stand-in for minified library classes (not served under these names). */
package d5

/** A consumer of one value. */
interface d_2 {
    fun accept(value: Any?)
}
