/*
 * Copies a download's stream into a file through an AES/CTR cipher and, only when the copy
 * finishes, updates the MediaItem2 and inserts a row for it in tbl_download. A failed copy removes
 * the partial file and rethrows, so no row is written for it. The fixed key and IV are shared with
 * the player that decrypts these files.
 */
package app.download;

import android.content.ContentValues;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.model.MediaItem2;
import cache.ContentCache;
import stream.BufferedSource;

// Writes a download into the app's files, AES/CTR encrypted with the key and IV PlayerDownloadActivity decrypts with.
public class DownloadWriter {

    /**
     * Key and IV are fixed byte arrays, the same for every file; changing either makes all files
     * already saved unreadable by the matching decryption.
     */
    public static final byte[] KEY = "YOUR_AES_KEY_16B".getBytes();
    public static final byte[] IV = "nstencryptiv1234".getBytes();

    public final Context context;

    public DownloadWriter(Context context) {
        this.context = context;
    }

    // On success the download is recorded (tbl_download) so the downloads screen lists it; a failed file is removed.
    public void save(String path, BufferedSource source, MediaItem2 item) throws Exception {
        File file = new File(path);
        // CTR mode needs no padding, so the encrypted file is exactly as long as the downloaded
        // data, byte for byte.
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        // A new Cipher is made and initialised per save, so concurrent saves never share cipher
        // state.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        // Try-with-resources closes the CipherOutputStream, which finishes the cipher and closes
        // the file before the row is inserted.
        try (InputStream in = source.inputStream();
             OutputStream out = new CipherOutputStream(new FileOutputStream(file), cipher)) {
            // Copies in 16 KiB chunks until read returns -1; only the n bytes actually read are
            // written each pass.
            byte[] buffer = new byte[16384];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        // The item is updated in place, so the caller's object reflects the finished download;
        // progress 100 marks it done.
        item.tempName = file.getName();
        item.filePath = file.getAbsolutePath();
        item.progress = 100;
        ContentValues values = new ContentValues();
        values.put("stream_id", item.streamId);
        values.put("name", item.name);
        values.put("image", item.imageUrl);
        values.put("url", item.url);
        values.put("container", item.container);
        values.put("temp_name", item.tempName);
        values.put("file_path", item.filePath);
        // Every successful save inserts a new row; saving the same item twice gives two rows, as
        // nothing here checks for an existing stream_id.
        new ContentCache(context).db.insert("tbl_download", null, values);
    }
}
