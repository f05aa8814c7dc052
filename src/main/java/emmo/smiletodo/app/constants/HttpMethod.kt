/*
 * Request kinds that API endpoints declare, in plain and ST_ variants.
 */
package emmo.smiletodo.app.constants

enum class HttpMethod{
    GET,
    POST,
    POST_JSON,
    ST_GET,
    ST_POST,
    ST_POST_JSON
}
