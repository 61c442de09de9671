/*
 * Wraps one int result, passed to the constructor and returned by getResult.
 */
package com.fensazo.dubtts.bean;

public class MessageZF {

    public int result;

    public MessageZF(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
