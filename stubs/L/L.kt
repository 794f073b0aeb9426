/* Stand-in for minified library classes (not served under these names). */
package L

import android.view.View

/** Window insets. */
class p0

/** Callback that applies insets to a view. */
interface p_2 {
    fun b(view: View, insets: p0): p0
}
