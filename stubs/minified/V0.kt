/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package V0

import android.view.View

/** A test on a view. */
interface f_2 {
    fun a(view: View): Boolean
}
