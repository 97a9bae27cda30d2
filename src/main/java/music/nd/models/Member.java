/*
 * Carries a member account's profile: email, two password fields, nickname, national, push
 * settings and token, privatekey, three counts, and linked-account data. Every String field starts
 * as an empty string and the link list as an empty list. An instance from the no-argument
 * constructor therefore returns "" rather than null from its String getters, and 0 from its
 * counts. The nine-argument constructor overwrites only part of these, and the setters do not
 * notify bound views.
 */
package music.nd.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public class Member extends BaseObservable {


    /**
     * These "" defaults hold only until a constructor or setter stores another value; passing null
     * replaces them with null.
     */
    private String email = "";
    private String password = "";
    /**
     * repassword has its own field and accessors; nothing in this class compares it with password.
     */
    private String repassword = "";
    private String nickname = "";
    private String national = "";
    private String pushmarketing = "";
    private String pushservice = "";
    private String pushtoken = "";
    private String privatekey = "";
    /**
     * Plain ints, 0 until a constructor or setter sets them.
     */
    private int album_cnt;
    private int bookmark_cnt;
    private int hiddenalbum_cnt;
    private String smtown_user_email = "";
    private int smtown_user_no;
    /**
     * getList_account_link returns this same list object, so adding to the returned list changes
     * the member directly.
     */
    private ArrayList<String> list_account_link = new ArrayList<>();

    public Member() {
    }

    /**
     * password, repassword, pushtoken, smtown_user_email, smtown_user_no and list_account_link
     * keep their field defaults of "", 0 and an empty list.
     */
    public Member(String email, String nickname, String national, String privatekey, int album_cnt, int bookmark_cnt, int hiddenalbum_cnt, String pushservice, String pushmarketing) {
        this.email = email;
        this.nickname = nickname;
        this.national = national;
        this.privatekey = privatekey;
        this.album_cnt = album_cnt;
        this.bookmark_cnt = bookmark_cnt;
        this.hiddenalbum_cnt = hiddenalbum_cnt;
        this.pushservice = pushservice;
        this.pushmarketing = pushmarketing;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRepassword() {
        return repassword;
    }

    public void setRepassword(String repassword) {
        this.repassword = repassword;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getPushmarketing() {
        return pushmarketing;
    }

    public void setPushmarketing(String pushmarketing) {
        this.pushmarketing = pushmarketing;
    }

    public String getPushservice() {
        return pushservice;
    }

    public void setPushservice(String pushservice) {
        this.pushservice = pushservice;
    }

    public String getPushtoken() {
        return pushtoken;
    }

    public void setPushtoken(String pushtoken) {
        this.pushtoken = pushtoken;
    }

    public String getPrivatekey() {
        return privatekey;
    }

    public void setPrivatekey(String privatekey) {
        this.privatekey = privatekey;
    }


    public int getAlbum_cnt() {
        return album_cnt;
    }

    public void setAlbum_cnt(int album_cnt) {
        this.album_cnt = album_cnt;
    }

    public int getBookmark_cnt() {
        return bookmark_cnt;
    }

    public void setBookmark_cnt(int bookmark_cnt) {
        this.bookmark_cnt = bookmark_cnt;
    }

    public int getHiddenalbum_cnt() {
        return hiddenalbum_cnt;
    }

    public void setHiddenalbum_cnt(int hiddenalbum_cnt) {
        this.hiddenalbum_cnt = hiddenalbum_cnt;
    }

    public String getSmtown_user_email() {
        return smtown_user_email;
    }

    public void setSmtown_user_email(String smtown_user_email) {
        this.smtown_user_email = smtown_user_email;
    }

    public int getSmtown_user_no() {
        return smtown_user_no;
    }

    public void setSmtown_user_no(int smtown_user_no) {
        this.smtown_user_no = smtown_user_no;
    }

    public ArrayList<String> getList_account_link() {
        return list_account_link;
    }

    /**
     * Replaces the list reference; passing null makes the getter return null afterwards.
     */
    public void setList_account_link(ArrayList<String> list_account_link) {
        this.list_account_link = list_account_link;
    }
}
