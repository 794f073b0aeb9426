/* Stand-in for minified library classes (not served under these names). */
package q1

/** A holder of an array. */
class i_2(@JvmField val m: Array<Any?>)
