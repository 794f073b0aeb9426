/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package F4

/** List mapping. */
object r_2 {
    /** The [items] mapped through [function]. */
    @JvmStatic fun u(items: List<Any?>, function: E4.d_2): List<Any?> = items.map { function.apply(it) }
}

/** List copies. */
object J_2 {
    @JvmStatic fun t(items: Collection<Any?>): List<Any?> = ArrayList(items)
    @JvmStatic fun x(items: Array<Any?>): List<Any?> = items.toList()
}
