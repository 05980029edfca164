package com.example.jxky.myapplication.Util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption (PKCS#1 v1.5) with a Base64 X.509 public key, Base64 out. Text longer than one
 * block is encrypted block by block and the blocks joined.
 */
public class RsaUtils {

    /** Encrypts data with publicKey (the insurance channel's order of arguments). */
    public static String testEncrypt(String publicKey, String data) throws Exception {
        return encrypt(data, publicKey);
    }

    /** Encrypts data with publicKey; null if the key can't be used. */
    public static String base64Encrypted(String data, String publicKey) {
        try {
            return encrypt(data, publicKey);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String encrypt(String data, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 padding takes at least 11 bytes of each block. A 1024-bit key gives 128 - 11
        // = 117 bytes of text per block.
        int block = key.getModulus().bitLength() / 8 - 11;
        byte[] plain = data.getBytes("UTF-8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each block encrypts to a full modulus of output, so the result is the encrypted blocks
        // joined in order. Empty data yields no blocks.
        for (int off = 0; off < plain.length; off += block) {
            out.write(cipher.doFinal(plain, off, Math.min(block, plain.length - off)));
        }
        // NO_WRAP keeps the Base64 on one line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
