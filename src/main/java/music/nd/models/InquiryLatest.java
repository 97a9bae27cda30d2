/*
 * Records, for one inquiry master number, a member email and the number of the last inquiry entry
 * read.
 */
package music.nd.models;

import androidx.databinding.BaseObservable;

public class InquiryLatest extends BaseObservable {

    private int master_no;
    private String mem_email;
    private int lastread_inquiry_no;

    public InquiryLatest(int master_no, String mem_email, int lastread_inquiry_no){
        this.master_no = master_no;
        this.mem_email = mem_email;
        this.lastread_inquiry_no = lastread_inquiry_no;
    }

    public int getMaster_no() {
        return master_no;
    }

    public void setMaster_no(int master_no) {
        this.master_no = master_no;
    }

    public String getMem_email() {
        return mem_email;
    }

    public void setMem_email(String mem_email) {
        this.mem_email = mem_email;
    }

    public int getLastread_inquiry_no() {
        return lastread_inquiry_no;
    }

    public void setLastread_inquiry_no(int lastread_inquiry_no) {
        this.lastread_inquiry_no = lastread_inquiry_no;
    }

    @Override
    public boolean equals(Object object) {
        InquiryLatest inquiryLatest = (InquiryLatest) object;
        return  this.master_no == inquiryLatest.master_no;
    }
}
