/*
 * Exercises four helpers one by one. SPUtils reads values saved in MyApp.sp, RsaUtils encrypts
 * text longer than one RSA block, DoubleUtil adds and subtracts money amounts, and PermissionUtil
 * sorts permission results into granted and denied callbacks.
 */
package com.example.jxky.myapplication.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.example.jxky.myapplication.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void spUtilsReadsBackWhatTheScreensSavedAndNullWhereNothingWas() {
        // With nothing saved, the user ID reads as null, while the city falls back to 昆明市.
        assertNull(SPUtils.getUserID());
        assertEquals("昆明市", SPUtils.getLocatingCity());

        // As LoginActivity and GuideActivity save them.
        MyApp.sp.edit().putString("UserID", "1024").putString("phoneNo", "13800138000")
                .putString("city", "杭州市").apply();

        // apply() writes to disk later but updates the in-memory values at once, so the reads
        // below see them without waiting.
        assertEquals("1024", SPUtils.getUserID());
        assertEquals("13800138000", SPUtils.getMobile());
        assertEquals("杭州市", SPUtils.getLocatingCity());
        assertNull(SPUtils.getUserName());
    }

    @Test
    public void rsaOutputDecryptsWithThePrivateKeyEvenPastOneBlock() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key gives 128-byte cipher blocks, and each block carries at most 117 bytes of
        // plain text under PKCS#1 v1.5 padding.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        // Longer than the 117 bytes that one 1024-bit block holds, as the insurance JSON is.
        StringBuilder json = new StringBuilder("{\"ownerName\":\"张三\",\"partnerUserAccount\":\"12&u1&Android&\"");
        // Pads to at least 200 chars. The Chinese characters take 3 UTF-8 bytes each, so the text
        // runs well past 117 bytes and the encryption must split it into two or more blocks.
        while (json.length() < 200) {
            json.append(",\"pad\":\"0123456789\"");
        }
        String text = json.append('}').toString();

        // testEncrypt takes the public key as Base64 of its encoded form, as getEncoded() gives
        // it, and its Base64 output must decode to whole 128-byte blocks.
        byte[] encrypted = Base64.decode(RsaUtils.testEncrypt(publicKey, text), Base64.DEFAULT);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        // Each 128-byte slice is decrypted on its own, and joining the outputs in order must give
        // back the whole text, so every block holds a run of the text in sequence.
        for (int off = 0; off < encrypted.length; off += 128) {
            plain.write(cipher.doFinal(encrypted, off, 128));
        }
        assertEquals(text, plain.toString("UTF-8"));
        // For a key string that does not parse as a public key, base64Encrypted returns null
        // rather than throwing.
        assertNull(RsaUtils.base64Encrypted("card_code=1", "bm90IGEga2V5"));
    }

    @Test
    public void doubleUtilAddsAndSubtractsMoneyWithoutBinaryError() {
        // A delta of 0 demands exact results. Plain double arithmetic gives 0.30000000000000004
        // for 0.1 + 0.2 and 0.09999999999999998 for 1.0 - 0.9.
        assertEquals(0.3, DoubleUtil.sum(0.1, 0.2), 0);
        assertEquals(12.8, DoubleUtil.sum(10.5, 2.3), 0);
        assertEquals(28.0, DoubleUtil.sum(12.5 * 2, 3.0), 0);
        assertEquals(0.1, DoubleUtil.sub(1.0, 0.9), 0);
        assertEquals(-1.01, DoubleUtil.sub(0.99, 2.0), 0);
    }

    @Test
    public void permissionAnswersAreSortedIntoGrantedAndDenied() {
        final List<String> calls = new ArrayList<>();
        PermissionUtil.OnRequestPermissionsResultCallbacks callbacks = new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                calls.add("granted " + requestCode + " " + perms + " " + isAllGranted);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {
                calls.add("denied " + requestCode + " " + perms + " " + isAllDenied);
            }
        };
        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED. Mixed answers give
        // one call each way with the flag false. All denied gives only the denied call, with true,
        // and all granted gives only the granted call, with true, so neither callback gets an
        // empty list.
        PermissionUtil.onRequestPermissionsResult(101, new String[]{"a", "b"}, new int[]{0, -1}, callbacks);
        PermissionUtil.onRequestPermissionsResult(102, new String[]{"a", "b"}, new int[]{-1, -1}, callbacks);
        PermissionUtil.onRequestPermissionsResult(103, new String[]{"a"}, new int[]{0}, callbacks);

        assertEquals(Arrays.asList("granted 101 [a] false", "denied 101 [b] false",
                "denied 102 [a, b] true", "granted 103 [a] true"), calls);
    }
}
