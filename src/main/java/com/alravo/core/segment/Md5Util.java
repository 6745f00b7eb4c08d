/*
 * Computes the lowercase hex MD5 of a string's UTF-8 bytes.
 */
package com.alravo.core.segment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Charsets;

public final class Md5Util {
    @NotNull
    public static final String md5(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String string = key;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // The digest is always 16 bytes, so the result is 32 hex characters.
            byte[] digestBytes = messageDigest.digest(string.getBytes(Charsets.UTF_8));
            Intrinsics.checkNotNullExpressionValue(digestBytes, "digestBytes");
            StringBuffer sb = new StringBuffer();
            int n = 0;

            for(int length = digestBytes.length; n < length; ++n) {
                byte digestByte = digestBytes[n];
                StringCompanionObject companion = StringCompanionObject.INSTANCE;
                // With a Byte argument, %x formats a negative value as unsigned, so -1 becomes
                // "ff" and 10 becomes "0a".
                String digestHex = String.format("%02x", Arrays.copyOf(new Object[]{digestByte}, 1));
                Intrinsics.checkNotNullExpressionValue(digestHex, "java.lang.String.format(format, *args)");
                sb.append(digestHex);
            }

            String result = sb.toString();
            Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
            return result;
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException((Throwable)e);
        }
    }
}
