package music.nd.models;

/**
 * Category offered when a new 1:1 inquiry starts. icon is an image URL; guide is the text of the
 * category-guide bubble at the top of the chat. detail and guide are "" when the server sends none.
 */
public class InquiryCategory {
    private final int category_no;
    private final String icon;
    private final String title;
    private final String detail;
    private final String guide;

    public InquiryCategory(int category_no, String icon, String title, String detail, String guide) {
        this.category_no = category_no;
        this.icon = icon;
        this.title = title;
        this.detail = detail;
        this.guide = guide;
    }

    public int getCategory_no() {
        return category_no;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getGuide() {
        return guide;
    }
}
