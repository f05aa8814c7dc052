package emmo.smiletodo.app.model

/**
 * Event MSG for Change Week Start
 */
class WeekStartEvent
