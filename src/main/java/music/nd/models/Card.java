/*
 * Holds one card's data as a bindable Android model that can also be passed through a Parcel:
 * album, track and card numbers, titles, image, audio and video URLs, subtitle and message
 * languages, gallery images, banner targets and playback flags. Each constructor fills a different
 * subset of fields and leaves the rest at Java defaults or field initializers. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, and only that subset
 * survives a round trip. changeGalleryImageNext is the one method with logic: it steps gallery_idx
 * around list_gallery_url and flips activeFirstGallery.
 */
package music.nd.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Extends BaseObservable so it can back data-binding layouts, but the setters shown only assign
 * fields and raise no change notification themselves.
 */
public class Card extends BaseObservable implements Parcelable {
    /**
     * These three numbers go into the Parcel first, in the order card_no, track_no, album_no.
     */
    private int album_no;
    private int track_no;
    private int card_no;
    /**
     * No constructor sets this and it is not parceled, so only setRelease_date fills it.
     */
    private String release_date;

    public int getImg_front_original_width() {
        return img_front_original_width;
    }

    public void setImg_front_original_width(int img_front_original_width) {
        this.img_front_original_width = img_front_original_width;
    }

    public int getImg_front_original_height() {
        return img_front_original_height;
    }

    public void setImg_front_original_height(int img_front_original_height) {
        this.img_front_original_height = img_front_original_height;
    }

    /**
     * Pixel size of the front original image. Only the constructor that also takes the front
     * highres and gif URLs sets it, and neither value is parceled.
     */
    private int img_front_original_width;
    private int img_front_original_height;

    @Override
    public int describeContents() {
        // Zero declares that the parceled data holds no file descriptors.
        return 0;
    }

    /**
     * Parcel uses this to rebuild a Card through the Parcel constructor. newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    public int getAlbum_no() {
        return album_no;
    }

    public void setAlbum_no(int album_no) {
        this.album_no = album_no;
    }

    public int getTrack_no() {
        return track_no;
    }

    public void setTrack_no(int track_no) {
        this.track_no = track_no;
    }

    public int getCard_no() {
        return card_no;
    }

    public void setCard_no(int card_no) {
        this.card_no = card_no;
    }

    public String getAlbum_type() {
        return album_type;
    }

    public void setAlbum_type(String album_type) {
        this.album_type = album_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public String getSub_type_text() {
        return sub_type_text;
    }

    public void setSub_type_text(String sub_type_text) {
        this.sub_type_text = sub_type_text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getScreen_type() {
        return screen_type;
    }

    public void setScreen_type(String screen_type) {
        this.screen_type = screen_type;
    }

    public int getScreen_width() {
        return screen_width;
    }

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }

    public int getScreen_height() {
        return screen_height;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getImg_front_original_url() {
        return img_front_original_url;
    }

    public void setImg_front_original_url(String img_front_original_url) {
        this.img_front_original_url = img_front_original_url;
    }

    public String getImg_front_highres_url() {
        return img_front_highres_url;
    }

    public void setImg_front_highres_url(String img_front_highres_url) {
        this.img_front_highres_url = img_front_highres_url;
    }

    public String getImg_front_thumbnail_url() {
        return img_front_thumbnail_url;
    }

    public void setImg_front_thumbnail_url(String img_front_thumbnail_url) {
        this.img_front_thumbnail_url = img_front_thumbnail_url;
    }

    public String getImg_back_original_url() {
        return img_back_original_url;
    }

    public void setImg_back_original_url(String img_back_original_url) {
        this.img_back_original_url = img_back_original_url;
    }

    public String getImg_back_highres_url() {
        return img_back_highres_url;
    }

    public void setImg_back_highres_url(String img_back_highres_url) {
        this.img_back_highres_url = img_back_highres_url;
    }

    public String getImg_back_gif_url() {
        return img_back_gif_url;
    }

    public void setImg_back_gif_url(String img_back_gif_url) {
        this.img_back_gif_url = img_back_gif_url;
    }

    /**
     * Most of these strings stay null unless the chosen constructor or a setter fills them.
     * album_type, for example, is set only by its setter or read back from a Parcel.
     */
    private String album_type;
    private String type;
    private String sub_type;
    private String sub_type_text;
    private String title;
    private String artist_name;
    /**
     * The mv_youtube pair is filled only by the constructor that also takes the audio download
     * fields and message data, or by the setters. Neither is parceled.
     */
    private String mv_youtube_url;
    private String mv_youtube_thumbnail_url;
    private String screen_type;
    private int screen_width;
    private int screen_height;
    private String img_front_original_url;
    private String img_front_highres_url;
    private String img_front_thumbnail_url;
    private String img_back_original_url;
    private String img_back_highres_url;
    private String img_back_gif_url;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getMediafile_length() {
        return mediafile_length;
    }

    public String getAudio_streaming_url() {
        return audio_streaming_url;
    }

    public String getAudio_inst_url() {
        return audio_inst_url;
    }

    public String getAudio_for_download_url() {
        return audio_for_download_url;
    }

    public String getAudio_sub_file_type() {
        return audio_sub_file_type;
    }

    public String getVideo_streaming_1080_url() {
        return video_streaming_1080_url;
    }

    /**
     * Only the first subtitle constructor, the message constructor and setLang set this, and it is
     * not parceled.
     */
    private String lang;
    /**
     * mediafile_length has a getter but no setter, so a constructor or the Parcel fixes it. The
     * same holds for the three audio URLs, audio_sub_file_type and video_streaming_1080_url; of
     * these, audio_sub_file_type is the only one not parceled.
     */
    private int mediafile_length;
    private String audio_streaming_url;
    private String audio_inst_url;
    private String audio_for_download_url;
    private String audio_sub_file_type;
    private String video_streaming_1080_url;
    /**
     * The gallery and pair constructors take this count as given; it is not derived from
     * list_gallery_url.size().
     */
    private int gallery_cnt;
    /**
     * The lists start empty so the Parcel constructor can read into them in place. Constructors
     * and setters store the caller's own list object instead of copying it, so edits by either
     * side show on both, and a null argument replaces the empty default with null.
     */
    private ArrayList<HashMap<String, String>> list_cardtype = new ArrayList<>();
    private ArrayList<HashMap<String, String>> list_participate = new ArrayList<>();
    private ArrayList<String> list_subtitle_language = new ArrayList<>();
    private ArrayList<String> list_message_language = new ArrayList<>();
    /**
     * Has no initializer, so it is null unless the message constructor or setList_message sets it.
     */
    private HashMap<String,String> list_message;
    /**
     * Four constructors set bookmark; it is not written to the Parcel, so an unparceled card reads
     * false.
     */
    private boolean bookmark;

    public HashMap<String, String> getList_message() {
        return list_message;
    }

    public void setList_message(HashMap<String, String> list_message) {
        this.list_message = list_message;
    }

    public ArrayList<String> getList_message_language() {
        return list_message_language;
    }

    public void setList_message_language(ArrayList<String> list_message_language) {
        this.list_message_language = list_message_language;
    }

    public boolean isIs_lead_single() {
        return is_lead_single;
    }

    public void setIs_lead_single(boolean is_lead_single) {
        this.is_lead_single = is_lead_single;
    }

    public boolean isZenderenOnly() {
        return is_zenderen_only;
    }

    public void setZenderenOnly(boolean is_zenderen_only) {
        this.is_zenderen_only = is_zenderen_only;
    }

    /**
     * Set by the constructors that take them (is_lead_single also by the thumbnail constructor) or
     * by setters; neither flag is parceled.
     */
    private boolean is_lead_single;
    private boolean is_zenderen_only;

    public boolean is_story_content() {
        return is_story_content;
    }

    public void set_story_content(boolean is_story_content) {
        this.is_story_content = is_story_content;
    }

    private boolean is_story_content;

    public int getProgress_pct() {
        return progress_pct;
    }

    public void setProgress_pct(int progress_pct) {
        this.progress_pct = progress_pct;
    }

    public int getEndtime() {
        return endtime;
    }

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }

    /**
     * Only the two constructors that take playback progress set these, or the setters; neither
     * value is parceled.
     */
    private int progress_pct;
    private int endtime;

    public HashMap<String, String> getList_subtitle_file() {
        return list_subtitle_file;
    }

    public void setList_subtitle_file(HashMap<String, String> list_subtitle_file) {
        this.list_subtitle_file = list_subtitle_file;
    }

    /**
     * Declared as a raw HashMap, so the getter and setter convert to and from HashMap<String,
     * String> unchecked. Nothing checks the element types of the map read back in the Parcel
     * constructor.
     */
    private HashMap list_subtitle_file;

    public boolean isIs_downloaded() {
        return is_downloaded;
    }

    public void setIs_downloaded(boolean is_downloaded) {
        this.is_downloaded = is_downloaded;
    }

    /**
     * Only the constructor that takes audio streaming and instrumental URLs together with
     * list_participate sets this true. Every other path leaves it false unless setIs_downloaded is
     * called, and it is not parceled.
     */
    private boolean is_downloaded;

    public boolean isSupport_pcvideo() {
        return support_pcvideo;
    }

    public void setSupport_pcvideo(boolean support_pcvideo) {
        this.support_pcvideo = support_pcvideo;
    }

    /**
     * Set by the two constructors that take a 1080 video URL alongside screen size, or by the
     * setter; not parceled.
     */
    private boolean support_pcvideo;


    public ArrayList<HashMap<String,String>> getList_cardtype() {
        return list_cardtype;
    }

    public void setList_cardtype(ArrayList<HashMap<String,String>> list_cardtype) {
        this.list_cardtype = list_cardtype;
    }

    public ArrayList<HashMap<String,String>> getList_participate() {
        return list_participate;
    }

    public void setList_participate(ArrayList<HashMap<String,String>> list_participate) {
        this.list_participate = list_participate;
    }

    public int getGallery_cnt() {
        return gallery_cnt;
    }

    public void setGallery_cnt(int gallery_cnt) {
        this.gallery_cnt = gallery_cnt;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    /**
     * Set by two constructors or the setter; not parceled.
     */
    private String img_front_gif_url;

    public String getImg_front_gif_url() {
        return img_front_gif_url;
    }

    public void setImg_front_gif_url(String img_front_gif_url) {
        this.img_front_gif_url = img_front_gif_url;
    }

    public boolean isShowAni() {
        return showAni;
    }

    public void setShowAni(boolean showAni) {
        this.showAni = showAni;
    }

    /**
     * Starts false; no constructor sets it and it is not parceled.
     */
    private boolean showAni = false;
    public ArrayList<String> getList_subtitle_language() {
        return list_subtitle_language;
    }

    public void setList_subtitle_language(ArrayList<String> list_subtitle_language) {
        this.list_subtitle_language = list_subtitle_language;
    }

    /**
     * Leaves every field at its default or initializer, for callers that fill the card through
     * setters.
     */
    public Card() {

    }

    /**
     * Fills identity, lang, screen size, front images, the 1080 video URL and subtitle data;
     * sub_type, back images and audio URLs stay null. The subtitle list and file map are kept by
     * reference, so a null list replaces the empty default.
     */
    public Card(int album_no, int track_no, int card_no, String type, String title, String artist_name, String lang,
                String screen_type, int screen_width, int screen_height, String img_front_original_url,
                String img_front_thumbnail_url, int mediafile_length, boolean is_lead_single, boolean is_zenderen_only,
                boolean is_story_content, boolean support_pcvideo, String video_streaming_1080_url, boolean bookmark,
                ArrayList<String> list_subtitle_language, HashMap<String, String> list_subtitle_file){
        this.album_no = album_no;
        this.track_no = track_no;
        this.card_no = card_no;
        this.type = type;
        this.title = title;
        this.artist_name = artist_name;
        this.lang = lang;
        this.screen_type = screen_type;
        this.screen_width = screen_width;
        this.screen_height = screen_height;
        this.img_front_original_url = img_front_original_url;
        this.img_front_thumbnail_url = img_front_thumbnail_url;
        this.mediafile_length = mediafile_length;
        this.is_lead_single = is_lead_single;
        this.is_zenderen_only = is_zenderen_only;
        this.is_story_content = is_story_content;
        this.support_pcvideo = support_pcvideo;
        this.video_streaming_1080_url = video_streaming_1080_url;
        this.bookmark = bookmark;
        this.list_subtitle_language = list_subtitle_language;
        this.list_subtitle_file = list_subtitle_file;
    }

    /**
     * Fills the front images with their pixel size, the back images, screen size, progress, the
     * 1080 video URL and the participant list. lang and audio URLs stay null and is_downloaded
     * stays false.
     */
    public Card(int album_no, int track_no, int card_no, String type, String sub_type, String sub_type_text, String title,
                String artist_name, String screen_type, int screen_width, int screen_height, String img_front_original_url,
                String img_front_highres_url, String img_front_thumbnail_url, String img_front_gif_url, int img_front_original_width, int img_front_original_height,
                String img_back_original_url, String img_back_highres_url, int mediafile_length,
                boolean is_lead_single, boolean is_zenderen_only, boolean is_story_content, boolean support_pcvideo, int progress_pct, int endtime, boolean bookmark,
                String video_streaming_1080_url, ArrayList<HashMap<String,String>> list_participate){
        this.album_no = album_no;
        this.track_no = track_no;
        this.card_no = card_no;
        this.type = type;
        this.sub_type = sub_type;
        this.sub_type_text = sub_type_text;
        this.title = title;
        this.artist_name = artist_name;
        this.screen_type = screen_type;
        this.screen_width = screen_width;
        this.screen_height = screen_height;
        this.img_front_original_url = img_front_original_url;
        this.img_front_highres_url = img_front_highres_url;
        this.img_front_thumbnail_url = img_front_thumbnail_url;
        this.img_front_gif_url = img_front_gif_url;
        this.img_front_original_width = img_front_original_width;
        this.img_front_original_height = img_front_original_height;
        this.img_back_original_url = img_back_original_url;
        this.img_back_highres_url = img_back_highres_url;
        this.mediafile_length = mediafile_length;
        this.bookmark = bookmark;
        this.is_lead_single = is_lead_single;
        this.is_zenderen_only = is_zenderen_only;
        this.is_story_content = is_story_content;
        this.support_pcvideo = support_pcvideo;
        this.progress_pct = progress_pct;
        this.endtime = endtime;
        this.video_streaming_1080_url = video_streaming_1080_url;
        this.list_participate = list_participate;
    }

    /**
     * Takes the same identity and image fields as the constructor above, but with audio streaming
     * and instrumental URLs in place of screen size, video, gif and image size.
     */
    public Card(int album_no, int track_no, int card_no, String type, String sub_type, String sub_type_text, String title, String artist_name,
                String img_front_original_url,
                String img_front_highres_url, String img_front_thumbnail_url, String img_back_original_url, String img_back_highres_url,
                String audio_streaming_url, String audio_inst_url, int mediafile_length,
                boolean is_lead_single, boolean is_zenderen_only, boolean is_story_content, int progress_pct, int endtime, boolean bookmark,
                ArrayList<HashMap<String,String>> list_participate){
        this.album_no = album_no;
        this.track_no = track_no;
        this.card_no = card_no;
        this.type = type;
        this.sub_type = sub_type;
        this.sub_type_text = sub_type_text;
        this.title = title;
        this.artist_name = artist_name;
        this.img_front_original_url = img_front_original_url;
        this.img_front_highres_url = img_front_highres_url;
        this.img_front_thumbnail_url = img_front_thumbnail_url;
        this.img_back_original_url = img_back_original_url;
        this.img_back_highres_url = img_back_highres_url;
        this.audio_streaming_url = audio_streaming_url;
        this.audio_inst_url = audio_inst_url;
        this.mediafile_length = mediafile_length;
        this.is_lead_single = is_lead_single;
        this.is_zenderen_only = is_zenderen_only;
        this.is_story_content = is_story_content;
        this.progress_pct = progress_pct;
        this.endtime = endtime;
        this.bookmark = bookmark;
        this.list_participate = list_participate;
        // This is the only constructor that marks the card as downloaded.
        is_downloaded = true;
    }

    /**
     * Fills every front and back image URL, lang, all four audio fields, the mv_youtube links, and
     * the subtitle and message data. Screen size, progress and the participant list stay at their
     * defaults.
     */
    public Card(int album_no, int track_no, int card_no, String type, String sub_type, String sub_type_text, String title,
                String artist_name, String img_front_original_url, String img_front_highres_url, String img_front_thumbnail_url, String img_front_gif_url,
                String img_back_original_url, String img_back_highres_url, String img_back_gif_url,
                String lang, int mediafile_length, String audio_streaming_url,
                String audio_inst_url, String audio_for_download_url, String audio_sub_file_type,
                String mv_youtube_url, String mv_youtube_thumbnail_url,
                boolean is_lead_single, boolean is_zenderen_only, boolean is_story_content,  boolean bookmark, ArrayList<String> list_subtitle_language,
                ArrayList<String> list_message_language, HashMap<String,String> list_message){
        this.album_no = album_no;
        this.track_no = track_no;
        this.card_no = card_no;
        this.type = type;
        this.sub_type = sub_type;
        this.sub_type_text = sub_type_text;
        this.title = title;
        this.artist_name = artist_name;
        this.img_front_original_url = img_front_original_url;
        this.img_front_highres_url = img_front_highres_url;
        this.img_front_thumbnail_url = img_front_thumbnail_url;
        this.img_front_gif_url = img_front_gif_url;
        this.img_back_original_url = img_back_original_url;
        this.img_back_highres_url = img_back_highres_url;
        this.img_back_gif_url = img_back_gif_url;
        this.lang = lang;
        this.mediafile_length = mediafile_length;
        this.audio_streaming_url = audio_streaming_url;
        this.audio_inst_url = audio_inst_url;
        this.audio_for_download_url = audio_for_download_url;
        this.audio_sub_file_type = audio_sub_file_type;
        this.mv_youtube_url = mv_youtube_url;
        this.mv_youtube_thumbnail_url = mv_youtube_thumbnail_url;
        this.is_lead_single = is_lead_single;
        this.is_zenderen_only = is_zenderen_only;
        this.is_story_content = is_story_content;
        this.bookmark = bookmark;
        this.list_subtitle_language = list_subtitle_language;
        this.list_message_language = list_message_language;
        this.list_message = list_message;
    }

    /**
     * Takes no track_no, so it stays 0. The card type list is stored by reference.
     */
    public Card(int album_no, int card_no, String type, String title, String artist_name,
                String img_front_original_url, String img_front_thumbnail_url, String img_back_original_url,
                ArrayList<HashMap<String,String>> list_cardtype){
        this.album_no = album_no;
        this.card_no = card_no;
        this.type = type;
        this.title = title;
        this.artist_name = artist_name;
        this.img_front_original_url = img_front_original_url;
        this.img_front_thumbnail_url = img_front_thumbnail_url;
        this.img_back_original_url = img_back_original_url;
        this.list_cardtype = list_cardtype;
    }

    public Card(int album_no, int card_no, String type, String sub_type, String sub_type_text, String title,
                String artist_name,
                String img_filename,
                boolean is_lead_single) {
        this.album_no = album_no;
        this.card_no = card_no;
        this.type = type;
        this.sub_type = sub_type;
        this.sub_type_text = sub_type_text;
        this.title = title;
        this.artist_name = artist_name;
        // The file name argument is stored as the front thumbnail URL, so
        // getImg_front_thumbnail_url returns exactly the name that was passed.
        this.img_front_thumbnail_url = img_filename;
        this.is_lead_single = is_lead_single;
    }

    public Card(int album_no, int card_no, String type,
                ArrayList<Gallery> list_gallery_url, int gallery_cnt) {
        // Only identity, the gallery list and its count are set; every other field keeps its
        // default.
        this.album_no = album_no;
        this.card_no = card_no;
        this.type = type;
        this.list_gallery_url = list_gallery_url;
        this.gallery_cnt = gallery_cnt;
        // This is the same as the field default; changeGalleryImageNext advances from this index.
        this.gallery_idx = 0;
    }
    public Card(int banner_no, String banner_text, String img_url, String target_type, int target_no, String target_url){
        // Fixes type to the literal BANNER and puts the image URL into img_front_original_url, so
        // code that reads the front image gets the banner image. Album, track and card numbers
        // stay 0.
        this.type = "BANNER";
        this.banner_no = banner_no;
        this.banner_text = banner_text;
        this.img_front_original_url = img_url;
        this.target_type = target_type;
        this.target_no = target_no;
        this.target_url = target_url;
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no field
     * names, so any insert, removal or reorder on one side must be mirrored on the other, or every
     * later value lands in the wrong field.
     */
    public Card(Parcel in) {
        this.card_no = in.readInt();
        this.track_no = in.readInt();
        this.album_no = in.readInt();
        this.album_type = in.readString();
        this.type = in.readString();
        this.sub_type = in.readString();
        this.title = in.readString();
        this.artist_name = in.readString();
        this.screen_type = in.readString();
        this.video_streaming_1080_url = in.readString();
        this.img_front_original_url = in.readString();
        this.img_back_original_url = in.readString();
        // readStringList fills the existing list in place. That works because field initializers
        // have already created the list before this body runs, and the same holds for
        // list_gallery_url below.
        in.readStringList(list_subtitle_language);
        // This field has no initializer, so it is assigned the map read from the Parcel rather
        // than filled in place.
        list_subtitle_file = in.readHashMap(HashMap.class.getClassLoader());
        this.banner_text = in.readString();
        this.target_no = in.readInt();
        this.target_type = in.readString();
        this.target_url = in.readString();
        this.gallery_cnt = in.readInt();
        this.mediafile_length = in.readInt();
        // Gallery.CREATOR rebuilds each element. This must stay paired with the writeTypedList
        // call in writeToParcel.
        in.readTypedList(list_gallery_url, Gallery.CREATOR);
        this.audio_streaming_url = in.readString();
        this.audio_inst_url = in.readString();
        this.audio_for_download_url = in.readString();
        this.screen_width = in.readInt();
        this.screen_height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.card_no);
        dest.writeInt(this.track_no);
        dest.writeInt(this.album_no);
        dest.writeString(this.album_type);
        dest.writeString(this.type);
        dest.writeString(this.sub_type);
        dest.writeString(this.title);
        dest.writeString(this.artist_name);
        dest.writeString(this.screen_type);
        dest.writeString(this.video_streaming_1080_url);

        dest.writeString(this.img_front_original_url);
        dest.writeString(this.img_back_original_url);
        // writeStringList must match readStringList in the Parcel constructor, and writeMap must
        // match readHashMap.
        dest.writeStringList(this.list_subtitle_language);
        dest.writeMap(this.list_subtitle_file);
        dest.writeString(this.banner_text);
        dest.writeInt(this.target_no);
        dest.writeString(this.target_type);
        dest.writeString(this.target_url);

        dest.writeInt(this.gallery_cnt);

        dest.writeInt(this.mediafile_length);
        // Each Gallery is written through its own writeToParcel, matching readTypedList with
        // Gallery.CREATOR on the read side.
        dest.writeTypedList(list_gallery_url);

        dest.writeString(this.audio_streaming_url);
        dest.writeString(this.audio_inst_url);
        dest.writeString(this.audio_for_download_url);
        // Screen size goes last; any field appended after it must also be read last in the Parcel
        // constructor.
        dest.writeInt(this.screen_width);
        dest.writeInt(this.screen_height);
    }

    public ArrayList<Gallery> getList_gallery_url() {
        return list_gallery_url;
    }

    public void setList_gallery_url(ArrayList<Gallery> list_gallery_url) {
        this.list_gallery_url = list_gallery_url;
    }

    public int getGallery_idx() {
        return gallery_idx;
    }

    public void setGallery_idx(int gallery_idx) {
        this.gallery_idx = gallery_idx;
    }

    public boolean isActiveFirstGallery() {
        return activeFirstGallery;
    }

    public void setActiveFirstGallery(boolean activeFirstGallery) {
        this.activeFirstGallery = activeFirstGallery;
    }

    /**
     * Moves to the next gallery image and wraps to 0 after the last one; with three images the
     * index goes 0, 1, 2, 0. activeFirstGallery flips on every call whatever the index, so it
     * alternates true and false. With an empty list the index never equals size 0, so it keeps
     * rising.
     */
    public void changeGalleryImageNext() {
        this.gallery_idx++;
        // The check runs after the increment, so the highest index ever kept is size minus one.
        if (this.gallery_idx == this.list_gallery_url.size()) {
            this.gallery_idx = 0;
        }
        this.activeFirstGallery = !this.activeFirstGallery;
    }

    public String getMv_youtube_url() {
        return mv_youtube_url;
    }

    public void setMv_youtube_url(String mv_youtube_url) {
        this.mv_youtube_url = mv_youtube_url;
    }

    public String getMv_youtube_thumbnail_url() {
        return mv_youtube_thumbnail_url;
    }

    public void setMv_youtube_thumbnail_url(String mv_youtube_thumbnail_url) {
        this.mv_youtube_thumbnail_url = mv_youtube_thumbnail_url;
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

    /**
     * The banner constructor or the setters fill these. banner_text, target_type, target_no and
     * target_url are parceled, but banner_no is not.
     */
    private int banner_no;
    private String banner_text;
    private String target_type;
    private int target_no;
    private String target_url;
    /**
     * Initialized so the Parcel constructor can read typed items straight into it.
     */
    private ArrayList<Gallery> list_gallery_url = new ArrayList<>();
    /**
     * Index into list_gallery_url; only changeGalleryImageNext and the setter move it, and it is
     * not parceled.
     */
    private int gallery_idx;
    private boolean activeFirstGallery = false;

    public boolean isPlaying() {
        return is_playing;
    }

    public void setPlaying(boolean playing) {
        is_playing = playing;
    }

    /**
     * Starts false; it is not parceled and no constructor sets it, so only setPlaying changes it.
     */
    private boolean is_playing = false;
}
