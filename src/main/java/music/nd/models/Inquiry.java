/*
 * Holds one inquiry: its numbers, status, category text, message text, attachment extension,
 * creation date, the list of InquiryChat entries in it, and a new-reply flag. The two constructors
 * fill different fields and leave the rest at defaults: one sets inquiry_no, text, file_ext and
 * c_date, and the other sets category_guide and the chat list. Setters can fill the remaining
 * fields afterwards.
 */
package music.nd.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public class Inquiry extends BaseObservable {

    private int master_no;
    private int inquiry_no;
    private String status;
    private String category_title;
    private String category_guide;
    private String text;
    private String file_ext;
    private String c_date;
    /**
     * Starts as an empty list, so getListInquiryChat returns a list rather than null after the
     * first constructor; the second constructor replaces it with its argument.
     */
    private ArrayList<InquiryChat> listInquiryChat = new ArrayList<>();

    /**
     * Set by neither constructor, so it starts false until setNewReply is called.
     */
    private boolean isNewReply;

    /**
     * Leaves category_guide null and listInquiryChat as the empty list from its initializer.
     */
    public Inquiry(int master_no, int inquiry_no, String status, String category_title, String text, String file_ext, String c_date){
        this.master_no = master_no;
        this.inquiry_no = inquiry_no;
        this.status = status;
        this.category_title = category_title;
        this.text = text;
        this.file_ext = file_ext;
        this.c_date = c_date;
    }

    /**
     * inquiry_no stays 0, and text, file_ext and c_date stay null. The list given is stored by
     * reference, so later changes the caller makes to it show here too.
     */
    public Inquiry(int master_no, String status, String category_title, String category_guide, ArrayList<InquiryChat> listInquiryChat){
        this.master_no = master_no;
        this.status = status;
        this.category_title = category_title;
        this.category_guide = category_guide;
        this.listInquiryChat = listInquiryChat;
    }

    public int getMaster_no() {
        return master_no;
    }

    public void setMaster_no(int master_no) {
        this.master_no = master_no;
    }

    public int getInquiry_no() {
        return inquiry_no;
    }

    public void setInquiry_no(int inquiry_no) {
        this.inquiry_no = inquiry_no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFile_ext() {
        return file_ext;
    }

    public void setFile_ext(String file_ext) {
        this.file_ext = file_ext;
    }

    public String getC_date() {
        return c_date;
    }

    public void setC_date(String c_date) {
        this.c_date = c_date;
    }

    public String getCategory_guide() {
        return category_guide;
    }

    public ArrayList<InquiryChat> getListInquiryChat() {
        return listInquiryChat;
    }

    public void setCategory_guide(String category_guide) {
        this.category_guide = category_guide;
    }

    public void setListInquiryChat(ArrayList<InquiryChat> listInquiryChat) {
        this.listInquiryChat = listInquiryChat;
    }

    public boolean isNewReply() {
        return isNewReply;
    }

    public void setNewReply(boolean newReply) {
        isNewReply = newReply;
    }
}
