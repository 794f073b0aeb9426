/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package x1

/** A component. */
interface q_2

/** A source of components. */
interface t_2 {
    fun d(): Array<q_2>
}
