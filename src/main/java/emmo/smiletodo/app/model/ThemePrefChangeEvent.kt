/*
 * Declares an empty class with no fields or methods.
 */
package emmo.smiletodo.app.model

class ThemePrefChangeEvent
