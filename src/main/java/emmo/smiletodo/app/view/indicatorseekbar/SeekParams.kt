package emmo.smiletodo.app.view.indicatorseekbar

/**
 * What an IndicatorSeekBar reports while it is dragged: its progress.
 */
class SeekParams(val progress: Int)
