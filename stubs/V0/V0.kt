/* Stand-in for minified library classes (not served under these names). */
package V0

import android.view.View

/** A test on a view. */
interface f_2 {
    fun a(view: View): Boolean
}
