/*
 * Wraps one VerifyDataModel under data, created eagerly so it starts non-null.
 */
package com.pritador.instalib.models

class VerifyRequestModel {
    var data:VerifyDataModel= VerifyDataModel()
}
