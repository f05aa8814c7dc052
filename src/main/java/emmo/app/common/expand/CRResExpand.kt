/*
 * Int resource-id extensions that resolve strings, string arrays, colours and dimensions through
 * ELApplication.instance, so callers need no Context of their own.
 */
package emmo.app.common.expand

import androidx.core.content.ContextCompat

import emmo.app.common.ELApplication

fun Int.loadStringRes() : String {
   return ELApplication.instance.getString(this)
}

fun Int.loadArrayRes() : Array<String> {
   return ELApplication.instance.resources.getStringArray(this)
}

fun Int.loadColorRes() : Int {
   return ContextCompat.getColor(ELApplication.instance, this)
}

fun Int.loadDimenRes() : Float {
   return ELApplication.instance.resources.getDimension(this)
}
