/* Stand-in for minified library classes (not served under these names). */
package f7

import S4.n

/** A component factory reading the container. */
interface c_2 {
    fun p(container: n): Any?
}
