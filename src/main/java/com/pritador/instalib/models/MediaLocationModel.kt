/*
 * Location summary whose address_json holds address data as a String.
 */
package com.pritador.instalib.models

data class MediaLocationModel (
    var id:Long?,
    var name:String?,
    var slug:String?,
    var has_public_page:Boolean?,
    var address_json:String?
)
