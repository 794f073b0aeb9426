/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package S4

/** The component container. */
class n
