package emmo.smiletodo.app.model

/**
 * Event MSG for resetting time
 */
class ResetTimeEvent
