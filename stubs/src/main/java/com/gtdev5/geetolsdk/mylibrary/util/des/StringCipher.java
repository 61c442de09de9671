package com.gtdev5.geetolsdk.mylibrary.util.des;

import java.io.IOException;

/**
 * Stand-in for the geetol SDK's StringCipher (not served): a reversible text cipher.
 */
public interface StringCipher {

    String encrypt(String plain) throws IOException;

    String decrypt(String secret) throws IOException;
}
