package com.alravo.core.segment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import unnamed.RuntimeChecks;
import unnamed.StringCompanion;
import unnamed.TextCharsets;

public final class Md5Util {
    @NotNull
    public static final String md5(@NotNull String key) {
        RuntimeChecks.checkParameterNotNull(key, "key");
        String string = key;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digestBytes = messageDigest.digest(string.getBytes(TextCharsets.DEFAULT_CHARSET));
            RuntimeChecks.checkExpressionNotNull(digestBytes, "digestBytes");
            StringBuffer sb = new StringBuffer();
            int n = 0;

            for(int length = digestBytes.length; n < length; ++n) {
                byte digestByte = digestBytes[n];
                StringCompanion companion = StringCompanion.INSTANCE;
                // A negative byte prints in two's complement, so -1 gives "ff" and 10 gives "0a".
                String digestHex = String.format("%02x", Arrays.copyOf(new Object[]{digestByte}, 1));
                RuntimeChecks.checkExpressionNotNull(digestHex, "java.lang.String.format(format, *args)");
                sb.append(digestHex);
            }

            String result = sb.toString();
            RuntimeChecks.checkExpressionNotNull(result, "sb.toString()");
            return result;
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException((Throwable)e);
        }
    }
}
