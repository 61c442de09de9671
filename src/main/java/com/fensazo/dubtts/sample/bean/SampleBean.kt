/*
 * Mutable holder whose six properties are copied straight from constructor arguments; only c_play
 * is Boolean.
 */
package com.fensazo.dubtts.sample.bean

class SampleBean constructor(name :String, anchor : String,c_play : Boolean,path :String,size :String,imgurl :String){
    var c_name : String = name
    var c_anchor : String = anchor
    var c_play : Boolean = c_play
    var c_path : String = path
    var c_size : String = size
    var c_imgurl : String = imgurl
}
