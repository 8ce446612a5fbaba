/*
 * Wraps a caption's text in a data class; the text may be null.
 */
package com.pritador.instalib.models.queryhashmodels

data class CaptionNode(
    var text: String?
)
