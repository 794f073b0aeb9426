/* Stand-in for minified library classes (not served under these names). */
package w5

/** An event carrying its payload text. */
class e_2(@JvmField val payload: String)
