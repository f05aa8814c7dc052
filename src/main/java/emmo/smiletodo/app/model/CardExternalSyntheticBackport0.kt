/*
 * Empty class with no fields or methods, holding no state.
 */
package emmo.smiletodo.app.model

class CardExternalSyntheticBackport0 {
}
