package app.network;

import android.text.TextUtils;
import android.util.Base64;

import androidx.activity.n;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.launch.UiUtils;

import v8.b0_2;
import v8.c0_2;
import v8.d0_2;
import v8.p_2;
import v8.r_2;
import v8.s_2;
import v8.x_2;

public final class DecryptingInterceptor implements r_2 {

    @Override
    public b0_2 a(z8.f_2 chain){
        x_2 request = chain.e;
        b0_2 response = chain.a(request);

        if (!response.l()) {
            return response;
        }

        p_2 headers = response.g;
        Boolean mustDecrypt = Boolean.valueOf(Boolean.parseBoolean(headers.c("x-encrypted-response")));
        if (mustDecrypt) {
            b0_2.a_2 builder = new b0_2.a_2(response);
            String contentType = response.c("Content-Type");
            if (TextUtils.isEmpty(contentType)) {
                contentType = "application/json";
            }
            d0_2 responseBody = response.h;
            String encrypted;
            try (f9.g_2 src = responseBody.m()) {
                s_2 sourceType = responseBody.l();
                Charset sourceCharset;
                if (sourceType != null) {
                    sourceCharset = StandardCharsets.UTF_8;
                    try {
                        if (sourceType.c != null) {
                            sourceCharset = Charset.forName(sourceType.c);
                        }
                    } catch (final IllegalArgumentException ignored) {
                    }
                } else {
                    sourceCharset = StandardCharsets.UTF_8;
                }
                encrypted = src.P(w8.d.a(src, sourceCharset));
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
            String trackingId = headers.c("user-uuid");

            String trackingCode = UiUtils.deriveKeySeed(trackingId);
            MessageDigest md;
            StringBuilder sb;
            try {
                md = MessageDigest.getInstance("SHA-1");
                md.update(trackingCode.getBytes(StandardCharsets.UTF_8));
                byte[] byteData = md.digest();
                sb = new StringBuilder();
                for (byte byteDatum : byteData) {
                    sb.append(Integer.toString((byteDatum & 0xff) + 0x100, 16).substring(1));
                }
            } catch (Exception e) {
                sb = null;
            }
            String secretSauce = n.c(trackingId, (sb != null ? sb.toString().substring(0, 16) : ""));
            String evp = trackingId;
            byte[] input = Base64.decode(encrypted, 0);
            byte[] ivBytes = evp.getBytes();
            byte[] inputBytes = Arrays.copyOfRange(input, 0, input.length);
            String result;
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                SecretKeySpec spec = new SecretKeySpec(secretSauce.getBytes(StandardCharsets.UTF_8), "AES");
                IvParameterSpec iv = new IvParameterSpec(ivBytes, 0, cipher.getBlockSize());
                cipher.init(Cipher.DECRYPT_MODE, spec, iv);
                byte[] results = cipher.doFinal(inputBytes);
                result = new String(results);
            } catch (Exception e) {
                result = e.getMessage();
            }
            s_2 mediaType = null;
            try {
                mediaType = s_2.a(contentType);
            } catch (final IllegalArgumentException with) {
            }

            Charset charset = StandardCharsets.UTF_8;
            if (mediaType != null) {
                /*
                 * all of this, just to parse mediaType.charset()
                 *
                 */
                try {
                    charset = mediaType.c != null ? Charset.forName(mediaType.c) : null;
                } catch (final IllegalArgumentException ignored) {
                    charset = null;
                }

                if (charset == null) {
                    charset = StandardCharsets.UTF_8;
                    try {
                        mediaType = s_2.a(mediaType + "; charset=utf-8");
                    } catch (final IllegalArgumentException ignored) {
                        mediaType = null;
                    }
                }

            }
            f9.e_2 buffer = new f9.e_2();
            buffer.k0(result, 0, result.length(), charset);
            long contentLength = buffer.c;
            c0_2 body = new c0_2(mediaType, contentLength, buffer);
            builder.g = body;
            return builder.a();
        }
        return response;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
