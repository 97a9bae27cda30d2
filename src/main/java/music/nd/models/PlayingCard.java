/*
 * Bundles a Card with album and card numbers, a start position, a type and album title, three
 * flags and a list of cards. It can be built empty, built in full through the ten-argument
 * constructor, or obtained with default values from getEmptyPlayingCard. Its fields are then
 * adjusted with setters that do not notify bound views.
 */
package music.nd.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public class PlayingCard extends BaseObservable {
    private Card card;
    private int albumNo;
    private int cardNo;
    /**
     * A long, unlike the int numbers, so it can hold values beyond the int range.
     */
    private long fromPosition;
    private String type;
    private String albumTitle;
    private boolean playFromFirst;
    private boolean shouldExpand;
    private boolean isPlaying;
    private ArrayList<Card> listCard;

    /**
     * Leaves references null, numbers 0 and all flags false, including isPlaying.
     */
    public PlayingCard(){
    }

    public PlayingCard(Card card, int albumNo, int cardNo, long fromPosition, String type, String albumTitle, boolean playFromFirst, boolean shouldExpand, boolean isPlaying, ArrayList<Card> listCard){
        this.card = card;
        this.albumNo = albumNo;
        this.cardNo = cardNo;
        this.fromPosition = fromPosition;
        this.type = type;
        this.albumTitle = albumTitle;
        this.playFromFirst = playFromFirst;
        this.shouldExpand = shouldExpand;
        this.isPlaying = isPlaying;
        this.listCard = listCard;
    }

    /**
     * Instance method that ignores this object's fields and returns a new PlayingCard. The new
     * object has a null card and list, 0 numbers and position, an empty type and title,
     * playFromFirst and shouldExpand false, but isPlaying true. It differs from the no-argument
     * constructor in those empty strings and that flag.
     */
    public PlayingCard getEmptyPlayingCard(){
        return new PlayingCard(null, 0, 0, 0, "", "", false, false, true, null);
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public int getAlbumNo() {
        return albumNo;
    }

    public void setAlbumNo(int albumNo) {
        this.albumNo = albumNo;
    }

    public int getCardNo() {
        return cardNo;
    }

    public void setCardNo(int cardNo) {
        this.cardNo = cardNo;
    }

    public long getFromPosition() {
        return fromPosition;
    }

    public void setFromPosition(long fromPosition) {
        this.fromPosition = fromPosition;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public boolean isPlayFromFirst() {
        return playFromFirst;
    }

    public void setPlayFromFirst(boolean playFromFirst) {
        this.playFromFirst = playFromFirst;
    }

    public boolean isShouldExpand() {
        return shouldExpand;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public ArrayList<Card> getListCard() {
        return listCard;
    }

    public void setListCard(ArrayList<Card> listCard) {
        this.listCard = listCard;
    }
}
