package emmo.smiletodo.app.view.happybubble;

/**
 * How a BubbleDialog picks its side of the clicked view by itself.
 */
public enum Auto {
    /**
     * Below the clicked view when the bubble fits there, else above it.
     */
    UP_AND_DOWN
}
