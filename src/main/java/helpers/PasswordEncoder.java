/*
 * encode and decode are inverses over UTF-8 bytes in NO_WRAP Base64, so encode never adds line
 * breaks. decode returns input that is not valid Base64 unchanged.
 */
package helpers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

// Encodes the adult PIN for storage and decodes it back for comparison.
public class PasswordEncoder {

    public String encode(String password) {
        return Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decode(String encoded) {
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return encoded;
        }
    }
}
