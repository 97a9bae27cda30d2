/*
 * Holds one popup's number, front image URL, title, text and landing type, plus either an external
 * URL or an album number and serial number. Each of the two constructors fills one of these target
 * groups and leaves the other at its default, so which fields carry data depends on the
 * constructor used. The setters can later fill either group.
 */
package music.nd.models;

import androidx.databinding.BaseObservable;

public class Popup extends BaseObservable {

    private int popup_no;
    private String img_front_origin_url;
    private String title;
    private String text;
    /**
     * Both constructors store it as given; nothing in this class reads it to choose between the
     * URL and the album fields.
     */
    private String landing_type;
    private int album_no;
    /**
     * Stays 0 when the first constructor is used, so 0 here cannot tell an unset value from a real
     * number 0.
     */
    private int serialnumber_no;
    private String external_url;

    /**
     * album_no and serialnumber_no stay 0 here.
     */
    public Popup(int popup_no, String img_front_origin_url, String title, String text, String landing_type, String external_url){
        this.popup_no = popup_no;
        this.img_front_origin_url = img_front_origin_url;
        this.title = title;
        this.text = text;
        this.landing_type = landing_type;
        this.external_url = external_url;
    }

    /**
     * external_url stays null here.
     */
    public Popup(int popup_no, String img_front_origin_url, String title, String text, String landing_type, int album_no, int serialnumber_no) {
        this.popup_no = popup_no;
        this.img_front_origin_url = img_front_origin_url;
        this.title = title;
        this.text = text;
        this.landing_type = landing_type;
        this.album_no = album_no;
        this.serialnumber_no = serialnumber_no;
    }

    public int getPopup_no() {
        return popup_no;
    }

    public void setPopup_no(int popup_no) {
        this.popup_no = popup_no;
    }

    public String getImg_front_origin_url() {
        return img_front_origin_url;
    }

    public void setImg_front_origin_url(String img_front_origin_url) {
        this.img_front_origin_url = img_front_origin_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getExternal_url() {
        return external_url;
    }

    public void setExternal_url(String external_url) {
        this.external_url = external_url;
    }

    public String getLanding_type() {
        return landing_type;
    }

    public void setLanding_type(String landing_type) {
        this.landing_type = landing_type;
    }

    public int getAlbum_no() {
        return album_no;
    }

    public void setAlbum_no(int album_no) {
        this.album_no = album_no;
    }

    public int getSerialnumber_no() {
        return serialnumber_no;
    }

    public void setSerialnumber_no(int serialnumber_no) {
        this.serialnumber_no = serialnumber_no;
    }
}
