/*
 * Describes one gallery image (its number, size, two URLs and two flags) and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must write and read
 * the same seven values in the same order, with both booleans sent as "Y" or "N" strings. The
 * other constructors build partial instances, and each starts with is_downloading false.
 */
package music.nd.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class Gallery extends BaseObservable implements Parcelable {
    private int gallery_no;
    private int width;
    private int height;
    private boolean is_zenderen_only;
    private String list_url;
    private String origin_url;
    private boolean is_downloading;


    /**
     * Reads values back in exactly the order writeToParcel wrote them; adding, removing or
     * reordering a field in one place without the other shifts every later read.
     */
    public Gallery(Parcel in) {
        gallery_no = in.readInt();
        width = in.readInt();
        height = in.readInt();
        // Only the exact string "Y" gives true; "N" or any other text gives false.
        is_zenderen_only = in.readString().equals("Y") ? true : false;
        list_url = in.readString();
        origin_url = in.readString();
        is_downloading = in.readString().equals("Y") ? true : false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gallery_no);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(is_zenderen_only ? "Y" : "N");
        dest.writeString(list_url);
        dest.writeString(origin_url);
        dest.writeString(is_downloading ? "Y" : "N");
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android needs this static CREATOR field to rebuild Gallery objects and arrays from a Parcel.
     */
    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel in) {
            return new Gallery(in);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };

    public Gallery(int image_no, int width, int height, boolean is_zenderen_only, String list_url, String origin_url){
        // The constructor's image_no argument is stored as gallery_no.
        this.gallery_no = image_no;
        this.width = width;
        this.height = height;
        this.is_zenderen_only = is_zenderen_only;
        this.list_url = list_url;
        this.origin_url = origin_url;
        this.is_downloading = false;
    }

    /**
     * Leaves gallery_no, width and height at 0 and list_url null.
     */
    public Gallery(boolean is_zenderen_only, String origin_url){
        this.is_zenderen_only = is_zenderen_only;
        this.origin_url = origin_url;
        this.is_downloading = false;
    }

    /**
     * gallery_no, width and height stay 0 and is_zenderen_only stays false.
     */
    public Gallery(String list_url, String origin_url){
        this.list_url = list_url;
        this.origin_url = origin_url;
        this.is_downloading = false;
    }

    public int getGallery_no() {
        return gallery_no;
    }

    public void setGallery_no(int gallery_no) {
        this.gallery_no = gallery_no;
    }

    public boolean isZenderenOnly() {
        return is_zenderen_only;
    }

    public void setZenderenOnly(boolean is_zenderen_only) {
        this.is_zenderen_only = is_zenderen_only;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getList_url() {
        return list_url;
    }

    public void setList_url(String list_url) {
        this.list_url = list_url;
    }

    public boolean isDownloading() {
        return is_downloading;
    }

    public void setDownloading(boolean is_downloading) {
        this.is_downloading = is_downloading;
    }
}
