/* Stand-in for minified library classes (not served under these names). */
package x1

/** A component. */
interface q_2

/** A source of components. */
interface t_2 {
    fun d(): Array<q_2>
}
