package com.pritador.instalib.models.queryhashmodels

/**
 * A parent comment with its threaded replies, the shape of NodeXXX.
 */
typealias NodeThree = NodeXXX
