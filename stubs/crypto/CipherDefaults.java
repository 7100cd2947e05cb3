// Stand-in for the key-store and cipher helpers merged into the first commit: plain JCA AES work.
package crypto;

import javax.crypto.Cipher;

public final class CipherDefaults {
    public static final int mode = Cipher.ENCRYPT_MODE;

    private CipherDefaults() {
    }
}
