/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package q1

/** A holder of an array. */
class i_2(@JvmField val m: Array<Any?>)
