/*
 * Default hex colour palette plus a shared, mutable colour list.
 */
package emmo.smiletodo.app.constants

object ColorBar {
    val defaultColors: List<String>
        get() = mutableListOf("#F36257", "#F78778", "#F7A078", "#FAD85B", "#FAE75B", "#A3DF7E", "#48C975", "#87B38F", "#8FE0CA", "#B9E6F0", "#4AA5D2", "#CAABD7", "#D89CB7", "#A26157", "#F36257")
    var mColorHexList = mutableListOf<String>()
}
