/*
 * Holds one push message for a member: number, email, page, title, body, two target numbers, date,
 * image and image count, card type, and whether it is still new. The constructor marks each
 * instance as new, and setIs_new_push can change that later. equals compares push numbers only, so
 * list lookups and removals match Push objects by push_no.
 */
package music.nd.models;

import androidx.databinding.BaseObservable;

public class Push extends BaseObservable {


    private String mem_email;
    private int push_no;
    private String page;
    private String title;
    private String body;
    private int target_no;
    private int sub_no;
    private String push_date;
    private String image;
    private int image_count;
    private String card_type;


    /**
     * Not a constructor argument; the constructor always sets it to true.
     */
    private boolean is_new_push;

    /**
     * The img argument is stored in the image field, and the parameters are in a different order
     * from the fields, with push_no before mem_email.
     */
    public Push(int push_no, String mem_email, String page, String title, String body, int target_no, int sub_no, String push_date, String img, int image_count, String card_type ){
        this.push_no = push_no;
        this.mem_email = mem_email;
        this.page = page;
        this.title = title;
        this.body = body;
        this.target_no = target_no;
        this.sub_no = sub_no;
        this.push_date = push_date;
        this.is_new_push = true;

        this.image = img;
        this.image_count = image_count;
        this.card_type = card_type;
    }

    public String getMem_email() {
        return mem_email;
    }

    public void setMem_email(String mem_email) {
        this.mem_email = mem_email;
    }

    public int getPush_no() {
        return push_no;
    }

    public void setPush_no(int push_no) {
        this.push_no = push_no;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getTarget_no() {
        return target_no;
    }

    public void setTarget_no(int target_no) {
        this.target_no = target_no;
    }

    public int getSub_no() {
        return sub_no;
    }

    public void setSub_no(int sub_no) {
        this.sub_no = sub_no;
    }

    public String getPush_date() {
        return push_date;
    }

    public void setPush_date(String push_date) {
        this.push_date = push_date;
    }

    public boolean isIs_new_push() {
        return is_new_push;
    }

    public void setIs_new_push(boolean is_new_push) {
        this.is_new_push = is_new_push;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getImage_count() {
        return image_count;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    @Override
    public boolean equals(Object object) {
        Push push = (Push) object;
        return  this.push_no == push.push_no;
    }
}
