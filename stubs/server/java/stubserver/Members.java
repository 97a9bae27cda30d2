// Stand-in for the app's backend API server (not the real service): members, login, devices.
package stubserver;

import static stubserver.Http.a;
import static stubserver.Http.o;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import stubserver.Store.Device;
import stubserver.Store.Member;
import stubserver.Store.Session;

/**
 * Sign-up, e-mail confirmation, login with the two-device limit, password reset, member info and
 * devices. Rules: e-mail as name@domain.tld; password 8 to 20 characters with at least one letter,
 * one digit and one special character, no spaces; nickname 2 to 12 letters, digits or '_', unique.
 */
final class Members {
    static final int MAX_DEVICES = 2;
    static final SecureRandom RANDOM = new SecureRandom();
    private final Store s;

    Members(Store s) {
        this.s = s;
    }

    void routes(ApiServer r) {
        r.routes.put("GET member/join/national_list", h -> h.ok(o("list", s.nationals)));
        r.routes.put("GET member/join/email", h -> {
            if (emailCheck(h, h.s("email"))) h.ok("You can use this e-mail.");
        });
        r.routes.put("GET member/join/password", h -> {
            // Member info checks the password field as typed; left empty, the password stays as it is.
            String e = h.s("password").isEmpty() ? null : passwordError(h.s("password"));
            if (e != null) h.err("01", e);
            else h.ok("You can use this password.");
        });
        r.routes.put("GET member/join/nickname", h -> {
            String e = nicknameError(h.s("nickname"), null);
            if (e != null) h.err("01", e);
            else h.ok("You can use this nickname.");
        });
        r.routes.put("POST member/join", this::join);
        r.routes.put("DELETE member/join/cancel", h -> {
            Member m = s.member(h.s("email"));
            if (m == null || m.email_confirmed) h.err("01", "There is no sign-up to cancel.");
            else {
                drop(m);
                h.ok("Your sign-up was cancelled.");
            }
        });
        r.routes.put("DELETE member/join", h -> {
            Member m = s.auth(h);
            if (m != null) {
                drop(m);
                h.ok("Your membership has ended.");
            }
        });
        r.routes.put("PUT member/join/email_resend", h -> {
            Member m = s.member(h.s("email"));
            if (m == null) h.err("02", "This e-mail is not registered.");
            else h.ok("We sent a confirmation mail to " + m.email + ". (Stub: open {base}stub/confirm?email="
                    + URLEncoder.encode(m.email, StandardCharsets.UTF_8) + ")");
        });
        r.routes.put("GET member/member/email_confirm_chk", h -> {
            Member m = s.member(h.s("email"));
            if (m == null) h.err("02", "This e-mail is not registered.");
            else h.reply("00", m.email_confirmed ? "success" : "Your e-mail is not confirmed yet. Please open the link in the mail we sent.",
                    o("email_confirmed", m.email_confirmed));
        });
        r.routes.put("GET stub/confirm", h -> {
            Member m = s.member(h.s("email"));
            if (m == null) h.text(404, "unknown e-mail");
            else {
                m.email_confirmed = true;
                h.html("E-mail confirmed", "<p>" + Http.esc(m.email) + " is confirmed. You can go back to the app.</p>");
            }
        });
        r.routes.put("POST member/login/chk", h -> {
            Member m = credentials(h);
            if (m == null || overLimit(h, m)) return;
            boolean other = false;
            for (Session x : s.sessions.values()) other |= x.email.equals(m.email) && !x.device_id.equals(deviceId(h));
            h.ok(o("use_app", other));
        });
        r.routes.put("POST member/login", this::login);
        r.routes.put("PUT member/login", h -> {
            Member m = s.auth(h);
            if (m == null) return;
            for (Device d : m.devices) if (d.device_no == s.session(h).device_no) d.last_login = Http.now();
            h.ok("success");
        });
        r.routes.put("DELETE member/login", h -> {
            s.sessions.remove(h.s("private"));
            h.ok("You are logged out.");
        });
        r.routes.put("PUT member/member/find_password", h -> {
            Member m = s.member(h.s("email"));
            if (m == null) {
                h.err("02", "This e-mail is not registered.");
                return;
            }
            s.resetCodes.put(m.email, String.format("%06d", RANDOM.nextInt(1_000_000)));
            h.ok("We sent a verification code to " + m.email + ".");
        });
        r.routes.put("GET stub/last_code", h -> {
            Member m = s.member(h.s("email"));
            String code = m == null ? null : s.resetCodes.get(m.email);
            if (code == null) h.text(404, "no code");
            else h.text(200, code);
        });
        r.routes.put("GET member/member/password_key_chk", h -> {
            if (codeMatches(h)) h.ok("The code is confirmed.");
        });
        r.routes.put("PUT member/member/reset_password", h -> {
            if (!codeMatches(h) || !passwordOk(h, h.s("m_password"), h.s("m_re_password"))) return;
            Member m = s.member(h.s("email"));
            m.password = h.s("m_password");
            s.resetCodes.remove(m.email);
            h.ok("Your password was changed.");
        });
        r.routes.put("GET member/member/info", h -> {
            Member m = s.auth(h);
            if (m == null) return;
            int hidden = 0;
            for (Store.Owned w : m.albums) if (w.display.equals("N")) hidden++;
            h.ok(o("info", o("email", m.email, "nickname", m.nickname, "national", m.national, "album_cnt", m.albums.size(),
                    "bookmark_cnt", m.bookmarks.size(), "hiddenalbum_cnt", hidden, "push_service", m.push_service, "push_marketing", m.push_marketing)));
        });
        r.routes.put("PUT member/member/modify", this::modify);
        r.routes.put("GET member/member/push", h -> {
            if (s.auth(h) != null) h.ok(o("list", s.pushes));
        });
        // The server's push console: stores the push for the push list and answers the messaging payload
        // (the "data" JSON the device receives) with the notification's title and body.
        r.routes.put("POST stub/push", h -> {
            int no = 1;
            for (com.google.gson.JsonElement e : s.pushes) no = Math.max(no, e.getAsJsonObject().get("push_no").getAsInt() + 1);
            JsonObject p = o("push_no", no, "page", h.s("page"), "title", h.s("title"), "body", h.s("body"), "push_date", Http.now());
            for (String k : new String[] {"album_no", "card_no", "notice_no", "master_no", "count"}) if (h.p(k) != null) p.addProperty(k, h.i(k));
            for (String k : new String[] {"type", "image"}) if (h.p(k) != null) p.addProperty(k, h.s(k));
            s.pushes.add(p);
            h.ok(p);
        });
        r.routes.put("GET member/member/device", h -> {
            Member m = s.auth(h);
            if (m == null) return;
            List<JsonObject> list = new ArrayList<>();
            for (Device d : m.devices) {
                list.add(o("device_no", d.device_no, "model", d.model, "last_login", d.last_login,
                        "use", d.device_no == s.session(h).device_no, "delete", !d.locked));
            }
            h.ok(o("list", a(list)));
        });
        r.routes.put("DELETE member/member/device", h -> {
            Member m = h.p("private") != null ? s.auth(h) : credentials(h);
            if (m == null) return;
            Device d = null;
            for (Device x : m.devices) if (x.device_no == h.i("device_no")) d = x;
            if (d == null) h.err("01", "This device is not registered.");
            else if (d.locked) h.err("01", "This device cannot be removed. Please contact us.");
            else {
                m.devices.remove(d);
                int no = d.device_no;
                s.sessions.values().removeIf(x -> x.email.equals(m.email) && x.device_no == no);
                h.ok("The device was removed.");
            }
        });
    }

    /** Replies with the error and returns false when the e-mail cannot be used for a new member. */
    private boolean emailCheck(Http h, String email) {
        Member m = s.member(email);
        if (!email.matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) h.err("01", "Please enter a valid e-mail address.");
        else if (m != null && "y".equals(m.use.get("use_jyp"))) h.err("01", "This e-mail is already registered.");
        else if (m != null) {
            JsonObject use = new JsonObject();
            for (String app : new String[] {"zenderen", "yg", "jyp"}) {
                use.addProperty("use_" + app, m.use.getOrDefault("use_" + app, "n"));
                use.addProperty("use_" + app + "_date", m.use.getOrDefault("use_" + app + "_date", ""));
            }
            h.reply("03", "This e-mail is already used in another app. Please log in with it.", o("use", use));
        } else return true;
        return false;
    }

    static String passwordError(String pw) {
        if (pw.length() < 8 || pw.length() > 20 || pw.contains(" ") || !pw.matches(".*[A-Za-z].*") || !pw.matches(".*[0-9].*")
                || !pw.matches(".*[^A-Za-z0-9].*")) {
            return "Use 8 to 20 characters with letters, numbers and special characters.";
        }
        return null;
    }

    private String nicknameError(String nick, Member self) {
        if (!nick.matches("[\\p{L}0-9_]{2,12}")) return "Use 2 to 12 letters, numbers or _.";
        for (Member m : s.members) if (m != self && m.nickname.equalsIgnoreCase(nick)) return "This nickname is already in use.";
        return null;
    }

    private boolean passwordOk(Http h, String pw, String re) {
        String e = passwordError(pw);
        if (e == null && !pw.equals(re)) e = "The passwords do not match.";
        if (e != null) h.err("01", e);
        return e == null;
    }

    private void join(Http h) {
        String email = h.s("email"), nick = h.s("nickname");
        if (!emailCheck(h, email) || !passwordOk(h, h.s("password"), h.s("re_password"))) return;
        String e = nicknameError(nick, null);
        if (e == null && h.s("national").isEmpty()) e = "Please choose your country.";
        if (e != null) {
            h.err("01", e);
            return;
        }
        Member m = new Member();
        m.email = email;
        m.password = h.s("password");
        m.nickname = nick;
        m.national = h.s("national");
        m.push_marketing = h.s("push_marketing").equals("Y") ? "Y" : "N";
        m.use.put("use_jyp", "y");
        m.use.put("use_jyp_date", Http.now());
        s.members.add(m);
        h.ok("Welcome! Please confirm your e-mail.");
    }

    /** The member for email and password, or null after replying "02" or "01". */
    private Member credentials(Http h) {
        Member m = s.member(h.s("email"));
        if (m == null) h.err("02", "This e-mail is not registered.");
        else if (!m.password.equals(h.s("password"))) h.err("01", "The password is incorrect.");
        else return m;
        return null;
    }

    /** Replies "04" when this device is new and the member already has the maximum. */
    private boolean overLimit(Http h, Member m) {
        boolean known = false, deletable = false;
        List<JsonObject> list = new ArrayList<>();
        for (Device d : m.devices) {
            known |= d.device_id.equals(deviceId(h));
            deletable |= !d.locked;
            list.add(o("device_no", d.device_no, "model", d.model, "last_login", d.last_login));
        }
        if (known || m.devices.size() < MAX_DEVICES) return false;
        h.reply("04", "You can use this account on " + MAX_DEVICES + " devices. Remove one to continue.",
                o("delete", deletable, "nickname", m.nickname, "list", a(list)));
        return true;
    }

    private static String deviceId(Http h) {
        return h.s("device_id").isEmpty() ? "unknown" : h.s("device_id");
    }

    private void login(Http h) {
        Member m = credentials(h);
        if (m == null || overLimit(h, m)) return;
        String id = deviceId(h);
        Device d = null;
        for (Device x : m.devices) if (x.device_id.equals(id)) d = x;
        if (d == null) {
            d = new Device();
            d.device_no = s.nextDeviceNo++;
            d.device_id = id;
            d.model = "Android " + id.substring(0, Math.min(6, id.length()));
            m.devices.add(d);
        }
        d.last_login = Http.now();
        m.use.putIfAbsent("use_jyp_date", Http.now());
        m.use.put("use_jyp", "y");
        s.sessions.values().removeIf(x -> x.email.equals(m.email));
        Session session = new Session();
        session.email = m.email;
        session.device_id = id;
        session.device_no = d.device_no;
        String key = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(key, session);
        h.ok(o("info", o("private", key, "email", m.email, "nickname", m.nickname, "national", m.national, "email_confirmed", m.email_confirmed)));
    }

    private void modify(Http h) {
        Member m = s.auth(h);
        if (m == null) return;
        String pw = h.s("m_password"), nick = h.s("m_nickname"), national = h.s("m_national");
        if (!pw.isEmpty() && !passwordOk(h, pw, h.s("m_re_password"))) return;
        String e = nick.isEmpty() || nick.equals(m.nickname) ? null : nicknameError(nick, m);
        if (e != null) {
            h.err("01", e);
            return;
        }
        if (!pw.isEmpty()) m.password = pw;
        if (!nick.isEmpty()) m.nickname = nick;
        if (!national.isEmpty()) m.national = national;
        if (h.s("m_push_marketing").matches("[YN]")) m.push_marketing = h.s("m_push_marketing");
        if (h.s("m_push_service").matches("[YN]")) m.push_service = h.s("m_push_service");
        h.ok("Your information was changed.");
    }

    private boolean codeMatches(Http h) {
        Member m = s.member(h.s("email"));
        String code = m == null ? null : s.resetCodes.get(m.email);
        if (code != null && code.equals(h.s("password_key"))) return true;
        h.err("01", "The verification code is incorrect.");
        return false;
    }

    private void drop(Member m) {
        s.members.remove(m);
        s.sessions.values().removeIf(x -> x.email.equals(m.email));
    }
}
