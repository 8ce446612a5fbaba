package com.pritador.instalib.database.converters

import java.util.Date

class DateConverter {
    /**
     * Dates are stored as epoch milliseconds; null stays null both ways.
     */
    fun toTimestamp(date: Date?): Long? = date?.time

    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
}
