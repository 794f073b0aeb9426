/* Stand-in for minified library classes (not served under these names). */
package f2

/** A component with no state. */
class d_2 : x1.q_2
