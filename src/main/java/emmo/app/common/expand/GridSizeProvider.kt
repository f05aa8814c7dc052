/*
 * Supplies divider thickness for grid spacing in a RecyclerView; gridSpaceDivider installs it as
 * the size provider.
 */
package emmo.app.common.expand

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue

import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid
import com.fondesa.recyclerviewdivider.Orientation
import com.fondesa.recyclerviewdivider.size.SizeProvider

class GridSizeProvider(private val spaceX: Int, private val spaceY: Int) : SizeProvider {
    /**
     * Returns the size in pixels of a [divider] for the [dividerDrawable] in a grid.
     */
    override fun getDividerSize(grid: Grid, divider: Divider, dividerDrawable: Drawable): Int {
        // Horizontal dividers separate rows, so they take the vertical gap spaceY, and vertical
        // dividers take spaceX. Both values are dp converted to px and truncated, so 5 dp at
        // density 1.5 gives 7 px.
        return if (divider.orientation == Orientation.HORIZONTAL) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                spaceY.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()
        } else {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                spaceX.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()
        }
    }

}
