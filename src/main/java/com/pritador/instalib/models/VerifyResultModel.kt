/*
 * Holds a status code writable only inside this class and a read-only message.
 */
package com.pritador.instalib.models

class VerifyResultModel {
    var status:Int= 0
        private set
    val message:String= ""
}
