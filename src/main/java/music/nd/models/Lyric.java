package music.nd.models;

/**
 * One lyric line of an audio card. from and to are milliseconds into the track; to is 0 for the
 * last line until the player sets it to the track length. text_hangeul is the pronunciation in
 * Hangeul, "" when absent.
 */
public class Lyric {
    private final long from;
    private long to;
    private final String text;
    private final String text_hangeul;
    private final String lang;
    /**
     * Both flags start false.
     */
    private boolean highlight;
    private boolean showPronounce;

    public Lyric(long from, long to, String text, String text_hangeul, String lang) {
        this.from = from;
        this.to = to;
        this.text = text;
        this.text_hangeul = text_hangeul;
        this.lang = lang;
    }

    public long getFrom() {
        return from;
    }

    public long getTo() {
        return to;
    }

    public void setTo(long to) {
        this.to = to;
    }

    public String getText() {
        return text;
    }

    public String getText_hangeul() {
        return text_hangeul;
    }

    public String getLang() {
        return lang;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public boolean isShowPronounce() {
        return showPronounce;
    }

    public void setShowPronounce(boolean showPronounce) {
        this.showPronounce = showPronounce;
    }
}
