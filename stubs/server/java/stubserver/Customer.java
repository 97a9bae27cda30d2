// Stand-in for the app's backend API server (not the real service): intro, support, web pages.
package stubserver;

import static stubserver.Http.a;
import static stubserver.Http.esc;
import static stubserver.Http.o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.Store.Chat;
import stubserver.Store.Inquiry;
import stubserver.Store.Member;

/**
 * Intro (next_action), FAQ/notice/QR-guide URLs, popups, 1:1 inquiries with an automatic staff
 * reply that shows up REPLY_DELAY_MS after the member's message (and is numbered after it), the
 * form inquiry, uploaded attachments (served under files/), and plain HTML pages (terms, FAQ,
 * notices, QR guide, home, help).
 */
final class Customer {
    static final long REPLY_DELAY_MS = 5000;
    private final Store s;
    /** A newer version exists that the app may offer (set with stub/set?update_available=true). */
    private boolean updateAvailable;

    Customer(Store s) {
        this.s = s;
    }

    void routes(ApiServer r) {
        // The intro reply's update_available is true whenever next_action is "store", even if the
        // flag is off, so forcing an update always offers one; otherwise it follows the flag set
        // by stub/set.
        r.routes.put("GET intro", h -> h.ok(o("server", o("next_action", s.nextAction, "message", s.serverMessage),
                "update_available", s.nextAction.equals("store") || updateAvailable, "url_apkdownload", "{base}home")));
        // Each call resets all three values. For example, stub/set?next_action=end stores "end",
        // the maintenance message and a false flag. An empty next_action stores "normal" and an
        // empty message, because the message is picked from the raw action.
        r.routes.put("GET stub/set", h -> {
            String action = h.s("next_action");
            s.nextAction = action.isEmpty() ? "normal" : action;
            // Only the exact text "true" turns the flag on, so a later call without it turns it
            // off again.
            updateAvailable = h.s("update_available").equals("true");
            s.serverMessage = action.equals("store") ? "A new version is available. Please update."
                    : action.equals("end") ? "The service is closed for maintenance." : "";
            // A message parameter, even an empty one, replaces the text chosen from the action.
            if (h.p("message") != null) s.serverMessage = h.s("message");
            h.text(200, "next_action=" + s.nextAction);
        });
        // What the server recorded from the app: form inquiries and log calls.
        r.routes.put("GET stub/records", h -> h.ok(o("mail_inquiries", a(s.mailInquiries), "logs", a(s.logs))));
        r.routes.put("GET customer/faq/list", h -> h.ok(o("url", "{base}customer/faq")));
        r.routes.put("GET customer/notice/list", h -> h.ok(o("url", "{base}customer/notice")));
        r.routes.put("GET customer/board/qr_guide", h -> h.ok(o("url", "{base}customer/qr_guide")));
        r.routes.put("GET customer/popup/list", h -> h.ok(o("list", s.popups)));
        // When s.auth gives null, this handler writes no reply of its own.
        r.routes.put("GET customer/inquiry/category", h -> {
            if (s.auth(h) != null) h.ok(o("list", s.categories));
        });
        // Lists only the signed-in member's inquiries. It walks the store's list backwards, so the
        // newest inquiry comes first.
        r.routes.put("GET customer/inquiry/list", h -> {
            Member m = s.auth(h);
            if (m == null) return;
            List<JsonObject> list = new ArrayList<>();
            // Each entry summarises its latest visible chat. inquiry_no is that chat's number, and
            // file_ext is the lowercased extension of its first attachment.
            for (int i = s.inquiries.size() - 1; i >= 0; i--) {
                Inquiry q = s.inquiries.get(i);
                if (!q.email.equals(m.email)) continue;
                List<Chat> chats = visible(q);
                Chat last = chats.get(chats.size() - 1);
                // The greedy pattern strips everything up to the last dot, so
                // ".../files/12/photo.JPG" gives "jpg". A name without a dot stays whole, only
                // lowercased.
                String ext = last.attach.isEmpty() ? null : last.attach.get(0).replaceAll("^.*\\.", "").toLowerCase(Locale.ROOT);
                list.add(o("master_no", q.master_no, "inquiry_no", last.no, "status", status(chats), "category_title", category(q).get("title").getAsString(),
                        "text", last.text, "file_ext", ext, "c_date", last.c_date));
            }
            // is_more is always false because the whole list goes out in one reply.
            h.ok(o("is_more", false, "list", a(list)));
        });
        // inquiry() has already written the error reply when the number is unknown or belongs to
        // someone else.
        r.routes.put("GET customer/inquiry/detail", h -> {
            Member m = s.auth(h);
            Inquiry q = m == null ? null : inquiry(h, m);
            if (q == null) return;
            List<Chat> chats = visible(q);
            List<JsonObject> list = new ArrayList<>();
            for (Chat c : chats) list.add(o("no", c.no, "registrant", c.registrant, "text", c.text, "c_date", c.c_date, "attach", a(c.attach)));
            JsonObject cat = category(q);
            h.ok(o("inquiry", o("master_no", q.master_no, "status", status(chats), "category_title", cat.get("title").getAsString(),
                    "category_guide", cat.get("guide").getAsString(), "list", a(list))));
        });
        r.routes.put("POST customer/inquiry/add", this::add);
        r.routes.put("POST customer/inquiry", h -> {
            // Uses the session's member if there is one; otherwise it looks the member up by the
            // email parameter. m may be null for an unknown address, and the inquiry is still
            // accepted.
            Member m = s.session(h) != null ? s.member(s.session(h).email) : s.member(h.s("email"));
            String reply = h.s("reply_email");
            // The checks run in order: empty text, then a malformed reply address, then a wrong
            // password. The password is checked only without a session, for a known member, when a
            // password was sent.
            if (h.s("text").isEmpty()) h.err("01", "Please enter your message.");
            else if (!reply.isEmpty() && !reply.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) h.err("01", "Please enter a valid e-mail address.");
            else if (s.session(h) == null && m != null && !h.s("password").isEmpty() && !m.password.equals(h.s("password"))) h.err("01", "The password is incorrect.");
            else {
                s.mailInquiries.add(o("type", h.s("type"), "email", m != null ? m.email : h.s("email"), "reply_email", reply, "text", h.s("text"), "c_date", Http.now()));
                h.ok("We received your inquiry and will answer by e-mail" + (reply.isEmpty() ? "." : " to " + reply + "."));
            }
        });
        // substring(6) drops "files/", so "files/12/a.png" looks up the key "12/a.png", the form
        // add stores.
        r.prefixes.put("GET files/", h -> {
            Http.Part f = s.files.get(h.path.substring(6));
            if (f == null) h.text(404, "not found");
            else h.send(200, f.type(), f.data());
        });
        pages(r);
    }

    /**
     * Hides chats timed in the future, such as the automatic reply during its delay, and sorts the
     * rest by time. The list sort is stable, so chats with equal times keep their order.
     */
    private List<Chat> visible(Inquiry q) {
        List<Chat> out = new ArrayList<>();
        for (Chat c : q.chats) if (c.time <= System.currentTimeMillis()) out.add(c);
        out.sort((x, y) -> Long.compare(x.time, y.time));
        return out;
    }

    /** "A" received, "I" answered by staff. */
    private static String status(List<Chat> chats) {
        // Any visible staff chat ("A") makes the status "I". During the reply delay an inquiry
        // therefore still reads "A".
        for (Chat c : chats) if (c.registrant.equals("A")) return "I";
        return "A";
    }

    private JsonObject category(Inquiry q) {
        // Matches categories on the key "catogory_no" exactly as spelled in the data; null when
        // none matches.
        for (JsonElement e : s.categories) if (e.getAsJsonObject().get("catogory_no").getAsInt() == q.category_no) return e.getAsJsonObject();
        return null;
    }

    private Inquiry inquiry(Http h, Member m) {
        // Requires both the number and the owner's email to match, so another member's inquiry
        // gives the same not-found error.
        for (Inquiry q : s.inquiries) if (q.master_no == h.i("master_no") && q.email.equals(m.email)) return q;
        h.err("01", "This inquiry was not found.");
        return null;
    }

    /**
     * Each chat takes the next number from the store's shared counter. c_date is the chat's own
     * time in the server's time zone, so the delayed reply shows its future time.
     */
    private Chat chat(String registrant, long time) {
        Chat c = new Chat();
        c.no = s.next();
        c.registrant = registrant;
        c.time = time;
        c.c_date = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()).format(Http.DATE);
        return c;
    }

    /** Multipart: private, master_no (follow-up) or category_no (new inquiry), and text or attach[] files. */
    private void add(Http h) {
        // A positive master_no adds to an existing inquiry; otherwise a new one is built. The new
        // one is stored only after the category and message checks pass, though its number is
        // taken even when they fail.
        Member m = s.auth(h);
        if (m == null) return;
        Inquiry q;
        if (h.i("master_no") > 0) {
            if ((q = inquiry(h, m)) == null) return;
        } else {
            q = new Inquiry();
            q.master_no = s.next();
            q.category_no = h.i("category_no");
            q.email = m.email;
            if (category(q) == null) {
                h.err("01", "Please choose a category.");
                return;
            }
        }
        if (h.s("text").isEmpty() && h.files.isEmpty()) {
            h.err("01", "Please enter your message.");
            return;
        }
        // A follow-up inquiry is already in the list, so this check keeps it from being added
        // twice.
        if (!s.inquiries.contains(q)) s.inquiries.add(q);
        long now = System.currentTimeMillis();
        Chat c = chat("M", now);
        c.text = h.s("text");
        for (Http.Part f : h.files) {
            // Keeps only the last path segment and replaces unsafe characters: "dir/my photo.JPG"
            // becomes "my_photo.JPG". The fresh number in the key keeps two uploads with the same
            // name apart.
            String name = f.filename().replaceAll("^.*/", "").replaceAll("[^A-Za-z0-9._-]", "_");
            String key = s.next() + "/" + name;
            String ext = name.replaceAll("^.*\\.", "").toLowerCase(Locale.ROOT);
            // The type comes from the extension first. Otherwise the part's own type is used,
            // unless it is absent or a multipart type.
            String type = switch (ext) {
                case "jpg", "jpeg" -> "image/jpeg";
                case "png", "gif", "webp" -> "image/" + ext;
                case "mp4" -> "video/mp4";
                case "mov" -> "video/quicktime";
                default -> f.type() != null && !f.type().startsWith("multipart") ? f.type() : "application/octet-stream";
            };
            s.files.put(key, new Http.Part(f.name(), name, type, f.data()));
            c.attach.add("{base}files/" + key);
        }
        q.chats.add(c);
        // If an automatic reply is still pending, it is renumbered instead of adding a second one,
        // so it keeps coming after the new message. Example: message 10 at t has reply 11 at
        // t+5000. A second message at t+2000 gets 12, and the reply becomes 13.
        Chat pending = null;
        for (Chat x : q.chats) if (x.time > now) pending = x;
        if (pending != null) pending.no = s.next();
        else {
            // The reply names the category, which is known to exist because a new inquiry was
            // checked and a follow-up was already stored.
            Chat reply = chat("A", now + REPLY_DELAY_MS);
            reply.text = "Thank you for contacting us about \"" + category(q).get("title").getAsString()
                    + "\". We have received your message and will look into it. (automatic reply)";
            q.chats.add(reply);
        }
        // inquiry_no is the member's new chat, not the automatic reply.
        h.ok(o("master_no", q.master_no, "inquiry_no", c.no));
    }

    private void pages(ApiServer r) {
        r.routes.put("GET customer/terms", h -> {
            String type = h.s("type");
            // type=privacy and type=opensource pick their pages; any other value, or none, gives
            // the terms of use.
            String title = type.equals("privacy") ? "Privacy policy" : type.equals("opensource") ? "Open source licences" : "Terms of use";
            String body = type.equals("opensource")
                    ? "<p>This app uses AndroidX, Material Components, ExoPlayer, Glide, Retrofit, OkHttp, RxJava, Gson and ZXing, under the Apache License 2.0.</p>"
                    : "<p>This is the " + title.toLowerCase(Locale.ROOT) + " page of the test server.</p><ol><li>You may play the albums you registered.</li>"
                    + "<li>Your e-mail address is used for your account and replies only.</li></ol>";
            h.html(title, body);
        });
        r.routes.put("GET customer/faq", h -> {
            StringBuilder b = new StringBuilder();
            for (JsonElement e : s.faq) {
                JsonObject f = e.getAsJsonObject();
                // Questions and answers are HTML-escaped before they go into the page.
                b.append("<h4>Q. ").append(esc(f.get("q").getAsString())).append("</h4><p>").append(esc(f.get("a").getAsString())).append("</p>");
            }
            h.html("FAQ", b.toString());
        });
        r.routes.put("GET customer/notice", h -> {
            StringBuilder b = new StringBuilder("<ul>");
            for (JsonElement e : s.notices) {
                JsonObject n = e.getAsJsonObject();
                // Each notice links to its detail page by notice_no; the title is escaped but the
                // date is inserted as it is.
                b.append("<li><a href=\"{base}customer/notice/detail?notice_no=").append(n.get("notice_no").getAsInt()).append("\">")
                        .append(esc(n.get("title").getAsString())).append("</a> ").append(n.get("date").getAsString()).append("</li>");
            }
            h.html("Notices", b.append("</ul>").toString());
        });
        r.routes.put("GET customer/notice/detail", h -> {
            // Linear search by number; a missing or unknown notice_no falls through to the
            // not-found page.
            for (JsonElement e : s.notices) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("notice_no").getAsInt() == h.i("notice_no")) {
                    h.html(n.get("title").getAsString(), "<p>" + n.get("date").getAsString() + "</p><p>" + esc(n.get("body").getAsString()) + "</p>");
                    return;
                }
            }
            h.html("Notice", "<p>This notice was not found.</p>");
        });
        r.routes.put("GET customer/qr_guide", h -> h.html("Scanning a QR code",
                "<ol><li>Tap + on the album list.</li><li>Point the camera at the QR code on the album card.</li>"
                        + "<li>Or type the 16-character serial number printed under it.</li></ol>"));
        r.routes.put("GET home", h -> h.html("About us", "<p>Music albums on cards, played in the app. (Test server home page.)</p>"));
        r.routes.put("GET help", h -> h.html("How to use the app",
                "<p>Register an album with its QR code or serial number, then open it from the album list to play tracks, videos and photos.</p>"
                        + "<p><a href=\"{base}customer/faq\">FAQ</a></p>"));
    }
}
