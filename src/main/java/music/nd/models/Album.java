/*
 * Holds one entry for a list screen, either an album's details or a banner, and can notify
 * data-binding observers. The is_album flag records which kind an instance holds. Each constructor
 * fills its own subset of fields and leaves the rest null, zero or, for the card list, empty. Nine
 * fields can cross an Android Parcel; writeToParcel and the Parcel constructor must handle them in
 * the same order.
 */
package music.nd.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.HashMap;

public class Album extends BaseObservable implements Parcelable {

    private int album_no;
    private String album_type;
    private String album_type_code;
    private String album_type_text;
    private String album_title;
    private String album_full_title;
    private String artist_name;
    private String release_date;
    private String img_front_url;
    private String img_back_url;
    private String album_intro;
    private String nemozshop_url;
    private String register_date;
    private String issue_number;
    private String thumb_img;
    /**
     * True after the two album-detail constructors, false after Album(int), and the caller's value
     * for the two Boolean-taking constructors; it stays null after the no-arg and Parcel
     * constructors, so unboxing it there throws NullPointerException.
     */
    private Boolean is_album;
    private String banner_text;
    private String target_type;
    private int target_no;
    private String target_url;
    private String sale_type;
    private String album_download;
    /**
     * Every constructor except the no-arg one sets this to false, so a freshly made entry starts
     * unfocused; after Album() it is null until setIs_focus is called.
     */
    private Boolean is_focus;
    private int banner_no;
    /**
     * Starts as an empty list, so callers can iterate it without a null check unless the card-list
     * constructor or the setter replaces it; both store the list they are given, null included.
     */
    private ArrayList<HashMap<String, String>> list_cardtype = new ArrayList<>();

    /**
     * These three play-status fields are set only by the card-list constructor or their setters;
     * elsewhere they stay 0 or null, and the percentage is stored without any range check.
     */
    private int play_status_card_no;
    private String play_status_card_title;
    private int play_status_progress_pct;

    /**
     * Short album entry for listing screens: only the number, type, title, artist, register date,
     * issue number and thumbnail are set, so detail fields such as the image URLs stay null.
     */
    public Album(int album_no, String album_type, String album_title, String artist_name, String register_date, String issue_number, String thumb_img) {
        this.is_album = true;
        this.album_no = album_no;
        this.album_type = album_type;
        this.album_title = album_title;
        this.artist_name = artist_name;
        this.register_date = register_date;
        this.issue_number = issue_number;
        this.thumb_img = thumb_img;
        this.is_focus = false;
    }

    /**
     * Full album detail entry: sets type code and text, both titles, images, the shop URL and the
     * download value. Register date, issue number, thumbnail and the banner fields stay null or
     * zero.
     */
    public Album(int album_no, String album_type, String album_type_code, String album_type_text, String album_title, String album_full_title, String artist_name, String release_date, String sale_type, String album_intro, String img_front_url, String img_back_url, String nemozshop_url, String album_download) {
        this.is_album = true;
        this.album_no = album_no;
        this.album_type = album_type;
        this.album_type_code = album_type_code;
        this.album_type_text = album_type_text;
        this.album_title = album_title;
        this.album_full_title = album_full_title;
        this.artist_name = artist_name;
        this.release_date = release_date;
        this.sale_type = sale_type;
        this.album_intro = album_intro;
        this.img_front_url = img_front_url;
        this.img_back_url = img_back_url;
        this.nemozshop_url = nemozshop_url;
        this.album_download = album_download;

        is_focus = false;
    }

    /**
     * Banner entry that reuses img_front_url for its image and keeps the target fields for
     * navigation; all album fields stay null or zero. is_album comes from the caller and is not
     * forced to false.
     */
    public Album(Boolean is_album, int banner_no, String banner_text, String img_front_url, String target_type, int target_no, String target_url) {
        this.is_album = is_album;
        this.banner_no = banner_no;
        this.banner_text = banner_text;
        this.img_front_url = img_front_url;
        this.target_type = target_type;
        this.target_no = target_no;
        this.target_url = target_url;

        is_focus = false;
    }

    /**
     * Leaves every field at its default, including is_album and is_focus as null, while
     * list_cardtype still holds its empty list from the field initializer.
     */
    public Album() { }

    /**
     * Banner entry that carries only its number and is marked as a banner by is_album false.
     */
    public Album(int banner_no) {
        this.is_album = false;
        this.banner_no = banner_no;
        this.is_focus = false;
    }

    /**
     * Album entry with its card list and play status; the list reference is kept as given, so
     * later changes to it by the caller show up here.
     */
    public Album(Boolean is_album, int album_no, String album_type, String album_type_code, String album_type_text, String album_title, String artist_name, String release_date, String sale_type, String img_front_url, ArrayList<HashMap<String, String>> list_cardtype, int play_status_card_no, String play_status_card_title, int play_status_progress_pct) {
        this.is_album = is_album;
        this.album_no = album_no;
        this.album_type = album_type;
        this.album_type_code = album_type_code;
        this.album_type_text = album_type_text;
        this.album_title = album_title;
        this.artist_name = artist_name;
        this.release_date = release_date;
        this.sale_type = sale_type;
        this.img_front_url = img_front_url;
        this.list_cardtype = list_cardtype;
        this.play_status_card_no = play_status_card_no;
        this.play_status_card_title = play_status_card_title;
        this.play_status_progress_pct = play_status_progress_pct;

        is_focus = false;
    }

    /**
     * Reads the nine values in exactly the order writeToParcel writes them, ending with
     * album_intro. Fields not in the parcel, such as album_type_code, img_back_url, sale_type and
     * the banner fields, come back null or zero, and is_album comes back null.
     */
    public Album(Parcel in) {
        album_no = in.readInt();
        album_type = in.readString();
        album_type_text = in.readString();
        album_title = in.readString();
        album_full_title = in.readString();
        artist_name = in.readString();
        release_date = in.readString();
        img_front_url = in.readString();
        album_intro = in.readString();
        is_focus = false;
    }

    /**
     * Android rebuilds Album instances through this static field, whose createFromParcel delegates
     * to the Parcel constructor.
     */
    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must line up with a read in the Parcel constructor; adding a field after
        // album_type means inserting both the write and the read at that same position, or every
        // later string shifts by one.
        dest.writeInt(album_no);
        dest.writeString(album_type);
        dest.writeString(album_type_text);
        dest.writeString(album_title);
        dest.writeString(album_full_title);
        dest.writeString(artist_name);
        dest.writeString(release_date);
        dest.writeString(img_front_url);
        dest.writeString(album_intro);
    }

    /**
     * Zero says the parcel holds no file descriptors, which matches the int and strings written
     * here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getAlbum_no() {
        return album_no;
    }

    public void setAlbum_no(int album_no) {
        this.album_no = album_no;
    }

    public String getAlbum_type() {
        return album_type;
    }

    public void setAlbum_type(String album_type) {
        this.album_type = album_type;
    }

    public String getAlbum_type_code() {
        return album_type_code;
    }

    public void setAlbum_type_code(String album_type_code) {
        this.album_type_code = album_type_code;
    }

    public String getAlbum_type_text() {
        return album_type_text;
    }

    public void setAlbum_type_text(String album_type_text) {
        this.album_type_text = album_type_text;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public String getAlbum_full_title() {
        return album_full_title;
    }

    public void setAlbum_full_title(String album_full_title) {
        this.album_full_title = album_full_title;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getAlbum_intro() {
        return album_intro;
    }

    public void setAlbum_intro(String album_intro) {
        this.album_intro = album_intro;
    }

    public String getImg_front_url() {
        return img_front_url;
    }

    public void setImg_front_url(String img_front_url) {
        this.img_front_url = img_front_url;
    }

    public String getImg_back_url() {
        return img_back_url;
    }

    public void setImg_back_url(String img_back_url) {
        this.img_back_url = img_back_url;
    }

    public String getNemozshop_url() {
        return nemozshop_url;
    }

    public void setNemozshop_url(String nemozshop_url) {
        this.nemozshop_url = nemozshop_url;
    }

    public String getRegister_date() {
        return register_date;
    }

    public void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    public String getSale_type() {
        return sale_type;
    }

    public void setSale_type(String sale_type) {
        this.sale_type = sale_type;
    }

    public String getIssue_number() {
        return issue_number;
    }

    public void setIssue_number(String issue_number) {
        this.issue_number = issue_number;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list alter this entry.
     */
    public ArrayList<HashMap<String, String>> getList_cardtype() {
        return list_cardtype;
    }

    public void setList_cardtype(ArrayList<HashMap<String, String>> list_cardtype) {
        this.list_cardtype = list_cardtype;
    }

    /**
     * Returns the boxed flag, which can be null; see is_album.
     */
    public Boolean getIs_album() {
        return is_album;
    }

    public void setIs_album(Boolean is_album) {
        this.is_album = is_album;
    }

    public int getBanner_no() {
        return banner_no;
    }

    public void setBanner_no(int banner_no) {
        this.banner_no = banner_no;
    }

    public String getBanner_text() {
        return banner_text;
    }

    public void setBanner_text(String banner_text) {
        this.banner_text = banner_text;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public int getTarget_no() {
        return target_no;
    }

    public void setTarget_no(int target_no) {
        this.target_no = target_no;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public String getAlbum_download() {
        return album_download;
    }

    public void setAlbum_download(String album_download) {
        this.album_download = album_download;
    }

    /**
     * Returns the boxed flag, which is null only after Album().
     */
    public Boolean getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(Boolean is_focus) {
        this.is_focus = is_focus;
    }

    public int getPlay_status_card_no() {
        return play_status_card_no;
    }

    public void setPlay_status_card_no(int play_status_card_no) {
        this.play_status_card_no = play_status_card_no;
    }

    public String getPlay_status_card_title() {
        return play_status_card_title;
    }

    public void setPlay_status_card_title(String play_status_card_title) {
        this.play_status_card_title = play_status_card_title;
    }

    public int getPlay_status_progress_pct() {
        return play_status_progress_pct;
    }

    public void setPlay_status_progress_pct(int play_status_progress_pct) {
        this.play_status_progress_pct = play_status_progress_pct;
    }
}
