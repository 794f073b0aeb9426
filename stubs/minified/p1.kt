/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package p1

/** A holder of one value. */
class e0_2(@JvmField val b: Any?)

/** Holds a group, handed out by [t]. */
class F_2(@JvmField val U: U1.a_2) {
    fun t(): U1.a_2 = U
}
