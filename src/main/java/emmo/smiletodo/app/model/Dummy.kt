/*
 * Declares an empty class that has no fields or behavior.
 */
package emmo.smiletodo.app.model

class Dummy
