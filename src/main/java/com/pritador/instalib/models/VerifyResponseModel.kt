/*
 * Exposes one VerifyResultModel through a read-only result field, created with defaults.
 */
package com.pritador.instalib.models

class VerifyResponseModel {
    val result:VerifyResultModel= VerifyResultModel()
}
