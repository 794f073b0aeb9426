/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package S0

/** A holder of one value. */
class T_2(@JvmField val c: Any?)
