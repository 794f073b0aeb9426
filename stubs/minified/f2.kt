/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package f2

/** A component with no state. */
class d_2 : x1.q_2
