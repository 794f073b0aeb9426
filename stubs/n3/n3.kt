/* Stand-in for minified library classes (not served under these names). */
package n3

/** A function over one value. */
interface e_2 {
    fun apply(value: Any?): Any?
}
