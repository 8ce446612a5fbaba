package com.pritador.instalib.models.queryhashmodels

data class DataXXX(
    var user: UserX?
)
