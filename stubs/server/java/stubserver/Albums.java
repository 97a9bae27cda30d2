// Stand-in for the app's backend API server (not the real service): albums, cards, media.
package stubserver;

import static stubserver.Http.a;
import static stubserver.Http.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.Store.Album;
import stubserver.Store.Card;
import stubserver.Store.Member;
import stubserver.Store.Owned;
import stubserver.Store.Serial;

/**
 * Serial checks and registration, album and card lists and details, lyrics and subtitles
 * ("HH:mm:ss.SSS" timestamps), bookmarks, gallery, banners, logs, and the generated media
 * (PNG images, WAV tracks, MP4 video, WebVTT subtitles) that these responses point to.
 * Sort values: "regist" (newest registration first, the default), "release" (newest release
 * first), "title" (A to Z).
 */
final class Albums {
    /** Items per list page; GET stub/page_size?size=N changes it (to test paging with a few albums). */
    private int pageSize = 20;
    /**
     * The shared store. Every handler reads members, albums, cards and serials from it, and
     * several change it in place (ownership, bookmarks, progress, logs, auth codes).
     */
    private final Store s;
    /**
     * Generated media bytes, keyed by path plus the requested size (see media). Entries are never
     * removed, so each distinct image, WAV or MP4 URL is built once and then served from here.
     */
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();

    Albums(Store s) {
        this.s = s;
    }

    /**
     * The URL keeps the literal {base} prefix. The name part, for example a3-front, is what media
     * later reads back from the path.
     */
    static String img(String name) {
        return "{base}media/img/" + name + ".png";
    }

    /**
     * For example, img("c5-front", 200, 200) gives "{base}media/img/c5-front.png?w=200&h=200",
     * which media renders at 200x200.
     */
    static String img(String name, int w, int h) {
        return img(name) + "?w=" + w + "&h=" + h;
    }

    /**
     * Each route is keyed by "METHOD path" in r.routes. Media is the one prefix route. Most
     * handlers begin with s.auth and return at once when it gives null.
     */
    void routes(ApiServer r) {
        r.routes.put("GET content/album/album_chk", this::check);
        r.routes.put("POST content/album", h -> register(h, false));
        r.routes.put("POST content/album/demo", h -> register(h, true));
        r.routes.put("PUT member/member/album_display", h -> {
            Member m = s.auth(h);
            if (m == null) return;
            Owned w = s.owned(m, h.i("album_no"));
            // The regex must match the whole value, so only "Y" or "N" is accepted. A bad value
            // and an album the member does not own both get the same error 01.
            if (w == null || !h.s("display").matches("[YN]")) h.err("01", "This album is not in your list.");
            else {
                w.display = h.s("display");
                h.ok(w.display.equals("N") ? "The album was hidden." : "The album is shown again.");
            }
        });
        // Both lists share one method and differ only in the display flag: "Y" gives shown albums
        // and "N" gives hidden ones.
        r.routes.put("GET content/album/list", h -> list(h, "Y"));
        r.routes.put("GET content/album/hidden", h -> list(h, "N"));
        r.routes.put("GET content/album/detail", h -> {
            Member m = s.auth(h);
            // A null member skips the lookup. ownedAlbum sends error 01 itself and gives null when
            // the member does not own the album, so the handler only has to return.
            Album a = m == null ? null : ownedAlbum(h, m, h.i("album_no"));
            if (a == null) return;
            int n = a.album_no;
            h.ok(o("album", o("album_no", n, "album_type", a.album_type, "type", a.type, "type_text", a.type_text, "album_title", a.album_title,
                    "album_full_title", a.album_full_title, "artist_name", a.artist_name, "release_date", a.release_date, "sale_type", a.sale_type,
                    "album_intro", a.album_intro, "front", o("origin", img("a" + n + "-front")), "back", o("origin", img("a" + n + "-back")),
                    "nemozshop_url", "{base}home", "album_download", a.album_download)));
        });
        // Album banners are the ones without an album_no, which banners treats as 0. Card banners
        // are filtered by the requested album_no.
        r.routes.put("GET content/album/banner", h -> banners(h, 0));
        r.routes.put("GET content/card/banner", h -> banners(h, h.i("album_no")));
        r.routes.put("GET content/card/list", this::cards);
        r.routes.put("GET content/card/detail", this::detail);
        r.routes.put("GET content/card/lyric", h -> timed(h, true));
        r.routes.put("GET content/card/subtitle", h -> timed(h, false));
        r.routes.put("GET content/card/download_mail", h -> {
            Member m = s.auth(h);
            // No mail is sent. The reply only names the member's address, and only after the
            // ownership check passes.
            if (m != null && ownedAlbum(h, m, h.i("album_no")) != null) h.ok("We sent the download link to " + m.email + ".");
        });
        r.routes.put("GET content/card/download_key", h -> {
            if (s.auth(h) == null) return;
            // The key expires one day ahead, in epoch seconds. The policy and signature are both
            // derived from that value, for example until 1000 gives signature hex(31000) = "7918",
            // so every second gives a different key.
            long until = System.currentTimeMillis() / 1000 + 86400;
            h.ok(o("streaming_key", o("CloudFront-Key-Pair-Id", "STUBKEYPAIR", "CloudFront-Policy", "stub-policy-" + until,
                    "CloudFront-Signature", Long.toHexString(until * 31))));
        });
        r.routes.put("GET content/gallery/list", h -> {
            Member m = s.auth(h);
            Album a = m == null ? null : ownedAlbum(h, m, h.i("album_no"));
            if (a == null) return;
            List<JsonObject> list = new ArrayList<>();
            for (Card c : a.cards) {
                for (int i = 1; i <= c.gallery; i++) {
                    // Gallery numbers are card_no*100+i. For example, card 7's second picture is
                    // 702, 800x600; odd pictures are 600x800. The list image is a third of the
                    // size by integer division (600x800 gives 200x266).
                    int no = c.card_no * 100 + i, w = i % 2 == 1 ? 600 : 800, ht = i % 2 == 1 ? 800 : 600;
                    list.add(o("gallery_no", no, "width", w, "height", ht, "zenderen_only", "N", "list", img("g" + no, w / 3, ht / 3), "origin", img("g" + no, w, ht)));
                }
            }
            h.ok(o("list", a(list)));
        });
        r.routes.put("GET content/photocard/info", h -> {
            if (s.auth(h) == null) return;
            // serial strips whitespace and hyphens first. This route checks only that the serial
            // exists, not that the member owns its album.
            Serial sr = serial(h.s("serialnumber"));
            if (sr == null) h.err("01", "This serial number is not valid.");
            else {
                Album a = s.album(sr.album_no);
                h.ok(o("info", o("artist_name", a.artist_name, "issue_number", String.valueOf(sr.serialnumber_no),
                        "img_front_thumbnail_url", img("a" + a.album_no + "-front", 200, 200), "publisher", "JYP", "album_name", a.album_title)));
            }
        });
        r.routes.put("POST member/bookmark", h -> {
            Member m = s.auth(h);
            Card c = m == null ? null : ownedCard(h, m);
            if (c == null) return;
            // The contains check keeps each card at most once. The list keeps insertion order,
            // which the bookmark list then reverses.
            if (!m.bookmarks.contains(c.card_no)) m.bookmarks.add(c.card_no);
            h.ok("Added to your favourites.");
        });
        r.routes.put("DELETE member/bookmark", h -> {
            Member m = s.auth(h);
            if (m == null) return;
            // Integer.valueOf makes this remove(Object) rather than remove(int index). There is no
            // ownership check, and a card that was never bookmarked still gets the success reply.
            m.bookmarks.remove(Integer.valueOf(h.i("card_no")));
            h.ok("Removed from your favourites.");
        });
        r.routes.put("GET member/bookmark/list", h -> {
            Member m = s.auth(h);
            if (m == null) return;
            List<JsonObject> all = new ArrayList<>();
            // Walking from the end lists the most recently added bookmark first. page then cuts
            // the result.
            for (int i = m.bookmarks.size() - 1; i >= 0; i--) {
                Card c = s.card(m.bookmarks.get(i));
                all.add(o("album_no", c.album.album_no, "card_no", c.card_no, "type", c.type, "sub_type", c.sub_type, "sub_type_text", c.sub_type_text,
                        "title", c.title, "artist_name", c.artist_name, "front", o("thumb", img("c" + c.card_no + "-front", 200, 200)), "lead_single", c.lead_single));
            }
            page(h, all);
        });
        r.routes.put("GET member/member/album", h -> {
            Member m = s.auth(h);
            if (m == null) return;
            List<JsonObject> all = new ArrayList<>();
            // m.albums is appended on registration, so reading it backwards lists the newest
            // registration first.
            for (int i = m.albums.size() - 1; i >= 0; i--) {
                Owned w = m.albums.get(i);
                Album a = s.album(w.album_no);
                all.add(o("album_no", a.album_no, "album_type", a.album_type, "album_title", a.album_title, "artist_name", a.artist_name,
                        "register_date", w.register_date, "issue_number", String.valueOf(w.serialnumber_no), "thumb_img", img("a" + a.album_no + "-front", 200, 200)));
            }
            page(h, all);
        });
        r.routes.put("GET player/authCode", h -> {
            if (s.auth(h) == null) return;
            // The result is six digits with zero padding, for example 42 gives "000042". It is
            // stored with the card number and an expiry 300 000 ms ahead, which matches the 300
            // seconds reported. A repeated code replaces the earlier entry.
            String code = String.format("%06d", Members.RANDOM.nextInt(1_000_000));
            s.authCodes.put(code, new long[] {h.i("card_no"), System.currentTimeMillis() + 300_000});
            h.ok(o("authCode", code, "expiration_time", 300));
        });
        // Each iteration registers its own lambda, which captures its own log name. All log kinds
        // store the raw request parameters in s.logs, and only card_play also updates progress.
        for (String log : new String[] {"card_play", "card_buffering", "scan_failed", "highres_download", "gallery_download", "visit_nemozshop"}) {
            r.routes.put("POST member/log/" + log, h -> {
                Member m = s.auth(h);
                if (m == null) return;
                s.logs.add(Http.GSON.toJsonTree(h.params).getAsJsonObject());
                Card c = s.card(h.i("card_no"));
                if (log.equals("card_play") && c != null) {
                    int time = h.i("play_time"), end = h.i("end_time");
                    // For example, play_time 90 and end_time 200 give 45 percent, capped at 100.
                    // An end_time of 0 gives 0. The entry holds [percent, seconds], and lastCard
                    // records the card per album for the play_status in list.
                    m.progress.put(c.card_no, new int[] {end > 0 ? Math.min(100, time * 100 / end) : 0, time});
                    m.lastCard.put(c.album.album_no, c.card_no);
                }
                h.ok("success");
            });
        }
        // This is a prefix route, so every GET path starting with media/ goes to media, which
        // parses the rest of the path.
        r.prefixes.put("GET media/", this::media);
        r.routes.put("GET stub/page_size", h -> {
            // A size of zero or below becomes 1. The value is shared by every paged reply until it
            // is changed again.
            pageSize = Math.max(1, h.i("size"));
            h.text(200, "page_size=" + pageSize);
        });
    }

    private Serial serial(String value) {
        // Whitespace and hyphens are removed before comparing, so "AB-12 34" matches "ab1234". The
        // serial number is compared without case; short_code is compared exactly. The first match
        // in store order wins.
        String v = value.replaceAll("[\\s-]", "");
        for (Serial sr : s.serials) if (sr.serialnumber.equalsIgnoreCase(v) || v.equals(sr.short_code)) return sr;
        return null;
    }

    /** Finds the serial by serialnumber (or link code), short_url, or album_no + serialnumber_no (demo albums only). */
    private Serial find(Http h) {
        // The checks run in a fixed order: serialnumber, then short_url, then the album_no plus
        // serialnumber_no pair.
        if (h.p("serialnumber") != null) return serial(h.s("serialnumber"));
        if (h.p("short_url") != null) {
            // The query, fragment and trailing slashes are dropped, and the last path segment is
            // used as the code. For example, ".../s/AB12/?x=1" gives "AB12".
            String code = h.s("short_url").replaceAll("[?#].*$", "").replaceAll("/+$", "");
            return serial(code.substring(code.lastIndexOf('/') + 1));
        }
        for (Serial sr : s.serials) {
            // This fallback matches only albums with sale_type "F". A paid album can only be found
            // by its serial or link.
            if (sr.album_no == h.i("album_no") && sr.serialnumber_no == h.i("serialnumber_no") && s.album(sr.album_no).sale_type.equals("F")) return sr;
        }
        return null;
    }

    /** album_no and serialnumber_no go out as strings: the app reads them with getString and parseInt. */
    private void check(Http h) {
        Member m = s.auth(h);
        if (m == null) return;
        Serial sr = find(h);
        if (sr == null) {
            h.err("01", "This serial number is not valid.");
            return;
        }
        Album a = s.album(sr.album_no);
        long size = 0;
        int count = 0;
        for (Card c : a.cards) {
            if (c.type.equals("AUDIO")) {
                // Each audio card is counted twice, matching the main and instrumental WAV files
                // that dd offers for it. wavSize gives the size from the track length.
                size += 2L * Media.wavSize(c.length);
                count++;
            }
        }
        boolean owner = s.owned(m, a.album_no) != null;
        // Free albums (sale_type "F") send a null serialnumber. Both numbers are sent as strings,
        // as the method comment requires.
        JsonObject info = o("serialnumber", a.sale_type.equals("F") ? null : sr.serialnumber, "album_no", String.valueOf(a.album_no),
                "serialnumber_no", String.valueOf(sr.serialnumber_no), "album_title", a.album_title, "artist_name", a.artist_name, "album_type", a.album_type, "sale_type", a.sale_type,
                "front", o("origin", img("a" + a.album_no + "-front")), "app", a.app, "owner", owner, "total_audio_size", size, "total_audio_count", count);
        // The first matching case wins. Another app gives 06 even for an owner. After that,
        // ownership gives 07, a paid serial taken by someone else gives 07, and otherwise 00. A
        // free album's serial never counts as taken.
        if (!a.app.equals("JYP")) {
            info.addProperty("short_url", "{base}help");
            h.reply("06", "This album plays in another app.", o("info", info));
        } else if (owner) h.reply("07", "You already have this album.", o("info", info));
        else if (sr.owner != null && a.sale_type.equals("P")) h.reply("07", "This serial number is already registered.", o("info", info));
        else h.reply("00", "You can register this album.", o("info", info));
    }

    private void register(Http h, boolean demo) {
        Member m = s.auth(h);
        if (m == null) return;
        Serial sr = find(h);
        Album a = sr == null ? null : s.album(sr.album_no);
        // The demo route accepts only free albums and the normal route only non-free ones. A
        // mismatch is answered like an unknown serial.
        if (a == null || !a.app.equals("JYP") || a.sale_type.equals("F") != demo) {
            h.err("01", "This serial number is not valid.");
            return;
        }
        // Registering an album that is already owned succeeds without adding a second Owned entry.
        if (s.owned(m, a.album_no) != null) {
            h.ok("You already have this album.");
            return;
        }
        if (!demo && sr.owner != null) {
            h.err("07", "This serial number is already registered.");
            return;
        }
        // Only paid serials record an owner. A free serial can therefore be registered by any
        // number of members.
        if (!demo) sr.owner = m.email;
        Owned w = new Owned();
        w.album_no = a.album_no;
        w.serialnumber = sr.serialnumber;
        w.serialnumber_no = sr.serialnumber_no;
        w.register_date = Http.now();
        // The entry is appended at the end. Readers walk m.albums backwards, or insert at the
        // front, to show the newest first.
        m.albums.add(w);
        h.ok("The album was registered.");
    }

    /**
     * On failure this method sends error 01 itself and gives null, so callers just return.
     */
    private Album ownedAlbum(Http h, Member m, int albumNo) {
        if (s.owned(m, albumNo) != null) return s.album(albumNo);
        h.err("01", "This album is not in your list.");
        return null;
    }

    /**
     * A card that does not exist and a card in an unowned album give the same error 01 and null.
     */
    private Card ownedCard(Http h, Member m) {
        Card c = s.card(h.i("card_no"));
        if (c != null && s.owned(m, c.album.album_no) != null) return c;
        h.err("01", "This card is not in your albums.");
        return null;
    }

    /**
     * Counts are kept per type in first-seen order. Audio cards with story_content "Y" count as
     * AUDIO_STORY, and each GALLERY card adds its picture count rather than 1. For example, two
     * AUDIO cards and a gallery of 5 give AUDIO 2 and GALLERY 5.
     */
    private static JsonArray cardCnt(Album a) {
        Map<String, Integer> cnt = new LinkedHashMap<>();
        for (Card c : a.cards) {
            String t = c.type.equals("AUDIO") && c.story_content.equals("Y") ? "AUDIO_STORY" : c.type;
            cnt.merge(t, c.type.equals("GALLERY") ? c.gallery : 1, Integer::sum);
        }
        List<JsonObject> list = new ArrayList<>();
        cnt.forEach((t, n) -> list.add(o("type", t, "cnt", n)));
        return a(list);
    }

    private void list(Http h, String display) {
        Member m = s.auth(h);
        if (m == null) return;
        List<Owned> owned = new ArrayList<>();
        // Inserting at index 0 reverses registration order, which gives the default newest-first
        // order. List.sort is stable, so the sorts below keep that order among ties.
        for (Owned w : m.albums) if (w.display.equals(display)) owned.add(0, w);
        // Matching is by prefix and ignores case, so "release_date" or "TITLE" work and "alpha"
        // also sorts by title. Any other value, including "regist" or an empty one, keeps the
        // default order.
        String sort = h.s("sort").toLowerCase(Locale.ROOT);
        // release_date is compared as a string, newest first.
        if (sort.startsWith("release")) owned.sort(Comparator.comparing((Owned w) -> s.album(w.album_no).release_date).reversed());
        else if (sort.startsWith("title") || sort.startsWith("alpha")) owned.sort(Comparator.comparing(w -> s.album(w.album_no).album_title.toLowerCase(Locale.ROOT)));
        List<JsonObject> all = new ArrayList<>();
        for (Owned w : owned) {
            Album a = s.album(w.album_no);
            JsonObject j = o("album_no", a.album_no, "album_type", a.album_type, "type", a.type, "type_text", a.type_text, "album_title", a.album_title,
                    "artist_name", a.artist_name, "release_date", a.release_date, "sale_type", a.sale_type,
                    "front", o("origin", img("a" + a.album_no + "-front")), "card_cnt", cardCnt(a));
            Integer last = m.lastCard.get(a.album_no);
            // play_status appears only in the shown list, and only once a card_play log has set
            // lastCard for that album.
            if (display.equals("Y") && last != null) {
                j.add("play_status", o("card_no", last, "card_title", s.card(last).title, "progress_pct", m.progress.get(last)[0]));
            }
            all.add(j);
        }
        page(h, all);
    }

    /** Replies with one page of the list: is_more, list_count, total_count, list. */
    private void page(Http h, List<JsonObject> all) {
        // A page below 1 becomes 1. For example, with 45 items and a page size of 20, page 3
        // covers indexes 40 to 45 (list_count 5, is_more false). Page 4 gives from = to = 45, an
        // empty list.
        int p = Math.max(1, h.i("page")), from = Math.min(all.size(), (p - 1) * pageSize), to = Math.min(all.size(), p * pageSize);
        h.ok(o("is_more", to < all.size(), "list_count", to - from, "total_count", all.size(), "list", a(all.subList(from, to))));
    }

    private void banners(Http h, int albumNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.banners) {
            // deepCopy leaves s.banners untouched when album_no is removed and front is added.
            JsonObject b = e.getAsJsonObject().deepCopy();
            // A banner without album_no counts as album 0, the home banners. album_no is removed
            // so it is not sent.
            int no = b.has("album_no") ? b.remove("album_no").getAsInt() : 0;
            if (no != albumNo) continue;
            b.add("front", o("origin", img("b" + b.get("banner_no").getAsInt(), 900, 300)));
            list.add(b);
        }
        h.ok(o("list", a(list)));
    }

    private static int[] videoSize(Card c) {
        // Vertical cards get 72x128 and every other screen_type gets 128x72. The same size is used
        // for the JSON fields and the generated MP4.
        return c.screen_type.equals("vertical") ? new int[] {72, 128} : new int[] {128, 72};
    }

    private JsonObject faces(Card c, boolean back) {
        String n = "c" + c.card_no;
        JsonObject f = o("origin", img(n + "-front"), "highres", img(n + "-front", 1200, 1200), "thumb", img(n + "-front", 200, 200));
        // The back face has no thumb entry. The front object is built even when only the back is
        // returned.
        return back ? o("origin", img(n + "-back"), "highres", img(n + "-back", 1200, 1200)) : f;
    }

    private JsonObject dd(Card c) {
        String main = "{base}media/audio/" + c.card_no + "_main.wav";
        // for_download points to the same URL as the "320" main track.
        return o("320", main, "320_inst", "{base}media/audio/" + c.card_no + "_inst.wav", "for_download", main);
    }

    private void cards(Http h) {
        Member m = s.auth(h);
        Album a = m == null ? null : ownedAlbum(h, m, h.i("album_no"));
        if (a == null) return;
        int n = a.album_no;
        List<JsonObject> list = new ArrayList<>();
        // The list always starts with one entry for the album itself, type ALBUM, before any
        // cards.
        list.add(o("album_no", n, "type", "ALBUM", "title", a.album_title, "artist_name", a.artist_name,
                "front", o("origin", img("a" + n + "-front"), "thumb", img("a" + n + "-front", 200, 200)), "back", o("origin", img("a" + n + "-back")), "card_cnt", cardCnt(a)));
        for (Card c : a.cards) {
            // A card never played gets [0, 0], so progress_pct and endtime are 0.
            int[] p = m.progress.getOrDefault(c.card_no, new int[2]);
            JsonObject j = o("album_no", n, "track_no", c.track_no, "card_no", c.card_no, "type", c.type, "sub_type", c.sub_type, "sub_type_text", c.sub_type_text,
                    "title", c.title, "artist_name", c.artist_name, "mediafile_length", c.length, "lead_single", c.lead_single, "zenderen_only", "N",
                    "story_content", c.story_content, "progress_pct", p[0], "endtime", p[1], "bookmark", m.bookmarks.contains(c.card_no), "participate", c.participate);
            if (c.type.equals("AUDIO")) {
                j.add("front", faces(c, false));
                j.add("back", faces(c, true));
                j.add("dd", dd(c));
            } else if (c.type.equals("DVD")) {
                int[] wh = videoSize(c);
                JsonObject f = faces(c, false);
                f.addProperty("origin_width", 600);
                f.addProperty("origin_height", 600);
                j.add("front", f);
                j.add("back", o("highres", img("c" + c.card_no + "-back", 1200, 1200)));
                j.addProperty("screen_type", c.screen_type);
                j.addProperty("screen_width", wh[0]);
                j.addProperty("screen_height", wh[1]);
                j.add("hls", o("1080", "{base}media/video/" + c.card_no + ".mp4"));
                j.add("external_hls", new JsonObject());
                j.addProperty("support_pcvideo", c.support_pcvideo);
            } else {
                // Every type other than AUDIO and DVD is treated as a gallery. Up to three
                // pictures become the cover, and j is replaced, dropping the common fields set
                // above.
                List<JsonObject> cover = new ArrayList<>();
                for (int i = 1; i <= Math.min(3, c.gallery); i++) cover.add(o("zenderen_only", "N", "origin", img("g" + (c.card_no * 100 + i))));
                j = o("album_no", n, "card_no", c.card_no, "type", c.type, "cover", a(cover), "cnt", c.gallery);
            }
            list.add(j);
        }
        h.ok(o("list", a(list)));
    }

    /**
     * Each language key becomes true. The texts themselves are sent only by the lyric and subtitle
     * routes.
     */
    private static JsonObject flags(Map<String, List<String>> texts) {
        JsonObject j = new JsonObject();
        for (String lang : texts.keySet()) j.addProperty(lang, true);
        return j;
    }

    private void detail(Http h) {
        Member m = s.auth(h);
        Card c = m == null ? null : ownedCard(h, m);
        if (c == null) return;
        JsonObject j = o("type", c.type, "track_no", c.track_no, "card_no", c.card_no, "title", c.title, "artist_name", c.artist_name, "lang", c.lang,
                "mediafile_length", c.length, "lead_single", c.lead_single, "zenderen_only", "N", "story_content", c.story_content,
                "support_pcvideo", c.support_pcvideo, "bookmark", m.bookmarks.contains(c.card_no), "sub_type", c.sub_type, "sub_type_text", c.sub_type_text,
                "front", faces(c, false), "back", faces(c, true));
        // Only AUDIO and DVD cards get media fields. Other types get just the common fields and
        // faces.
        if (c.type.equals("AUDIO")) {
            j.add("dd", dd(c));
            j.add("lyric", flags(c.lyric));
            j.add("mv_youtube", new JsonObject());
            j.add("message", Http.GSON.toJsonTree(c.message));
        } else if (c.type.equals("DVD")) {
            int[] wh = videoSize(c);
            JsonObject paths = new JsonObject();
            for (String lang : c.subtitle.keySet()) paths.addProperty(lang, "{base}media/sub/" + c.card_no + "_" + lang + ".vtt");
            j.add("hls", o("1080", "{base}media/video/" + c.card_no + ".mp4"));
            j.add("external_hls", new JsonObject());
            j.add("subtitle", flags(c.subtitle));
            j.add("subtitle_path", paths);
            j.addProperty("screen_type", c.screen_type);
            j.addProperty("screen_width", wh[0]);
            j.addProperty("screen_height", wh[1]);
        }
        h.ok(o("card", j));
    }

    static String stamp(long ms) {
        // For example, 3 723 456 ms gives "01:02:03.456". Hours are not wrapped, so 100 hours or
        // more print three digits.
        return String.format("%02d:%02d:%02d.%03d", ms / 3_600_000, ms / 60_000 % 60, ms / 1000 % 60, ms % 1000);
    }

    /** Lyric lines (plus a closing entry without text) or subtitle cues, spread evenly over the track. */
    private void timed(Http h, boolean lyric) {
        Member m = s.auth(h);
        Card c = m == null ? null : ownedCard(h, m);
        if (c == null) return;
        String lang = h.s(lyric ? "lyric_lang" : "subtitle_lang");
        // An empty language falls back to the card's own lang. A language with no text gives an
        // empty list.
        String shown = lang.isEmpty() ? c.lang : lang;
        List<String> lines = (lyric ? c.lyric : c.subtitle).getOrDefault(shown, Collections.emptyList());
        List<String> cues = c.cue_settings.getOrDefault(shown, Collections.emptyList());
        // The track is split into lines+1 equal steps. For example, 200 s and 3 lines give a step
        // of 50 000 ms, so lines start at 0.5 s, 50.5 s and 100.5 s, and the closing lyric entry
        // is at 150.5 s.
        long step = c.length * 1000L / (lines.size() + 1);
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            String t = lines.get(i);
            List<String> hangeul = c.pronounce.getOrDefault(lang, Collections.emptyList());
            // An empty lyric line is sent with a null text. text_hangeul is taken by index and is
            // null past the end of its list. Each subtitle cue ends 100 ms before the next one
            // starts.
            if (lyric) out.add(o("from", stamp(500 + i * step), "text", t.isEmpty() ? null : t, "text_hangeul", i < hangeul.size() ? hangeul.get(i) : null));
            else out.add(o("from", stamp(500 + i * step), "to", stamp(400 + (i + 1) * step), "text", t, "full_screen_text", t, "style", i < cues.size() ? cues.get(i) : null));
        }
        if (lyric && !lines.isEmpty()) out.add(o("from", stamp(500 + lines.size() * step)));
        h.ok(o(lyric ? "lyric" : "subtitle", a(out)));
    }

    /** media/img/NAME.png?w=&h=, media/audio/CARD_main|inst.wav, media/video/CARD.mp4, media/sub/CARD_LANG.vtt */
    private void media(Http h) {
        // Paths are expected as media/KIND/FILE. Any other depth leaves kind and file empty, which
        // ends in the 404 below.
        String[] parts = h.path.split("/");
        String kind = parts.length == 3 ? parts[1] : "", file = parts.length == 3 ? parts[2] : "";
        // Width and height are part of the key, so each size of the same image is cached
        // separately. Non-image paths get a key ending in "?x".
        String key = h.path + "?" + h.s("w") + "x" + h.s("h");
        if (kind.equals("img") && file.endsWith(".png")) {
            String name = file.substring(0, file.length() - 4);
            // A missing or non-positive w or h becomes 600.
            h.send(200, "image/png", media.computeIfAbsent(key, k -> Media.png(name, h.i("w") > 0 ? h.i("w") : 600, h.i("h") > 0 ? h.i("h") : 600)));
            return;
        }
        // The card number is the file name up to its first "_" or ".", keeping only digits. For
        // example, "12_main.wav", "12.mp4" and "12_en.vtt" all give 12. The "0" prefix makes a
        // name without digits parse as 0.
        Card c = s.card(Integer.parseInt("0" + file.replaceAll("[_.].*$", "").replaceAll("\\D", "")));
        if (c != null && kind.equals("audio") && file.matches("\\d+_(main|inst)\\.wav")) {
            // The pitch is 220 Hz raised by card_no%12 semitones, then doubled for main. For
            // example, card 3 gives about 261.6 Hz for inst and 523.3 Hz for main.
            double hz = 220 * Math.pow(2, (c.card_no % 12) / 12.0) * (file.contains("inst") ? 1 : 2);
            h.send(200, "audio/wav", media.computeIfAbsent(key, k -> Media.wav(hz, c.length)));
        } else if (c != null && kind.equals("video") && file.equals(c.card_no + ".mp4")) {
            int[] wh = videoSize(c);
            // The last argument is the fractional part of card_no*0.37, always in [0, 1); for
            // example, card 2 gives 0.74.
            h.send(200, "video/mp4", media.computeIfAbsent(key, k -> Media.mp4(wh[0], wh[1], c.length, (c.card_no * 0.37f) % 1)));
        } else if (c != null && kind.equals("sub") && file.endsWith(".vtt") && c.subtitle.containsKey(file.substring(file.indexOf('_') + 1, file.length() - 4))) {
            String lang = file.substring(file.indexOf('_') + 1, file.length() - 4);
            List<String> lines = c.subtitle.get(lang);
            List<String> cues = c.cue_settings.getOrDefault(lang, Collections.emptyList());
            // The timing matches timed, so the cues in this file line up with the JSON subtitle
            // reply.
            long step = c.length * 1000L / (lines.size() + 1);
            StringBuilder b = new StringBuilder("WEBVTT\n");
            for (int i = 0; i < lines.size(); i++) {
                // Cue settings follow the timing on the same line, as WebVTT allows. Cues without
                // settings get nothing extra.
                b.append('\n').append(i + 1).append('\n').append(stamp(500 + i * step)).append(" --> ").append(stamp(400 + (i + 1) * step)).append(i < cues.size() ? " " + cues.get(i) : "").append('\n').append(lines.get(i)).append('\n');
            }
            // Subtitle files are not cached. They are rebuilt from the card's text on every
            // request.
            h.send(200, "text/vtt; charset=utf-8", b.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } else h.text(404, "not found");
    }
}
