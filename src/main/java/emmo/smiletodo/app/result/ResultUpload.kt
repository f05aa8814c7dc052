/*
 * Result subtype whose nullable data carries the uploaded avatar URL string.
 */
package emmo.smiletodo.app.result

class ResultUpload : Result() {
    var data : Data? = null

    class Data {
        var avatarUrl = ""
    }
}
