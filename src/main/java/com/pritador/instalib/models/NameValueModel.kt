/*
 * Mutable name/value string pair; both fields start empty and are never null.
 */
package com.pritador.instalib.models

class NameValueModel {
    var name:String = ""
    var value:String = ""
}
