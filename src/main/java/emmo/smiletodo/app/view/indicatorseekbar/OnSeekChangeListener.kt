package emmo.smiletodo.app.view.indicatorseekbar

interface OnSeekChangeListener {

    /**
     * Called each time the user moves the bar to another value.
     */
    fun onSeeking(seekParams: SeekParams?)

    fun onStartTrackingTouch(seekBar: IndicatorSeekBar?)

    fun onStopTrackingTouch(seekBar: IndicatorSeekBar?)
}
