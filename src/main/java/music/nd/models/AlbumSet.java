/*
 * Groups one batch of Album entries with its paging values: whether more are available, the count
 * in this batch and the overall total. All four values are stored as given, so nothing ties
 * list_count to the real size of list_album. The no-arg constructor leaves is_more and list_album
 * null.
 */
package music.nd.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public class AlbumSet extends BaseObservable {

    private Boolean is_more;
    private int list_count;
    private int total_count;
    private ArrayList<Album> list_album;

    public AlbumSet(Boolean is_more, int list_count, int total_count, ArrayList<Album> list_album) {
        this.is_more = is_more;
        this.list_count = list_count;
        this.total_count = total_count;
        this.list_album = list_album;
    }

    public AlbumSet() { }

    public Boolean getIs_more() {
        return is_more;
    }

    public void setIs_more(Boolean is_more) {
        this.is_more = is_more;
    }

    public int getList_count() {
        return list_count;
    }

    public void setList_count(int list_count) {
        this.list_count = list_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * Returns the stored list itself; a caller that adds to it changes this set.
     */
    public ArrayList<Album> getList_album() {
        return list_album;
    }

    public void setList_album(ArrayList<Album> list_album) {
        this.list_album = list_album;
    }
}
