/* Stand-in for minified library classes (not served under these names). */
package U1

/** A group of items with one more field. */
class a_2(@JvmField val b: List<Any?>, @JvmField val c: Any?)
