/*
 * One entry in an inquiry's chat list, where type marks it as a real message or a placeholder. The
 * no-argument constructor makes a "LOADING" entry with every other field unset, and the full
 * constructor makes a "CHAT" entry.
 */
package music.nd.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public class InquiryChat extends BaseObservable {

    private String type;
    private int no;
    private String registrant;
    private String text;
    private String c_date;
    private ArrayList<String> listAttach;

    /**
     * All fields but type stay null or 0 here, so code reading a "LOADING" entry should not rely
     * on them.
     */
    public InquiryChat(){
        this.type = "LOADING";
    }

    public InquiryChat(int no, String registrant, String text, String c_date, ArrayList<String> listAttach){
        this.type = "CHAT";
        this.no = no;
        this.registrant = registrant;
        this.text = text;
        this.c_date = c_date;
        // Stored by reference as given, so it may be null and is shared with the caller.
        this.listAttach = listAttach;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getRegistrant() {
        return registrant;
    }

    public void setRegistrant(String registrant) {
        this.registrant = registrant;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getC_date() {
        return c_date;
    }

    public void setC_date(String c_date) {
        this.c_date = c_date;
    }

    public ArrayList<String> getListAttach() {
        return listAttach;
    }

    public void setListAttach(ArrayList<String> listAttach) {
        this.listAttach = listAttach;
    }
}
