/*
 * Checks the signed URL format and the salted MD5 signature, recomputed here on its own. The
 * values, the token if present and the timestamp are joined, salted and hashed. The URL carries
 * all of them, plus the signature, as path segments after the format's fixed prefix. Signing with
 * no values at all must throw.
 */
package com.xl.travel.sign;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignUtilTest {

    /**
     * The expected signature: md5 hex of the joined values' bytes interleaved with the salt 1..11,
     * the rest of the longer one appended.
     */
    private static String expectedSign(String joined) throws Exception {
        byte[] source = joined.getBytes("UTF-8");
        // The salt adds eleven bytes, the values 1 to 11.
        byte[] salted = new byte[source.length + 11];
        int k = 0;
        // The loop runs to the longer of the two arrays so both are fully used; for ab the bytes
        // are a, 1, b, 2, then 3 to 11.
        for (int i = 0; i < Math.max(source.length, 11); i++) {
            if (i < source.length) salted[k++] = source[i];
            if (i < 11) salted[k++] = (byte) (i + 1);
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(salted);
        // The digest is read as a positive number and printed as hex, zero-padded to 32 digits so
        // leading zero bytes are kept.
        return String.format("%032x", new BigInteger(1, md5));
    }

    @Test
    public void urlGetsValuesTokenTimestampAndSaltedSignature() throws Exception {
        long before = System.currentTimeMillis();
        // Splitting on slashes gives an empty first part, then api and x, so the values start at
        // index 3 and are followed by the token, the timestamp and the signature.
        String[] parts = SignUtil.signUrl("/api/x/%s/%s/%s/%s/%s", "tok", new String[]{"2", "id"}).split("/");
        assertEquals("2", parts[3]);
        assertEquals("id", parts[4]);
        assertEquals("tok", parts[5]);
        long time = Long.parseLong(parts[6]);
        assertTrue(time >= before && time <= System.currentTimeMillis());
        // The signature covers the values, the token and the timestamp, joined with nothing
        // between them.
        assertEquals(expectedSign("2idtok" + parts[6]), parts[7]);

        // no token (null or empty): only the timestamp and signature follow the values
        parts = SignUtil.signUrl("/api/x/%s/%s", new String[0]).split("/");
        // With no values and no token, the signature covers only the timestamp at index 3.
        assertEquals(expectedSign(parts[3]), parts[4]);
        // An empty token is expected to be handled like a missing one, so only the value and the
        // timestamp are signed.
        parts = SignUtil.signUrl("/api/x/%s/%s/%s", "", new String[]{"2"}).split("/");
        assertEquals("2", parts[3]);
        assertEquals(expectedSign("2" + parts[4]), parts[5]);
    }

    @Test
    public void saltIsInterleavedWithShortAndLongValues() throws Exception {
        assertEquals(expectedSign("ab"), Signature.getInstance().signWithSalt("a", "b"));
        // Fourteen characters is longer than the salt, so the last three bytes follow after the
        // salt ends.
        assertEquals(expectedSign("abcdefghijklmn"), Signature.getInstance().signWithSalt("abcdefghijklmn"));
        // Eleven characters is as long as the salt, so value bytes and salt bytes alternate to the
        // end.
        assertEquals(expectedSign("12345678901"), SignUtil.signValues(new String[]{"12345678901"}));
    }

    @Test(expected = IllegalArgumentException.class)
    public void noValuesCannotBeSigned() {
        Signature.getInstance().signWithSalt();
    }
}
