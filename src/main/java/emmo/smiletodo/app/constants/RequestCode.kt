/*
 * Request codes for commonly used, photo capture and photo selection requests.
 */
package emmo.smiletodo.app.constants

object RequestCode {
    var COMMONLY_USED = 1
    var CAPTURE_PHOTO = 2
    var SELECT_PHOTO = 3
}
