/* Stand-in for Firebase's installations registrar, under the minified name the bridge calls (not served
 * so): its factory answers a value naming itself and holding the container it was given. */
package com.google.firebase.installations

import S4.n

/** The installations registrar's factory. */
object FirebaseInstallationsRegistrar {
    @JvmStatic fun a(container: n): Any? = "FirebaseInstallationsRegistrar.a" to container
}
