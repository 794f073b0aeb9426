/* Stand-in for minified library classes (not served under these names). */
package S0

/** A holder of one value. */
class T_2(@JvmField val c: Any?)
