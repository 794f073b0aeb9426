/* Stand-in for minified library classes (not served under these names). */
package f1

/** Wraps a group. */
class r_2(@JvmField val U: U1.a_2) {
    /** The items of the group. */
    fun b(): List<Any?> = U.b
}
