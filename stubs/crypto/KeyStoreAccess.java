// Stand-in for the key-store and cipher helpers merged into the first commit: plain JCA AES work.
package crypto;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/** Opens the Android key store or a key store file in the app's files. */
public class KeyStoreAccess {
    public final File storeFile;
    public final char[] password = new char[0];

    public KeyStoreAccess(Context context) {
        this.storeFile = new File(context.getFilesDir(), "keystore.jks");
    }

    public KeyStore androidKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore;
    }

    public KeyStore fileKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        if (storeFile.exists()) {
            try (InputStream in = new FileInputStream(storeFile)) {
                keyStore.load(in, password);
            }
        } else {
            keyStore.load(null, password);
        }
        return keyStore;
    }
}
