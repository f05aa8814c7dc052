/*
 * Plain holder pairing a word with an image URL, both empty by default.
 */
package emmo.smiletodo.app.model

data class CardImg(
    var word: String = "",
    var imgurl: String = ""
)
