// Stub server for runs and tests (not part of the app): plays the IPTV panel (player_api.php, streams, EPG, M3U),
// the vendor panel (app/api.php) and the licence server (always refuses) on 127.0.0.1, computing each answer
// from the data files in stubs/stubserver/data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start it alone with main (port from the first argument or -Dwelmetro.stub.port, default 8080), or from a
 * test with start(port) (0 picks a free port) and stop(). The data folder is -Dwelmetro.stub.data, else
 * stubs/stubserver/data under the working directory. Runs reach the app's fixed hosts (*.example) through
 * -Dwelmetro.hosts=http://127.0.0.1:PORT.
 */
public final class StubServer {

    private static final Pattern STREAM_PATH =
            Pattern.compile("^/(?:(live|movie|series)/)?([^/]+)/([^/]+)/(\\d+)\\.([A-Za-z0-9]+)$");
    private static final int SPEED_FILE_SIZE = 1024 * 1024;

    private final File dataDir;
    private final Gson gson = new Gson();
    private final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    private final Map<String, String> overrides = new ConcurrentHashMap<>();
    private final AtomicInteger licenceChecks = new AtomicInteger();
    private HttpServer server;

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public static File defaultDataDir() {
        String dir = System.getProperty("welmetro.stub.data");
        return new File(dir != null && !dir.isEmpty() ? dir : "stubs/stubserver/data");
    }

    /** Starts a server on the default data folder; port 0 picks a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(defaultDataDir());
        stub.listen(port);
        return stub;
    }

    public void listen(int port) throws IOException {
        if (!new File(dataDir, "accounts.json").isFile()) {
            throw new IOException("No stub data in " + dataDir.getAbsolutePath());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The reports the vendor panel received (post_report), oldest first. */
    public List<JsonObject> reports() {
        return reports;
    }

    /** How many requests the licence route has refused. */
    public int licenceChecks() {
        return licenceChecks.get();
    }

    /** Serves text in place of the data file name (e.g. a changed panel.json) until cleared with null. */
    public void override(String name, String text) {
        if (text == null) {
            overrides.remove(name);
        } else {
            overrides.put(name, text);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("welmetro.stub.port", 8080);
        StubServer stub = start(port);
        System.out.println("Stub server on " + stub.baseUrl() + " (data: " + stub.dataDir.getAbsolutePath() + ")");
        System.out.println("Run the app with -Dwelmetro.hosts=" + stub.baseUrl() + "; log in as demo / demo123.");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = readParams(exchange);
            if (path.equals("/player_api.php") || (path.equals("/") && params.containsKey("username"))) {
                playerApi(exchange, params);
            } else if (path.equals("/get.php")) {
                accountPlaylist(exchange, params);
            } else if (path.equals("/playlist.m3u")) {
                String text = read("playlist.m3u").replace("{base}", base(exchange));
                send(exchange, 200, "audio/x-mpegurl", text.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/streaming/timeshift.php")) {
                timeshift(exchange, params);
            } else if (path.equals("/test/1Mo.dat")) {
                byte[] data = new byte[SPEED_FILE_SIZE];
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) (i * 31);
                }
                send(exchange, 200, "application/octet-stream", data);
            } else if (path.equals("/app/api.php")) {
                vendorPanel(exchange, params);
            } else if (path.equals("/android/v1/api.php")) {
                // The licence route refuses every request.
                licenceChecks.incrementAndGet();
                sendJson(exchange, 200, "{\"API_NAME\":[{\"success\":\"0\",\"MSG\":\"Invalid purchase code\"}]}");
            } else if (path.startsWith("/images/")) {
                // Every name under /images/ gets the same picture here, while a real panel serves
                // each stream's own icon.
                send(exchange, 200, "image/png", Files.readAllBytes(new File(dataDir, "media/image.png").toPath()));
            } else if (path.startsWith("/hls/")) {
                hlsSegment(exchange, path);
            } else if (path.startsWith("/widget/")) {
                // SportActivity's sports widget page.
                send(exchange, 200, "text/html", "<html><body><h1>Events</h1></body></html>".getBytes(StandardCharsets.UTF_8));
            } else {
                Matcher matcher = STREAM_PATH.matcher(path);
                if (matcher.matches()) {
                    stream(exchange, matcher);
                } else {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // ---------------------------------------------------------------- player_api.php

    private void playerApi(HttpExchange exchange, Map<String, String> params) throws IOException {
        JsonObject accounts = json("accounts.json").getAsJsonObject();
        JsonObject account = account(accounts, params.get("username"), params.get("password"));
        if (account == null) {
            // A panel answers a wrong user or password with auth 0 and nothing else.
            sendJson(exchange, 200, "{\"user_info\":{\"auth\":0,\"message\":\"Invalid username or password\"}}");
            return;
        }
        String action = params.getOrDefault("action", "");
        String base = base(exchange);
        JsonElement reply;
        switch (action) {
            case "":
                reply = loginReply(exchange, accounts, account);
                break;
            case "get_live_categories":
                reply = json("live_categories.json");
                break;
            case "get_vod_categories":
                reply = json("vod_categories.json");
                break;
            case "get_series_categories":
                reply = json("series_categories.json");
                break;
            case "get_live_streams":
                reply = liveStreams(base, params.get("category_id"));
                break;
            case "get_vod_streams":
                reply = vodStreams(base, params.get("category_id"));
                break;
            case "get_series":
                reply = seriesList(base, params.get("category_id"));
                break;
            case "get_vod_info":
                reply = vodInfo(base, params.get("vod_id"));
                break;
            case "get_series_info":
                reply = seriesInfo(base, params.get("series_id"));
                break;
            case "get_short_epg":
                reply = epg(params.get("stream_id"), true, parseInt(params.get("limit"), 4));
                break;
            case "get_simple_data_table":
                reply = epg(params.get("stream_id"), false, 0);
                break;
            default:
                reply = new JsonArray();
        }
        if (reply == null) {
            sendJson(exchange, 200, "[]");
        } else {
            sendJson(exchange, 200, gson.toJson(reply));
        }
    }

    private JsonObject account(JsonObject accounts, String username, String password) {
        if (username == null || password == null) {
            return null;
        }
        for (JsonElement element : accounts.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equals(username) && account.get("password").getAsString().equals(password)) {
                return account;
            }
        }
        return null;
    }

    private JsonObject loginReply(HttpExchange exchange, JsonObject accounts, JsonObject account) {
        JsonObject user = new JsonObject();
        user.addProperty("username", account.get("username").getAsString());
        user.addProperty("password", account.get("password").getAsString());
        user.addProperty("message", accounts.get("message").getAsString());
        user.addProperty("auth", 1);
        for (String key : new String[]{"status", "exp_date", "is_trial", "created_at", "max_connections"}) {
            user.add(key, account.get(key));
        }
        // Reported as "0" on every login here, whatever streams the account has open; a real panel
        // counts the account's current connections.
        user.addProperty("active_cons", "0");
        user.add("allowed_output_formats", account.get("allowed_output_formats"));

        String timezone = accounts.get("timezone").getAsString();
        SimpleDateFormat timeNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        timeNow.setTimeZone(TimeZone.getTimeZone(timezone));
        JsonObject serverInfo = new JsonObject();
        serverInfo.addProperty("xui", true);
        serverInfo.addProperty("version", "1.5.12");
        serverInfo.addProperty("revision", 2);
        serverInfo.addProperty("url", host(exchange));
        serverInfo.addProperty("port", String.valueOf(port()));
        serverInfo.addProperty("https_port", "443");
        serverInfo.addProperty("server_protocol", "http");
        serverInfo.addProperty("rtmp_port", "8880");
        serverInfo.addProperty("timestamp_now", System.currentTimeMillis() / 1000);
        serverInfo.addProperty("time_now", timeNow.format(new Date()));
        serverInfo.addProperty("timezone", timezone);

        JsonObject reply = new JsonObject();
        reply.add("user_info", user);
        reply.add("server_info", serverInfo);
        return reply;
    }

    private JsonArray liveStreams(String base, String categoryId) throws IOException {
        JsonArray result = new JsonArray();
        int num = 0;
        for (JsonElement element : json("live_streams.json").getAsJsonArray()) {
            JsonObject stream = element.getAsJsonObject().deepCopy();
            if (categoryId != null && !categoryId.isEmpty() && !stream.get("category_id").getAsString().equals(categoryId)) {
                continue;
            }
            stream.addProperty("num", ++num);
            stream.addProperty("stream_icon", base + "/images/" + stream.get("stream_id").getAsString() + ".png");
            stream.addProperty("direct_source", "");
            result.add(stream);
        }
        return result;
    }

    private JsonArray vodStreams(String base, String categoryId) throws IOException {
        JsonArray result = new JsonArray();
        int num = 0;
        for (JsonElement element : json("vod_streams.json").getAsJsonArray()) {
            JsonObject movie = element.getAsJsonObject();
            if (categoryId != null && !categoryId.isEmpty() && !movie.get("category_id").getAsString().equals(categoryId)) {
                continue;
            }
            JsonObject stream = new JsonObject();
            stream.addProperty("num", ++num);
            stream.add("name", movie.get("name"));
            stream.addProperty("stream_type", "movie");
            stream.add("stream_id", movie.get("stream_id"));
            stream.addProperty("stream_icon", base + "/images/" + movie.get("stream_id").getAsString() + ".png");
            stream.add("rating", movie.get("rating"));
            stream.addProperty("rating_5based", Math.round(movie.get("rating").getAsDouble() * 5) / 10.0);
            stream.add("added", movie.get("added"));
            stream.add("category_id", movie.get("category_id"));
            stream.add("container_extension", movie.get("container_extension"));
            result.add(stream);
        }
        return result;
    }

    private JsonArray seriesList(String base, String categoryId) throws IOException {
        JsonArray result = new JsonArray();
        int num = 0;
        for (JsonElement element : json("series.json").getAsJsonArray()) {
            JsonObject series = element.getAsJsonObject();
            if (categoryId != null && !categoryId.isEmpty() && !series.get("category_id").getAsString().equals(categoryId)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("num", ++num);
            for (String key : new String[]{"name", "series_id", "plot", "cast", "director", "genre", "releaseDate",
                    "rating", "category_id", "youtube_trailer"}) {
                item.add(key, series.get(key));
            }
            item.addProperty("cover", base + "/images/" + series.get("series_id").getAsString() + ".png");
            item.addProperty("rating_5based", Math.round(series.get("rating").getAsDouble() * 5) / 10.0);
            // Every series gets this same fixed last_modified here, where a real panel reports
            // when each series last changed.
            item.addProperty("last_modified", "1704067200");
            result.add(item);
        }
        return result;
    }

    private JsonObject vodInfo(String base, String vodId) throws IOException {
        for (JsonElement element : json("vod_streams.json").getAsJsonArray()) {
            JsonObject movie = element.getAsJsonObject();
            if (movie.get("stream_id").getAsString().equals(vodId)) {
                JsonObject info = movie.getAsJsonObject("info").deepCopy();
                info.add("name", movie.get("name"));
                info.add("rating", movie.get("rating"));
                info.addProperty("movie_image", base + "/images/" + vodId + ".png");
                info.addProperty("cover_big", base + "/images/" + vodId + ".png");
                JsonObject data = new JsonObject();
                data.add("stream_id", movie.get("stream_id"));
                data.add("name", movie.get("name"));
                data.add("added", movie.get("added"));
                data.add("category_id", movie.get("category_id"));
                data.add("container_extension", movie.get("container_extension"));
                JsonObject reply = new JsonObject();
                reply.add("info", info);
                reply.add("movie_data", data);
                return reply;
            }
        }
        return null;
    }

    private JsonObject seriesInfo(String base, String seriesId) throws IOException {
        for (JsonElement element : json("series.json").getAsJsonArray()) {
            JsonObject series = element.getAsJsonObject();
            if (!series.get("series_id").getAsString().equals(seriesId)) {
                continue;
            }
            JsonArray seasons = new JsonArray();
            JsonObject episodes = new JsonObject();
            for (JsonElement seasonElement : series.getAsJsonArray("seasons")) {
                JsonObject season = seasonElement.getAsJsonObject();
                int number = season.get("season_number").getAsInt();
                JsonArray titles = season.getAsJsonArray("episodes");
                JsonObject seasonInfo = new JsonObject();
                seasonInfo.addProperty("season_number", number);
                seasonInfo.add("name", season.get("name"));
                seasonInfo.addProperty("episode_count", titles.size());
                seasonInfo.addProperty("cover", base + "/images/" + seriesId + ".png");
                seasons.add(seasonInfo);
                JsonArray list = new JsonArray();
                for (int i = 0; i < titles.size(); i++) {
                    // Episode ids are series id, season and number: 301, season 1, episode 2 gives 3010102.
                    JsonObject episode = new JsonObject();
                    episode.addProperty("id", String.format(Locale.US, "%s%02d%02d", seriesId, number, i + 1));
                    episode.addProperty("episode_num", i + 1);
                    episode.addProperty("title", series.get("name").getAsString() + " - S" + number + "E" + (i + 1) + " - " + titles.get(i).getAsString());
                    episode.addProperty("container_extension", "mp4");
                    episode.addProperty("season", number);
                    JsonObject info = new JsonObject();
                    info.addProperty("movie_image", base + "/images/" + seriesId + ".png");
                    // Every episode gets the same 45-minute duration and mp4 container here,
                    // unlike a real panel, which reports each episode's own length and format.
                    info.addProperty("duration", "00:45:00");
                    info.addProperty("plot", titles.get(i).getAsString());
                    episode.add("info", info);
                    list.add(episode);
                }
                episodes.add(String.valueOf(number), list);
            }
            JsonObject info = new JsonObject();
            for (String key : new String[]{"name", "plot", "cast", "director", "genre", "releaseDate", "rating",
                    "category_id", "youtube_trailer"}) {
                info.add(key, series.get(key));
            }
            info.addProperty("cover", base + "/images/" + seriesId + ".png");
            JsonObject reply = new JsonObject();
            reply.add("seasons", seasons);
            reply.add("info", info);
            reply.add("episodes", episodes);
            return reply;
        }
        return null;
    }

    /**
     * The channel's programmes laid out in slots from days_before days ago to days_after days ahead, its
     * titles repeating; titles and descriptions in Base64. The short EPG starts at the programme on air.
     */
    private JsonObject epg(String streamId, boolean shortEpg, int limit) throws IOException {
        JsonObject config = json("epg.json").getAsJsonObject();
        JsonObject channel = findLive(streamId);
        JsonArray listings = new JsonArray();
        JsonArray titles = config.getAsJsonObject("channels").getAsJsonArray(String.valueOf(streamId));
        if (channel != null && titles != null && titles.size() > 0) {
            long slot = config.get("slot_minutes").getAsLong() * 60_000L;
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long from = day.getTimeInMillis() - config.get("days_before").getAsLong() * 86_400_000L;
            long to = day.getTimeInMillis() + (config.get("days_after").getAsLong() + 1) * 86_400_000L;
            long now = System.currentTimeMillis();
            boolean archive = channel.get("tv_archive").getAsInt() == 1;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            int index = 0;
            for (long start = from; start < to; start += slot, index++) {
                long end = start + slot;
                if (shortEpg && end <= now) {
                    continue;
                }
                String title = titles.get(index % titles.size()).getAsString();
                JsonObject entry = new JsonObject();
                entry.addProperty("id", String.valueOf(index + 1));
                entry.addProperty("epg_id", String.valueOf(index + 1));
                entry.addProperty("title", base64(title));
                entry.addProperty("lang", "en");
                entry.addProperty("start", format.format(new Date(start)));
                entry.addProperty("end", format.format(new Date(end)));
                entry.addProperty("description", base64(title + " on " + channel.get("name").getAsString()));
                entry.addProperty("channel_id", channel.get("epg_channel_id").getAsString());
                entry.addProperty("start_timestamp", String.valueOf(start / 1000));
                entry.addProperty("stop_timestamp", String.valueOf(end / 1000));
                if (!shortEpg) {
                    entry.addProperty("now_playing", start <= now && now < end ? 1 : 0);
                    entry.addProperty("has_archive", archive && end <= now ? 1 : 0);
                }
                listings.add(entry);
                if (shortEpg && listings.size() >= limit) {
                    break;
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("epg_listings", listings);
        return reply;
    }

    private JsonObject findLive(String streamId) throws IOException {
        for (JsonElement element : json("live_streams.json").getAsJsonArray()) {
            if (element.getAsJsonObject().get("stream_id").getAsString().equals(streamId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- streams and playlists

    /** live/, movie/ and series/ URLs (and the xui form without live/); .m3u8 gives a one-segment playlist. */
    private void stream(HttpExchange exchange, Matcher matcher) throws IOException {
        JsonObject accounts = json("accounts.json").getAsJsonObject();
        if (account(accounts, matcher.group(2), matcher.group(3)) == null) {
            send(exchange, 401, "text/plain", "Invalid username or password".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String kind = matcher.group(1) == null ? "live" : matcher.group(1);
        String id = matcher.group(4);
        String extension = matcher.group(5).toLowerCase(Locale.US);
        if (!streamExists(kind, id)) {
            send(exchange, 404, "text/plain", "No such stream".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (extension.equals("m3u8")) {
            String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXTINF:10.0,\n" + base(exchange) + "/hls/" + kind + "/" + id + "/0.ts\n"
                    + (kind.equals("live") ? "" : "#EXT-X-ENDLIST\n");
            send(exchange, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
            return;
        }
        sendMedia(exchange, extension);
    }

    private boolean streamExists(String kind, String id) throws IOException {
        if (kind.equals("live")) {
            return findLive(id) != null;
        }
        if (kind.equals("movie")) {
            for (JsonElement element : json("vod_streams.json").getAsJsonArray()) {
                if (element.getAsJsonObject().get("stream_id").getAsString().equals(id)) {
                    return true;
                }
            }
            return false;
        }
        for (JsonElement element : json("series.json").getAsJsonArray()) {
            // Any id longer than four characters that starts with a listed series id passes, so
            // seasons and episodes that do not exist are still served here; a real panel answers
            // only for episodes it holds.
            if (id.startsWith(element.getAsJsonObject().get("series_id").getAsString()) && id.length() > 4) {
                return true;
            }
        }
        return false;
    }

    private void hlsSegment(HttpExchange exchange, String path) throws IOException {
        // The path is ignored: every segment of every stream gets the same clip.ts bytes, unlike a
        // real server, which sends the segment asked for.
        sendMedia(exchange, "ts");
    }

    private void sendMedia(HttpExchange exchange, String extension) throws IOException {
        boolean mp4Like = extension.equals("mp4") || extension.equals("mkv") || extension.equals("avi") || extension.equals("mov");
        // Only the extension picks the file, so every stream id gets one of the same two clips
        // here, where a real panel sends that stream's own media.
        File file = new File(dataDir, mp4Like ? "media/clip.mp4" : "media/clip.ts");
        send(exchange, 200, mp4Like ? "video/mp4" : "video/mp2t", Files.readAllBytes(file.toPath()));
    }

    /** streaming/timeshift.php: the archive of a catch-up channel, from start (yyyy-MM-dd:HH:mm:ss) for duration minutes. */
    private void timeshift(HttpExchange exchange, Map<String, String> params) throws IOException {
        JsonObject accounts = json("accounts.json").getAsJsonObject();
        if (account(accounts, params.get("username"), params.get("password")) == null) {
            send(exchange, 401, "text/plain", "Invalid username or password".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject channel = findLive(params.get("stream"));
        if (channel == null || channel.get("tv_archive").getAsInt() != 1) {
            send(exchange, 404, "text/plain", "No archive for this stream".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            Date start = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.getDefault()).parse(params.getOrDefault("start", ""));
            int duration = Integer.parseInt(params.getOrDefault("duration", ""));
            if (duration <= 0 || start.getTime() > System.currentTimeMillis()) {
                send(exchange, 400, "text/plain", "Bad start or duration".getBytes(StandardCharsets.UTF_8));
                return;
            }
        } catch (Exception e) {
            send(exchange, 400, "text/plain", "Bad start or duration".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Start and duration are only checked, never used: the same clip is sent whatever window
        // is asked for, where a real panel sends the archived programme from that time.
        sendMedia(exchange, "ts");
    }

    /** get.php: the account's live channels and movies as an M3U whose entries point back here. */
    private void accountPlaylist(HttpExchange exchange, Map<String, String> params) throws IOException {
        JsonObject accounts = json("accounts.json").getAsJsonObject();
        String user = params.get("username");
        String pass = params.get("password");
        if (account(accounts, user, pass) == null) {
            send(exchange, 401, "text/plain", "Invalid username or password".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String base = base(exchange);
        String output = params.getOrDefault("output", "ts");
        Map<String, String> liveGroups = names(json("live_categories.json").getAsJsonArray());
        Map<String, String> vodGroups = names(json("vod_categories.json").getAsJsonArray());
        StringBuilder text = new StringBuilder("#EXTM3U\n");
        for (JsonElement element : liveStreams(base, null)) {
            JsonObject stream = element.getAsJsonObject();
            text.append(entry(stream, liveGroups)).append(base).append("/live/").append(user).append('/').append(pass)
                    .append('/').append(stream.get("stream_id").getAsString()).append('.').append(output).append('\n');
        }
        for (JsonElement element : vodStreams(base, null)) {
            JsonObject stream = element.getAsJsonObject();
            text.append(entry(stream, vodGroups)).append(base).append("/movie/").append(user).append('/').append(pass)
                    .append('/').append(stream.get("stream_id").getAsString()).append('.')
                    .append(stream.get("container_extension").getAsString()).append('\n');
        }
        send(exchange, 200, "audio/x-mpegurl", text.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String entry(JsonObject stream, Map<String, String> groups) {
        String name = stream.get("name").getAsString();
        return "#EXTINF:-1 tvg-name=\"" + name + "\" tvg-logo=\"" + stream.get("stream_icon").getAsString()
                + "\" group-title=\"" + groups.getOrDefault(stream.get("category_id").getAsString(), "") + "\"," + name + "\n";
    }

    private static Map<String, String> names(JsonArray categories) {
        Map<String, String> names = new HashMap<>();
        for (JsonElement element : categories) {
            names.put(element.getAsJsonObject().get("category_id").getAsString(),
                    element.getAsJsonObject().get("category_name").getAsString());
        }
        return names;
    }

    // ---------------------------------------------------------------- vendor panel (app/api.php)

    /** The form field "data" holds Base64 JSON with helper_name; the reply is {"LANTEVIK_APP":[...]}. */
    private void vendorPanel(HttpExchange exchange, Map<String, String> params) throws IOException {
        JsonObject request;
        try {
            String decoded = new String(Base64.getMimeDecoder().decode(params.getOrDefault("data", "")), StandardCharsets.UTF_8);
            request = JsonParser.parseString(decoded).getAsJsonObject();
        } catch (Exception e) {
            sendJson(exchange, 200, panelMessage("0", "Bad request"));
            return;
        }
        String helper = request.has("helper_name") ? request.get("helper_name").getAsString() : "";
        JsonObject panel = json("panel.json").getAsJsonObject();
        String base = base(exchange);
        JsonArray list = new JsonArray();
        switch (helper) {
            case "app_details":
                list.add(JsonParser.parseString(gson.toJson(panel.get("app_details")).replace("{base}", base)));
                break;
            case "get_device_user": {
                String device = request.has("device_id") ? request.get("device_id").getAsString() : "";
                for (JsonElement element : panel.getAsJsonArray("device_users")) {
                    JsonObject user = JsonParser.parseString(gson.toJson(element).replace("{base}", base)).getAsJsonObject();
                    String owner = user.get("device_id").getAsString();
                    if (!device.isEmpty() && (owner.equals("*") || owner.equals(device))) {
                        user.addProperty("device_id", device);
                        list.add(user);
                    }
                }
                if (list.size() == 0) {
                    sendJson(exchange, 200, panelMessage("0", "No users for this device"));
                    return;
                }
                break;
            }
            case "get_slider":
            case "slider":
                for (JsonElement element : panel.getAsJsonArray("slider")) {
                    list.add(JsonParser.parseString(gson.toJson(element).replace("{base}", base)));
                }
                break;
            case "post_report":
                if (!request.has("report_title") || !request.has("report_msg")) {
                    sendJson(exchange, 200, panelMessage("0", "Report title and message are required"));
                    return;
                }
                reports.add(request);
                sendJson(exchange, 200, panelMessage("1", "Report " + reports.size() + " received"));
                return;
            default:
                sendJson(exchange, 200, panelMessage("0", "Unknown helper_name: " + helper));
                return;
        }
        JsonObject reply = new JsonObject();
        reply.add("LANTEVIK_APP", list);
        sendJson(exchange, 200, gson.toJson(reply));
    }

    private static String panelMessage(String success, String message) {
        JsonObject entry = new JsonObject();
        entry.addProperty("success", success);
        entry.addProperty("MSG", message);
        JsonArray list = new JsonArray();
        list.add(entry);
        JsonObject reply = new JsonObject();
        reply.add("LANTEVIK_APP", list);
        return reply.toString();
    }

    // ---------------------------------------------------------------- helpers

    private JsonElement json(String name) throws IOException {
        return JsonParser.parseString(read(name));
    }

    private String read(String name) throws IOException {
        if (overrides.containsKey(name)) {
            return overrides.get(name);
        }
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return fallback;
        }
    }

    private String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            return "127.0.0.1";
        }
        int colon = host.lastIndexOf(':');
        return colon > 0 && !host.endsWith("]") ? host.substring(0, colon) : host;
    }

    /** The address this request reached, e.g. http://127.0.0.1:8080. */
    private String base(HttpExchange exchange) {
        return "http://" + host(exchange) + ":" + port();
    }

    /** Query parameters, then url-encoded or multipart form fields of the body. */
    private static Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (body.length == 0 || type == null) {
            return params;
        }
        if (type.startsWith("multipart/form-data")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (boundary.find()) {
                parseMultipart(new String(body, StandardCharsets.UTF_8), boundary.group(1), params);
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseUrlEncoded(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String body, String boundary, Map<String, String> params) {
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            Matcher matcher = name.matcher(part.substring(0, split));
            if (matcher.find()) {
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                params.put(matcher.group(1), value);
            }
        }
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
