/* Stand-in for Firebase's component registrars, under the minified names the bridge calls (not served
 * so): each factory answers a value naming itself and holding the container it was given. */
package com.google.firebase.datatransport

import S4.n

/** The transport registrar's three factories. */
object TransportRegistrar {
    @JvmStatic fun a(container: n): Any? = "TransportRegistrar.a" to container
    @JvmStatic fun b(container: n): Any? = "TransportRegistrar.b" to container
    @JvmStatic fun c(container: n): Any? = "TransportRegistrar.c" to container
}
