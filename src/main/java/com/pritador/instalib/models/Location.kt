/*
 * Mutable place record whose fields, including coordinates and identifiers, may each be null.
 */
package com.pritador.instalib.models

data class Location (
    var address:String?,
    var city:String?,
    var external_source:String?,
    var facebook_places_id:Long?,
    var lat:Double?,
    var lng:Double?,
    var name:String?,
    var pk:Long?,
    var short_name:String?
)
