/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package f7

import S4.n

/** A component factory reading the container. */
interface c_2 {
    fun p(container: n): Any?
}
