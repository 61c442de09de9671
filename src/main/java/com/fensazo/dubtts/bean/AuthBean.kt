/*
 * Holds a reply with a nullable code and a nested data object carrying a nullable openStatus
 * string.
 */
package com.fensazo.dubtts.bean

/**
 * Reply of the VIP switch (getPs.do): code "0" on success, data.openStatus "1" when the gate is on.
 */
data class AuthBean(val code: String?, val data: Data?) {
    data class Data(val openStatus: String?)
}
