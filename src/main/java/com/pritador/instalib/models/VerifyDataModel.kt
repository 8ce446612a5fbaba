/*
 * Mutable package name and license key, both starting as empty strings.
 */
package com.pritador.instalib.models

class VerifyDataModel {
    var package_name:String=""
    var license_key:String=""
}
