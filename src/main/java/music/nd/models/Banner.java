/*
 * Plain banner record with six values, all set together by its only constructor and changed one at
 * a time by setters. It is neither observable for data binding nor Parcelable, unlike Album.
 */
package music.nd.models;

public class Banner {

    private int banner_no;
    /**
     * Stored as given with no range check.
     */
    private int in_app_depth;
    private String text;
    private String type;
    private String img_front_original_url;
    private String external_url;

    /**
     * The only constructor, so every Banner needs all six values up front; none is checked, and
     * null strings are kept as null.
     */
    public Banner(int banner_no, int in_app_depth, String text, String type, String img_front_original_url, String external_url) {
        this.banner_no = banner_no;
        this.in_app_depth = in_app_depth;
        this.text = text;
        this.type = type;
        this.img_front_original_url = img_front_original_url;
        this.external_url = external_url;
    }

    public int getBanner_no() {
        return banner_no;
    }

    public void setBanner_no(int banner_no) {
        this.banner_no = banner_no;
    }

    public int getIn_app_depth() {
        return in_app_depth;
    }

    public void setIn_app_depth(int in_app_depth) {
        this.in_app_depth = in_app_depth;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg_front_original_url() {
        return img_front_original_url;
    }

    public void setImg_front_original_url(String img_front_original_url) {
        this.img_front_original_url = img_front_original_url;
    }

    public String getExternal_url() {
        return external_url;
    }

    public void setExternal_url(String external_url) {
        this.external_url = external_url;
    }
}
