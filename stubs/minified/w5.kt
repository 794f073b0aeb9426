/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package w5

/** An event carrying its payload text. */
class e_2(@JvmField val payload: String)
