/*
 * Holds a success flag, a nullable message and a list of T that starts empty rather than null.
 */
package com.fensazo.dubtts.bean

/**
 * Reply of pub.resource.get_groups: the groups of one resource kind in data.
 */
class ListGroupBean<T> {
    var issucc: Boolean = false
    var msg: String? = null
    var data: List<T> = ArrayList()
}
