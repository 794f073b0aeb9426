/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package f1

/** Wraps a group. */
class r_2(@JvmField val U: U1.a_2) {
    /** The items of the group. */
    fun b(): List<Any?> = U.b
}
