/*
 * Holds the display data for one photocard: artist name, issue number, front thumbnail URL,
 * publisher and album name. All five are Strings passed together to the only constructor, and
 * setters change them one at a time without notifying bound views.
 */
package music.nd.models;

import androidx.databinding.BaseObservable;

public class Photocard extends BaseObservable {

    private String artist_name;
    /**
     * A String, so it is returned exactly as given, with no number parsing or formatting.
     */
    private String issue_number;
    private String img_front_thumbnail_url;
    private String publisher;
    private String album_name;


    public Photocard(String artist_name, String issue_number, String img_front_thumbnail_url, String publisher, String album_name){
        this.artist_name = artist_name;
        this.issue_number = issue_number;
        this.img_front_thumbnail_url = img_front_thumbnail_url;
        this.publisher = publisher;
        this.album_name = album_name;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getIssue_number() {
        return issue_number;
    }

    public void setIssue_number(String issue_number) {
        this.issue_number = issue_number;
    }

    public String getImg_front_thumbnail_url() {
        return img_front_thumbnail_url;
    }

    public void setImg_front_thumbnail_url(String img_front_thumbnail_url) {
        this.img_front_thumbnail_url = img_front_thumbnail_url;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }
}
