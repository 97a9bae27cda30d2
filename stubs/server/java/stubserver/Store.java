// Stand-in for the app's backend API server (not the real service): the in-memory state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All state, seeded from data.json by Gson (field names are the JSON keys). Handlers run one at a
 * time under this object's lock.
 */
final class Store {
    static final class Member {
        String email, password, nickname, national = "KR", push_service = "Y", push_marketing = "N";
        boolean email_confirmed;
        Map<String, String> use = new LinkedHashMap<>();
        List<Device> devices = new ArrayList<>();
        List<Owned> albums = new ArrayList<>();
        List<Integer> bookmarks = new ArrayList<>();
        /** Last play per card: {progress_pct, play_time}; per album: the last card played. */
        transient Map<Integer, int[]> progress = new HashMap<>();
        transient Map<Integer, Integer> lastCard = new HashMap<>();
    }

    static final class Device {
        int device_no;
        String device_id, model, last_login;
        boolean locked;
    }

    static final class Owned {
        int album_no, serialnumber_no;
        String serialnumber, register_date, display = "Y";
    }

    static final class Album {
        int album_no;
        String album_type, type, type_text, album_title, album_full_title, artist_name, release_date, sale_type = "P";
        String album_intro = "", album_download = "N", app = "JYP";
        List<Card> cards = new ArrayList<>();
    }

    static final class Card {
        int card_no, track_no, length, gallery;
        String type, title, artist_name, lang = "ko_kr", lead_single = "N", story_content = "N", support_pcvideo = "N";
        String sub_type = "", sub_type_text = "", screen_type = "horizontal";
        Map<String, List<String>> lyric = new LinkedHashMap<>(), subtitle = new LinkedHashMap<>();
        /** WebVTT cue settings of subtitle lines, by language and line (sent as style). */
        Map<String, List<String>> cue_settings = new LinkedHashMap<>();
        /** Pronunciation of the original lines written for readers of a lyric language (sent as text_hangeul). */
        Map<String, List<String>> pronounce = new LinkedHashMap<>();
        Map<String, String> message = new LinkedHashMap<>();
        JsonArray participate;
        transient Album album;
    }

    static final class Serial {
        String serialnumber, owner, short_code;
        int album_no, serialnumber_no;
    }

    static final class Session {
        String email, device_id;
        int device_no;
    }

    static final class Inquiry {
        int master_no, category_no;
        String email;
        List<Chat> chats = new ArrayList<>();
    }

    static final class Chat {
        int no;
        String registrant, text = "", c_date;
        long time;
        List<String> attach = new ArrayList<>();
    }

    List<Member> members = new ArrayList<>();
    List<Album> albums = new ArrayList<>();
    List<Serial> serials = new ArrayList<>();
    JsonArray banners, popups, pushes, nationals, categories, faq, notices;

    transient String nextAction = "normal", serverMessage = "";
    transient Map<String, Session> sessions = new HashMap<>();
    transient Map<String, String> resetCodes = new HashMap<>();
    transient Map<String, long[]> authCodes = new HashMap<>();
    transient List<Inquiry> inquiries = new ArrayList<>();
    transient List<JsonObject> mailInquiries = new ArrayList<>(), logs = new ArrayList<>();
    transient Map<String, Http.Part> files = new HashMap<>();
    transient int nextDeviceNo, nextNo = 1;

    static Store load() throws IOException {
        Path p = Path.of(System.getProperty("stubserver.data", "stubs/server/data.json"));
        Store s = Http.GSON.fromJson(Files.readString(p, StandardCharsets.UTF_8), Store.class);
        for (Album a : s.albums) for (Card c : a.cards) {
            c.album = a;
            if (c.artist_name == null) c.artist_name = a.artist_name;
            if (!c.lyric.isEmpty()) c.lang = c.lyric.keySet().iterator().next();
            if (!c.subtitle.isEmpty()) c.lang = c.subtitle.keySet().iterator().next();
        }
        for (Member m : s.members) for (Device d : m.devices) s.nextDeviceNo = Math.max(s.nextDeviceNo, d.device_no);
        s.nextDeviceNo++;
        return s;
    }

    Member member(String email) {
        for (Member m : members) if (m.email.equalsIgnoreCase(email == null ? "" : email.trim())) return m;
        return null;
    }

    Album album(int no) {
        for (Album a : albums) if (a.album_no == no) return a;
        return null;
    }

    Card card(int no) {
        for (Album a : albums) for (Card c : a.cards) if (c.card_no == no) return c;
        return null;
    }

    Owned owned(Member m, int albumNo) {
        for (Owned o : m.albums) if (o.album_no == albumNo) return o;
        return null;
    }

    /** The member behind a private key, or null after replying "05". */
    Member auth(Http h) {
        Session s = sessions.get(h.s("private"));
        Member m = s == null ? null : member(s.email);
        if (m == null) h.err("05", "Your session has expired. Please log in again.");
        return m;
    }

    Session session(Http h) {
        return sessions.get(h.s("private"));
    }

    int next() {
        return nextNo++;
    }
}
