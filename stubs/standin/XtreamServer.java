// Stand-in for an Xtream-Codes-style IPTV panel: player_api.php, get.php (M3U), stream paths and images.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Answers as an Xtream-Codes panel does, from the catalogue: every call checks the user name and
 * password ({"user_info":{"auth":0}} for a wrong pair); without an action it answers the account
 * check, whose server_info points back at this server; lists are filtered by category_id.
 */
final class XtreamServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The one media file every stream path answers: half a second of 8 kHz mono silence (WAV). */
    static final byte[] MEDIA = wav(4000);

    private final Catalogue catalogue;
    private final int port;

    XtreamServer(Catalogue catalogue, int port) {
        this.catalogue = catalogue;
        this.port = port;
    }

    void register(HttpServer server) {
        server.createContext("/player_api.php", this::api);
        server.createContext("/get.php", this::playlist);
        server.createContext("/live/", this::stream);
        server.createContext("/movie/", this::stream);
        server.createContext("/series/", this::stream);
        server.createContext("/images/", this::image);
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> f = StandIns.form(ex);
        JsonObject account = catalogue.account(f.getOrDefault("username", ""), f.getOrDefault("password", ""));
        if (account == null) {
            JsonObject refused = new JsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("auth", 0);
            refused.add("user_info", info);
            StandIns.sendJson(ex, 200, refused);
            return;
        }
        String action = f.getOrDefault("action", "");
        String category = f.getOrDefault("category_id", "");
        Object answer = switch (action) {
            case "" -> accountInfo(account);
            case "get_live_categories" -> catalogue.list("live_categories");
            case "get_vod_categories" -> catalogue.list("vod_categories");
            case "get_series_categories" -> catalogue.list("series_categories");
            case "get_live_streams" -> listing(catalogue.list("live_streams"), category, "live");
            case "get_vod_streams" -> listing(catalogue.list("vod_streams"), category, "movie");
            case "get_series" -> listing(catalogue.list("series"), category, null);
            case "get_vod_info" -> vodInfo(f.getOrDefault("vod_id", ""));
            case "get_series_info" -> seriesInfo(f.getOrDefault("series_id", ""));
            case "get_short_epg" -> epg(f.getOrDefault("stream_id", ""), parse(f.get("limit"), 4), false);
            case "get_simple_data_table" -> epg(f.getOrDefault("stream_id", ""), Integer.MAX_VALUE, true);
            default -> new JsonArray();
        };
        StandIns.sendJson(ex, 200, answer);
    }

    private JsonObject accountInfo(JsonObject account) {
        JsonObject user = new JsonObject();
        for (String key : new String[] {"username", "password", "message"}) {
            user.add(key, account.get(key));
        }
        user.addProperty("auth", 1);
        for (String key : new String[] {"status", "exp_date", "is_trial", "created_at", "max_connections", "allowed_output_formats"}) {
            user.add(key, account.get(key));
        }
        // Always reports no open connections, where a real panel counts the account's current
        // ones.
        user.addProperty("active_cons", "0");
        ZonedDateTime now = ZonedDateTime.now(zone());
        JsonObject server = new JsonObject();
        server.addProperty("xui", true);
        server.addProperty("version", "1.5.12");
        server.addProperty("revision", 2);
        server.addProperty("url", "127.0.0.1");
        server.addProperty("port", String.valueOf(port));
        // Reports the plain HTTP port as the HTTPS port too, although this server only speaks
        // HTTP.
        server.addProperty("https_port", String.valueOf(port));
        server.addProperty("server_protocol", "http");
        server.addProperty("rtmp_port", "8880");
        server.addProperty("timezone", zone().getId());
        server.addProperty("timestamp_now", now.toEpochSecond());
        server.addProperty("time_now", now.format(TIME));
        JsonObject out = new JsonObject();
        out.add("user_info", user);
        out.add("server_info", server);
        return out;
    }

    /** The entries of a list in one category (all when category is empty), as the panel lists them. */
    private JsonArray listing(JsonArray list, String category, String streamType) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject item = list.get(i).getAsJsonObject();
            if (!category.isEmpty() && !item.get("category_id").getAsString().equals(category)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("num", i + 1);
            for (Map.Entry<String, JsonElement> e : item.entrySet()) {
                if (!e.getKey().equals("info") && !e.getKey().equals("seasons")) {
                    row.add(e.getKey(), e.getValue());
                }
            }
            if (streamType != null) {
                row.addProperty("stream_type", streamType);
            }
            if (item.has("rating")) {
                row.addProperty("rating_5based", Double.parseDouble(item.get("rating").getAsString()) / 2);
            }
            // Every row gets the same fixed added value instead of the time its entry was added.
            row.addProperty("added", "1704067200");
            row.addProperty("custom_sid", "");
            row.addProperty("direct_source", "");
            out.add(row);
        }
        return out;
    }

    private Object vodInfo(String id) {
        JsonObject movie = Catalogue.find(catalogue.list("vod_streams"), "stream_id", id);
        if (movie == null) {
            return new JsonArray();
        }
        JsonObject info = movie.getAsJsonObject("info").deepCopy();
        info.add("name", movie.get("name"));
        info.add("movie_image", movie.get("stream_icon"));
        info.add("rating", movie.get("rating"));
        JsonObject data = new JsonObject();
        for (String key : new String[] {"stream_id", "name", "category_id", "container_extension"}) {
            data.add(key, movie.get(key));
        }
        data.addProperty("added", "1704067200");
        data.addProperty("custom_sid", "");
        data.addProperty("direct_source", "");
        JsonObject out = new JsonObject();
        out.add("info", info);
        out.add("movie_data", data);
        return out;
    }

    private Object seriesInfo(String id) {
        JsonObject series = Catalogue.find(catalogue.list("series"), "series_id", id);
        if (series == null) {
            return new JsonArray();
        }
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (JsonElement s : series.getAsJsonArray("seasons")) {
            JsonObject season = s.getAsJsonObject();
            String number = season.get("season_number").getAsString();
            JsonArray list = new JsonArray();
            int n = 0;
            for (JsonElement e : season.getAsJsonArray("episodes")) {
                JsonObject src = e.getAsJsonObject();
                JsonObject ep = new JsonObject();
                ep.add("id", src.get("id"));
                // Episodes are numbered from 1 in catalogue order within each season, so the
                // numbering a real panel stores per episode is not reproduced.
                ep.addProperty("episode_num", ++n);
                ep.add("title", src.get("title"));
                ep.add("container_extension", src.get("container_extension"));
                JsonObject info = new JsonObject();
                info.add("movie_image", series.get("cover"));
                info.add("plot", src.get("plot"));
                int minutes = parse(series.get("episode_run_time").getAsString(), 0);
                info.addProperty("duration_secs", minutes * 60);
                info.addProperty("duration", String.format("%02d:%02d:00", minutes / 60, minutes % 60));
                ep.add("info", info);
                ep.addProperty("season", Integer.parseInt(number));
                ep.addProperty("added", "1704067200");
                ep.addProperty("custom_sid", "");
                ep.addProperty("direct_source", "");
                list.add(ep);
            }
            episodes.add(number, list);
            JsonObject row = new JsonObject();
            row.add("season_number", season.get("season_number"));
            row.add("name", season.get("name"));
            row.addProperty("episode_count", n);
            row.add("cover", series.get("cover"));
            seasons.add(row);
        }
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> e : series.entrySet()) {
            if (!e.getKey().equals("seasons")) {
                info.add(e.getKey(), e.getValue());
            }
        }
        JsonObject out = new JsonObject();
        out.add("seasons", seasons);
        out.add("info", info);
        out.add("episodes", episodes);
        return out;
    }

    /**
     * The guide of one live stream. A channel's programmes repeat back to back from midnight of the
     * panel's time zone; the short guide starts at the programme on air now, the data table covers
     * the whole day. Titles and descriptions are Base64, as the panel sends them.
     */
    private JsonObject epg(String streamId, int limit, boolean wholeDay) {
        JsonArray listings = new JsonArray();
        JsonObject stream = Catalogue.find(catalogue.list("live_streams"), "stream_id", streamId);
        String channel = stream == null ? "" : stream.get("epg_channel_id").getAsString();
        JsonArray programmes = catalogue.xtream().getAsJsonObject("epg").getAsJsonArray(channel);
        if (programmes != null && programmes.size() > 0) {
            long now = Instant.now().getEpochSecond();
            long dayStart = ZonedDateTime.now(zone()).toLocalDate().atStartOfDay(zone()).toEpochSecond();
            long start = dayStart;
            Base64.Encoder b64 = Base64.getEncoder();
            for (int i = 0; listings.size() < limit && start < dayStart + 86400; i++) {
                JsonObject p = programmes.get(i % programmes.size()).getAsJsonObject();
                long end = start + p.get("minutes").getAsLong() * 60;
                if (wholeDay || end > now) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", String.valueOf(i + 1));
                    row.addProperty("epg_id", "1");
                    row.addProperty("title", b64.encodeToString(p.get("title").getAsString().getBytes(StandardCharsets.UTF_8)));
                    row.addProperty("lang", "en");
                    row.addProperty("start", format(start));
                    row.addProperty("end", format(end));
                    row.addProperty("description", b64.encodeToString(p.get("description").getAsString().getBytes(StandardCharsets.UTF_8)));
                    row.addProperty("channel_id", channel);
                    row.addProperty("start_timestamp", String.valueOf(start));
                    row.addProperty("stop_timestamp", String.valueOf(end));
                    if (wholeDay) {
                        row.addProperty("now_playing", start <= now && now < end ? 1 : 0);
                        // has_archive is always 0 here, so no programme in the table offers a
                        // recording.
                        row.addProperty("has_archive", 0);
                    }
                    listings.add(row);
                }
                start = end;
            }
        }
        JsonObject out = new JsonObject();
        out.add("epg_listings", listings);
        return out;
    }

    /** get.php: the user's live channels, movies and episodes as an M3U playlist. */
    private void playlist(HttpExchange ex) throws IOException {
        Map<String, String> f = StandIns.form(ex);
        String user = f.getOrDefault("username", "");
        String pass = f.getOrDefault("password", "");
        if (catalogue.account(user, pass) == null) {
            StandIns.send(ex, 403, "text/plain", new byte[0]);
            return;
        }
        String liveExt = "m3u8".equals(f.get("output")) ? "m3u8" : "ts";
        String base = "http://127.0.0.1:" + port + "/";
        String auth = user + "/" + pass + "/";
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        for (JsonElement e : catalogue.list("live_streams")) {
            JsonObject s = e.getAsJsonObject();
            entry(m3u, s.get("name").getAsString(), s.get("stream_icon").getAsString(), category("live_categories", s),
                    base + "live/" + auth + s.get("stream_id").getAsString() + "." + liveExt);
        }
        for (JsonElement e : catalogue.list("vod_streams")) {
            JsonObject s = e.getAsJsonObject();
            entry(m3u, s.get("name").getAsString(), s.get("stream_icon").getAsString(), category("vod_categories", s),
                    base + "movie/" + auth + s.get("stream_id").getAsString() + "." + s.get("container_extension").getAsString());
        }
        for (JsonElement e : catalogue.list("series")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement season : s.getAsJsonArray("seasons")) {
                for (JsonElement ep : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject o = ep.getAsJsonObject();
                    entry(m3u, s.get("name").getAsString() + " - " + o.get("title").getAsString(), s.get("cover").getAsString(),
                            category("series_categories", s), base + "series/" + auth + o.get("id").getAsString() + "." + o.get("container_extension").getAsString());
                }
            }
        }
        StandIns.send(ex, 200, "audio/x-mpegurl", m3u.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void entry(StringBuilder m3u, String name, String logo, String group, String url) {
        m3u.append("#EXTINF:-1 tvg-name=\"").append(name).append("\" tvg-logo=\"").append(logo)
                .append("\" group-title=\"").append(group).append("\",").append(name).append('\n').append(url).append('\n');
    }

    private String category(String list, JsonObject item) {
        JsonObject c = Catalogue.find(catalogue.list(list), "category_id", item.get("category_id").getAsString());
        return c == null ? "" : c.get("category_name").getAsString();
    }

    /** /live|movie|series/{user}/{password}/{id}.{ext}: the media file for a known stream of that kind. */
    private void stream(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().split("/");
        if (p.length != 5 || catalogue.account(p[2], p[3]) == null) {
            StandIns.send(ex, 403, "text/plain", new byte[0]);
            return;
        }
        String id = p[4].contains(".") ? p[4].substring(0, p[4].lastIndexOf('.')) : p[4];
        boolean known = switch (p[1]) {
            case "live" -> Catalogue.find(catalogue.list("live_streams"), "stream_id", id) != null;
            case "movie" -> Catalogue.find(catalogue.list("vod_streams"), "stream_id", id) != null;
            default -> hasEpisode(id);
        };
        if (known) {
            // Live channels get this same half-second file as movies and episodes do, so a live
            // stream ends at once instead of running on.
            StandIns.send(ex, 200, "audio/wav", MEDIA);
        } else {
            StandIns.send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private boolean hasEpisode(String id) {
        for (JsonElement s : catalogue.list("series")) {
            for (JsonElement season : s.getAsJsonObject().getAsJsonArray("seasons")) {
                if (Catalogue.find(season.getAsJsonObject().getAsJsonArray("episodes"), "id", id) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /** /images/{name}.png: a small solid image whose colour follows the name. */
    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/images/".length());
        BufferedImage img = new BufferedImage(24, 36, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        StandIns.send(ex, 200, "image/png", png.toByteArray());
    }

    private ZoneId zone() {
        return ZoneId.of(catalogue.xtream().get("timezone").getAsString());
    }

    private String format(long epochSecond) {
        return Instant.ofEpochSecond(epochSecond).atZone(zone()).format(TIME);
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return fallback;
        }
    }

    /** A PCM WAV file (8 kHz, 8-bit, mono) of {@code samples} samples of silence. */
    private static byte[] wav(int samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (b.hasRemaining()) {
            b.put((byte) 0x80);
        }
        return b.array();
    }
}
