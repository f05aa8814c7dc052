/*
 * Holds an API and a load-hint flag together with a mutable map of request parameters. Callers
 * fill the map with addParam or addParams, or replace it outright with setParams. getParams copies
 * every value into a new map of strings, and getRequestUrl picks the API's URL by its HTTP method.
 */
package emmo.smiletodo.app.model

import emmo.smiletodo.app.constants.API
import emmo.smiletodo.app.constants.HttpMethod

/**
 * 模型。
 * 具有请求参数。
 */
class MParam(var api: API, var loadHint: Boolean) {
    private var params: HashMap<String, Any> = hashMapOf()

    fun getParamsMap(): HashMap<String, Any> {
        return params
    }

    fun setParams(params: HashMap<String, Any>) {
        this.params = params
    }

    /**
     * 添加参数
     */
    fun addParam(key: String, value: Any) {
        params[key] = value
    }

    /**
     * 添加多个参数
     */
    fun addParams(params: Map<String, Any>) {
        this.params.putAll(params)
    }


    /**
     * Uses toString, so 3 becomes "3"; later addParam calls leave a map already returned
     * unchanged.
     */
    fun getParams(): Map<String, String> {
        val map = LinkedHashMap<String, String>()

        params.entries.forEach {
            val key = it.key
            val value = it.value.toString()
            map[key] = value
        }
        return map
    }

    fun getRequestUrl(): String {
        // GET, POST and POST_JSON use getTxUrl, and any other method uses getStUrl.
        val url: String = when (api.httpMethod) {
            HttpMethod.GET,
            HttpMethod.POST,
            HttpMethod.POST_JSON -> api.getTxUrl()
            else -> api.getStUrl()
        }
        return url
    }
}
