/* Stand-in for a minified library class the bridge calls (not served under this name): called members only. */
package L

import android.view.View

/** Window insets. */
class p0

/** Callback that applies insets to a view. */
interface p_2 {
    fun b(view: View, insets: p0): p0
}
