/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package U1

/** A group of items with one more field. */
class a_2(@JvmField val b: List<Any?>, @JvmField val c: Any?)
