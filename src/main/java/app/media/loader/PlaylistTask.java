/*
 * Reads M3U text from one source off the main thread: a content URI opened through the content
 * resolver when isFile is true, otherwise a URL fetched through AppUtils.fetchText. parse walks
 * the text line by line, carrying the name, logo and group of the latest #EXTINF or #EXTGRP into
 * the next non-comment line, which becomes an entry. entries and message are filled in the
 * background and handed together to onEnd.
 */
package app.media.loader;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.LoadPlaylistListener;
import network.AppUtils;

/**
 * Reads an M3U playlist, from a URL or from a picked file (a content URI), and calls back "1"
 * with its entries (PlaylistEntry: name, url, logo, group), or "0" with the reason.
 */
public final class PlaylistTask extends AsyncTask<String, String, String> {

    /**
     * Matches key="value" pairs whose key is only letters and hyphens. For example,
     * group-title="News" matches, but a key containing digits or underscores is skipped.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([a-zA-Z-]+)=\"([^\"]*)\"");

    private final Context context;
    /**
     * Boxed, so it may be null; only Boolean.TRUE selects the file path, and null reads as a URL.
     */
    private final Boolean isFile;
    private final String source;
    private final LoadPlaylistListener listener;
    private final ArrayList<PlaylistEntry> entries = new ArrayList<>();
    private String message = "";

    public PlaylistTask(Context context, Boolean isFile, String source, LoadPlaylistListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.isFile = isFile;
        this.source = source == null ? "" : source;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {
        // An empty or null source is refused before any I/O, with its own message.
        if (source.isEmpty()) {
            message = "No playlist given";
            return "0";
        }
        try {
            String text;
            if (Boolean.TRUE.equals(isFile)) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(source))) {
                    if (in == null) {
                        message = "The file can't be read";
                        return "0";
                    }
                    text = read(in);
                }
            } else {
                text = AppUtils.fetchText(source);
            }
            parse(text);
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            // Network, file and read errors all end here, with the exception's message appended to
            // the user text.
            message = "The playlist can't be loaded: " + e.getMessage();
            return "0";
        }
    }

    private static String read(InputStream in) throws Exception {
        // The stream is decoded as UTF-8 and rejoined with \n, so the parser sees the same line
        // structure for either source.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        StringBuilder text = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            text.append(line).append('\n');
        }
        return text.toString();
    }

    /** #EXTINF gives name (after the last comma), tvg-logo and group-title; #EXTGRP sets a group. */
    private void parse(String text) {
        String name = null, logo = "", group = "";
        // Splitting on an optional \r handles Windows line endings, and trimming drops surrounding
        // spaces before the prefix checks.
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#EXTM3U")) {
                continue;
            }
            if (line.startsWith("#EXTINF")) {
                // Example: #EXTINF:-1 tvg-logo="a.png" group-title="News",Channel One gives name
                // Channel One, logo a.png and group News. Without a comma the whole line is
                // searched for attributes and the name is "".
                int comma = line.lastIndexOf(',');
                String head = comma >= 0 ? line.substring(0, comma) : line;
                name = comma >= 0 ? line.substring(comma + 1).trim() : "";
                // Each #EXTINF starts fresh, so a logo or group from an earlier entry never
                // carries over.
                logo = "";
                group = "";
                Matcher matcher = ATTRIBUTE.matcher(head);
                while (matcher.find()) {
                    if (matcher.group(1).equals("tvg-logo")) {
                        logo = matcher.group(2);
                    } else if (matcher.group(1).equals("group-title")) {
                        group = matcher.group(2);
                    } else if (matcher.group(1).equals("tvg-name") && name.isEmpty()) {
                        name = matcher.group(2);
                    }
                }
            } else if (line.startsWith("#EXTGRP:")) {
                // Cuts the eight characters of the #EXTGRP: prefix. A later #EXTINF before the URL
                // resets the group again.
                group = line.substring(8).trim();
            } else if (!line.startsWith("#")) {
                // A URL without #EXTINF is named by itself.
                entries.add(new PlaylistEntry(name == null || name.isEmpty() ? line : name, line, logo, group));
                // Resetting after each URL keeps one #EXTINF from naming two entries.
                name = null;
                logo = "";
                group = "";
            }
        }
    }

    @Override
    public void onPostExecute(String result) {
        listener.onEnd(result, message, entries);
        super.onPostExecute(result);
    }
}
