/*
 * Wraps the stream the base factory opens in a CipherInputStream, so reads return decrypted bytes.
 * Every open builds and initialises a new Cipher from the supplied cipher's algorithm name, or
 * from AES/CTR/NoPadding when none was given, so no two opened streams share cipher state.
 */
package app.welmetro.holder;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import datasource.DataSourceFactory;

// Reads a downloaded file (app.download.DownloadWriter wrote it AES/CTR encrypted) and decrypts it; each
// open starts a fresh cipher at the IV, so a reload reads from the start again. The transfer listener is
// the player's bandwidth meter.
public class EncryptedDataSourceFactory extends DataSourceFactory {

    public final Cipher cipher;
    public final SecretKeySpec secretKey;
    public final IvParameterSpec iv;

    public EncryptedDataSourceFactory(Cipher cipher, SecretKeySpec secretKey, IvParameterSpec iv,
                                      Object transferListener, int kind, boolean flag) {
        super(null, transferListener, null);
        this.cipher = cipher;
        this.secretKey = secretKey;
        this.iv = iv;
    }

    @Override
    public InputStream open(Uri uri) throws IOException {
        Cipher decrypt;
        try {
            // Only the algorithm name is taken from the supplied cipher; its own state is never
            // used.
            decrypt = Cipher.getInstance(cipher != null ? cipher.getAlgorithm() : "AES/CTR/NoPadding");
            decrypt.init(Cipher.DECRYPT_MODE, secretKey, iv);
        } catch (GeneralSecurityException e) {
            // Security failures are rethrown as IOException, the only checked exception open
            // declares.
            throw new IOException(e);
        }
        return new CipherInputStream(super.open(uri), decrypt);
    }
}
