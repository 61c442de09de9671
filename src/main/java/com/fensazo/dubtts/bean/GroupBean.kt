/*
 * Serializable name, value and upval string triple, all defaulting to empty.
 */
package com.fensazo.dubtts.bean

import java.io.Serializable

class GroupBean :Serializable{
    //Value键Value值Upval级联Value值
    var name:String=""
    var value:String=""
    var upval:String=""
}
