/* Stand-in for minified library classes (not served under these names). */
package p1

/** A holder of one value. */
class e0_2(@JvmField val b: Any?)

/** Holds a group, handed out by [t]. */
class F_2(@JvmField val U: U1.a_2) {
    fun t(): U1.a_2 = U
}
