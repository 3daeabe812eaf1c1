package app.network;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.launch.UiUtils;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSource;

/**
 * When the x-encrypted-response header reads true, replaces a successful response's body with its
 * decrypted text. The body is read as a string, Base64-decoded and decrypted with
 * AES/CBC/PKCS5Padding. The key is the user-uuid header followed by the first 16 hex characters of
 * the SHA-1 of UiUtils.deriveKeySeed of that header, and the IV is the first cipher block of the
 * header's bytes. The plaintext becomes a new body whose media type comes from Content-Type, with
 * a UTF-8 charset added when none is given.
 */
public final class DecryptingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // Unsuccessful responses pass through unchanged, so their bodies are never decrypted.
        if (!response.isSuccessful()) {
            return response;
        }

        Headers headers = response.headers();
        // A missing header parses as false, which leaves the response untouched.
        Boolean mustDecrypt = Boolean.valueOf(Boolean.parseBoolean(headers.get("x-encrypted-response")));
        if (mustDecrypt) {
            Response.Builder builder = response.newBuilder();
            String contentType = response.header("Content-Type");
            // This default only shapes the rebuilt body's media type; the source charset is worked
            // out separately from responseBody.contentType().
            if (TextUtils.isEmpty(contentType)) {
                contentType = "application/json";
            }
            ResponseBody responseBody = response.body();
            String encrypted;
            try (BufferedSource src = responseBody.source()) {
                MediaType sourceType = responseBody.contentType();
                Charset sourceCharset;
                if (sourceType != null) {
                    sourceCharset = StandardCharsets.UTF_8;
                    try {
                        // A malformed charset parameter throws, and the exception is ignored, so
                        // the charset stays UTF-8.
                        if (sourceType.charset() != null) {
                            sourceCharset = sourceType.charset();
                        }
                    } catch (final IllegalArgumentException ignored) {
                    }
                } else {
                    sourceCharset = StandardCharsets.UTF_8;
                }
                // readBomAsCharset consumes a leading byte order mark and returns the charset it
                // signals, otherwise the one given. Try-with-resources closes the original source
                // once it has been read.
                encrypted = src.readString(Util.readBomAsCharset(src, sourceCharset));
            } catch (Exception e) {
                // Rethrows whatever was caught as it is, without wrapping it.
                throw sneakyThrow(e);
            }
            String trackingId = headers.get("user-uuid");

            String trackingCode = UiUtils.deriveKeySeed(trackingId);
            MessageDigest md;
            StringBuilder sb;
            try {
                md = MessageDigest.getInstance("SHA-1");
                md.update(trackingCode.getBytes(StandardCharsets.UTF_8));
                byte[] byteData = md.digest();
                sb = new StringBuilder();
                for (byte byteDatum : byteData) {
                    // Each byte becomes two lowercase hex digits. Adding 0x100 forces a
                    // three-digit hex string whose leading 1 is then dropped: 0x0a gives "10a",
                    // then "0a". The 20 digest bytes give 40 characters, and the first 16 are
                    // kept.
                    sb.append(Integer.toString((byteDatum & 0xff) + 0x100, 16).substring(1));
                }
            } catch (Exception e) {
                // If hashing fails, the key becomes the header value alone.
                sb = null;
            }
            String secretSauce = trackingId + (sb != null ? sb.toString().substring(0, 16) : "");
            String evp = trackingId;
            byte[] input = Base64.decode(encrypted, 0);
            byte[] ivBytes = evp.getBytes();
            byte[] inputBytes = Arrays.copyOfRange(input, 0, input.length);
            String result;
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                SecretKeySpec spec = new SecretKeySpec(secretSauce.getBytes(StandardCharsets.UTF_8), "AES");
                // Takes getBlockSize() bytes (16 for AES) from the start of ivBytes.
                IvParameterSpec iv = new IvParameterSpec(ivBytes, 0, cipher.getBlockSize());
                cipher.init(Cipher.DECRYPT_MODE, spec, iv);
                byte[] results = cipher.doFinal(inputBytes);
                result = new String(results);
            } catch (Exception e) {
                // Any decryption failure puts the exception message in place of the plaintext, so
                // callers get text rather than an exception.
                result = e.getMessage();
            }
            MediaType mediaType = null;
            try {
                // An unparsable Content-Type leaves mediaType null, and the body is then built
                // without a media type.
                mediaType = MediaType.get(contentType);
            } catch (final IllegalArgumentException with) {
            }

            Charset charset = StandardCharsets.UTF_8;
            if (mediaType != null) {
                /*
                 * all of this, just to parse mediaType.charset()
                 *
                 */
                try {
                    charset = mediaType.charset();
                } catch (final IllegalArgumentException ignored) {
                    charset = null;
                }

                // With no charset parameter, UTF-8 is used and declared explicitly:
                // "application/json" becomes "application/json; charset=utf-8".
                if (charset == null) {
                    charset = StandardCharsets.UTF_8;
                    try {
                        mediaType = MediaType.get(mediaType + "; charset=utf-8");
                    } catch (final IllegalArgumentException ignored) {
                        mediaType = null;
                    }
                }

            }
            Buffer buffer = new Buffer();
            buffer.writeString(result, 0, result.length(), charset);
            // The length is the encoded byte count, which can differ from result.length() for
            // non-ASCII text.
            long contentLength = buffer.size();
            ResponseBody body = ResponseBody.create(mediaType, contentLength, buffer);
            builder.body(body);
            return builder.build();
        }
        return response;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does nothing at run time and the original throwable
        // propagates. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)"; no value is ever returned.
        throw (T) thrown;
    }
}
