/* Stand-in for minified library classes (not served under these names). */
package S4

/** The component container. */
class n
