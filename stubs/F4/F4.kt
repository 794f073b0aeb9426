/* Stand-in for minified library classes (not served under these names). */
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
