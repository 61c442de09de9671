package com.gtdev5.geetolsdk.mylibrary.util.des;

import codec.BytesCodec;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the geetol SDK's DesStringCipher (not served): DES/ECB/PKCS5Padding with the key
 * "gtdev5ky"; encrypt gives Base64(DES(UTF-8 bytes)), decrypt the reverse.
 */
public class DesStringCipher implements StringCipher {

    private static final SecretKeySpec KEY =
            new SecretKeySpec("gtdev5ky".getBytes(StandardCharsets.UTF_8), "DES");

    @Override
    public String encrypt(String plain) throws IOException {
        return BytesCodec.encode(run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public String decrypt(String secret) throws IOException {
        return new String(run(Cipher.DECRYPT_MODE, BytesCodec.decode(secret)), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] input) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, KEY);
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
