/*
 * Holds one page of Card results together with paging counts, set either all at once by the
 * four-argument constructor or field by field through setters. It does no checking or deriving of
 * its own, and its setters do not notify bound views through the observable base class.
 */
package music.nd.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public class CardSet extends BaseObservable {
    /**
     * Boxed Boolean, so it is null after the no-argument constructor, and unboxing it to boolean
     * then throws; check for null before treating it as a boolean.
     */
    private Boolean is_more;
    private int list_count;
    private int total_count;
    private ArrayList<Card> list_card;

    public CardSet(){
    }

    public CardSet(Boolean is_more, int list_count, int total_count, ArrayList<Card> list_card){
        this.is_more = is_more;
        this.list_count = list_count;
        this.total_count = total_count;
        this.list_card = list_card;
    }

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

    public ArrayList<Card> getList_card() {
        return list_card;
    }

    public void setList_card(ArrayList<Card> list_card) {
        this.list_card = list_card;
    }
}
