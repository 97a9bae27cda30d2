package music.nd.models;

/**
 * One subtitle line of a video card. from and to are milliseconds into the video; style is the
 * cue setting as sent (for example "line:10%"), "" when absent.
 */
public class Caption {
    private final long from;
    private final long to;
    private final String text;
    private final String style;
    private final String lang;
    /**
     * Set while the line is the one playing; starts false.
     */
    private boolean highlight;

    public Caption(long from, long to, String text, String style, String lang) {
        this.from = from;
        this.to = to;
        this.text = text;
        this.style = style;
        this.lang = lang;
    }

    public long getFrom() {
        return from;
    }

    public long getTo() {
        return to;
    }

    public String getText() {
        return text;
    }

    public String getStyle() {
        return style;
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
}
