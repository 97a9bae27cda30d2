/*
 * Gives member screens one entry point to MemberRepository for sign-up, login, account, password,
 * device, bookmark, inquiry and usage-logging requests. Each method forwards its arguments
 * unchanged and returns the repository's Single, Call or LiveData. The signed-in member lives in
 * one static MutableLiveData shared by all instances. setMember replaces that member, while
 * setMemberNickname and the two counter methods read the current Member, change it in place and
 * set it again so observers are told. Call results need the caller to execute or enqueue them, and
 * Single results only arrive after subscribing.
 */
package music.nd.viewmodels;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

import music.nd.database.AppDatabase;
import music.nd.models.AlbumSet;
import music.nd.models.CardSet;
import music.nd.models.Inquiry;
import music.nd.models.InquiryCategory;
import music.nd.models.Member;
import music.nd.models.MemberDevice;
import music.nd.models.National;
import music.nd.models.Push;
import music.nd.network.ApiResponse;
import music.nd.repositories.MemberRepository;

import okhttp3.RequestBody;

import retrofit2.Call;

public class MemberViewModel extends ViewModel {

    // ViewModel <=> Activity,Fragment 간의 회원 데이터 수신
    public static MutableLiveData<Member> member = new MutableLiveData<>();

    /**
     * One repository per ViewModel instance; none of the request methods below adds logic before
     * or after delegating to it.
     */
    private MemberRepository memberRepository = new MemberRepository();


    public LiveData<ArrayList<National>> getNationalList() {
        return memberRepository.getNationalList();
    }

    public Single<ApiResponse> checkEmailValidation(String email) {
        return memberRepository.checkEmailValidation(email);
    }

    public Single<ApiResponse> checkPasswordValidation(String password) {
        return memberRepository.checkPasswordValidation(password);
    }

    public Single<ApiResponse> checkNicknameValidation(String nickname) {
        return memberRepository.checkNicknameValidation(nickname);
    }

    public Single<ApiResponse> joinMember(Member member) {
        return memberRepository.joinMember(member);
    }

    public Single<ApiResponse> modifyMember(Member member) {
        return memberRepository.modifyMember(member);
    }

    public Single<ApiResponse> modifyMemberPushService(String isEnabled) {
        return memberRepository.modifyMemberPushService(isEnabled);
    }

    public Single<ApiResponse> modifyMemberPushMarketing(String isEnabled) {
        return memberRepository.modifyMemberPushMarketing(isEnabled);
    }

    public Single<ApiResponse> modifyAlbumDisplay(String privatekey, int album_no, String display) {
        return memberRepository.modifyAlbumDisplay(privatekey, album_no, display);
    }

    public Single<ApiResponse> loginMember(Member member) {
        return memberRepository.loginMember(member);
    }

    public Single<ApiResponse> updateLoginTime(String privatekey, String push_token) {
        return memberRepository.updateLoginTime(privatekey, push_token);
    }

    /**
     * Unlike most requests here this returns a Retrofit Call, which does nothing until execute()
     * or enqueue() is run; a Call can run only once, so clone() it to try again.
     */
    public Call<ApiResponse> logoutMember(String privatekey) {
        return memberRepository.logoutMember(privatekey);
    }

    public Single<ApiResponse> checkMemberLogin(Member member) {
        return memberRepository.checkMemberLogin(member);
    }

    public LiveData<ArrayList<MemberDevice>> getMemberDeviceList(String privatekey) {
        return memberRepository.getMemberDeviceList(privatekey);
    }

    public Call<ApiResponse> deleteMemberDevice(int device_no) {
        return memberRepository.deleteMemberDevice(device_no);
    }

    /**
     * Overload of the one-argument form that also forwards the email and password to the
     * repository.
     */
    public Call<ApiResponse> deleteMemberDevice(int device_no, String email, String password) {
        return memberRepository.deleteMemberDevice(device_no, email, password);
    }

    public Call<ApiResponse> quitMember(String privatekey) {
        return memberRepository.quitMember(privatekey);
    }

    public Call<ApiResponse> cancelMemberJoin(String email) {
        return memberRepository.cancelMemberJoin(email);
    }


    public Single<ApiResponse> sendAuthEmail(String email) {
        return memberRepository.sendAuthEmail(email);
    }

    public Single<ApiResponse> requestPasswordCode(String email) {
        return memberRepository.requestPasswordCode(email);
    }

    public Single<ApiResponse> comparePasswordCode(String password_key, String email) {
        return memberRepository.comparePasswordCode(password_key, email);
    }

    public Single<ApiResponse> resetPassword(String password_key, String m_password, String m_re_password, String email) {
        return memberRepository.resetPassword(password_key, m_password, m_re_password, email);
    }

    public Single<ApiResponse> confirmAuthEmailChecked(String email) {
        return memberRepository.confirmAuthEmailChecked(email);
    }



    /**
     * Only forwards the request; the bookmark count cached in member is changed separately through
     * changeBookmarkCnt.
     */
    public Single<ApiResponse> addCardToBookmark(int card_no) {
        return memberRepository.addCardToBookmark(card_no);
    }

    public Single<ApiResponse> removeCardFromBookmark(int card_no) {
        return memberRepository.removeCardFromBookmark(card_no);
    }

    public Single<ApiResponse> logGalleryDownload(int gallery_no) {
        return memberRepository.logGalleryDownload(gallery_no);
    }

    public Single<ApiResponse> logHighresDownload(int card_no, String card_side) {
        return memberRepository.logHighresDownload(card_no, card_side);
    }

    public Single<ApiResponse> visitZenderenShop(int album_no) {
        return memberRepository.visitZenderenShop(album_no);
    }


    /**
     * All nine arguments are forwarded in the same order, and adjacent parameters share types
     * (several Strings, then play_time and end_time as ints), so a swapped argument still
     * compiles.
     */
    public Single<ApiResponse> logCardPlay(String device_national, String device_lang, int album_no, int card_no, String play_type, String play_quality, String play_lang, int play_time, int end_time) {
        return memberRepository.logCardPlay(device_national, device_lang, album_no, card_no, play_type, play_quality, play_lang, play_time, end_time);
    }


    public LiveData<Member> getMemberInfo(Activity activity, String email, String privatekey, boolean checkExpire) {
        return memberRepository.getMemberInfo(activity,email, privatekey, checkExpire);
    }

    public LiveData<AlbumSet> getMemberAlbumList(Activity activity, String privatekey, int page) {
        return memberRepository.getMemberAlbumList(activity, privatekey, page);
    }

    public LiveData<CardSet> getMemberBookmarkList(Activity activity, int page) {
        return memberRepository.getMemberBookmarkList(activity, page);
    }

    public LiveData<ArrayList<Push>> getMemberPushList(Activity activity, String email, String privatekey) {
        return memberRepository.getMemberPushList(activity, email, privatekey);
    }

    /**
     * The only request here that also takes the AppDatabase; it is forwarded with the other
     * arguments as given.
     */
    public LiveData<ArrayList<Inquiry>> getInquiryList(Activity activity, String mem_email, String privatekey, int page, AppDatabase db) {
        return memberRepository.getInquiryList(activity, mem_email, privatekey, page, db);
    }

    public LiveData<ArrayList<InquiryCategory>> getInquiryCategoryList(Activity activity, String privatekey) {
        return memberRepository.getInquiryCategoryList(activity, privatekey);
    }

    public LiveData<Inquiry> getInquiryDetail(Activity activity, String privatekey, int master_no) {
        return memberRepository.getInquiryDetail(activity, privatekey, master_no);
    }

    /**
     * The inquiry is sent as a prepared okhttp RequestBody, so the caller builds the full request
     * body, including any file, before calling.
     */
    public Single<ApiResponse> addInquiry(RequestBody file) {
        return memberRepository.addInquiry(file);
    }

    public Single<ApiResponse> sendInquiry(String type, String email, String password, String reply_email, String text, String privatekey) {
        return memberRepository.sendInquiry(type, email, password, reply_email, text, privatekey);
    }

    public Single<ApiResponse> logScanFailed(String privatekey, String device_model) {
        return memberRepository.logScanFailed(privatekey, device_model);
    }

    // Member Data
    public MutableLiveData<Member> getMember() {
        // member is created at declaration, so this branch only runs if the field has been set to
        // null.
        if(member == null) {
            member = new MutableLiveData<>();
        }
        return member;
    }

    public void setMemberNickname(String nickname) {
        // Requires a Member to be already set: the value is read straight from the field, without
        // the getMember call or null check that the counter methods use.
        Member memberData = member.getValue();
        memberData.setNickname(nickname);
        // Setting the same object again still notifies observers, because LiveData dispatches on
        // every setValue without comparing old and new values.
        member.setValue(memberData);
    }

    public void setMember(Member memberData) {
        if(member == null) {
            member = new MutableLiveData<>();
        }
        member.setValue(memberData);
    }

    public void changeBookmarkCnt(String mode) {
        // Goes through getMember so the holder exists; with no member loaded there is nothing to
        // count, and the method returns without notifying anyone.
        Member memberData = getMember().getValue();
        if(memberData == null) {
            return;
        }
        // Example: bookmark_cnt 4 becomes 5 with "PLUS" and 3 with "MINUS"; any other mode leaves
        // it unchanged, yet setMember still re-sends the Member, and a null mode throws
        // NullPointerException from the String switch.
        switch(mode){
            case "PLUS":
                memberData.setBookmark_cnt(memberData.getBookmark_cnt()+1);
                break;
            case "MINUS":
                memberData.setBookmark_cnt(memberData.getBookmark_cnt()-1);
                break;
        }
        // Writing the mutated object back is what tells observers of the static member holder
        // about the new count.
        setMember(memberData);
    }

    /**
     * Same flow as changeBookmarkCnt, applied to hiddenalbum_cnt instead of bookmark_cnt.
     */
    public void changeHiddenAlbumCnt(String mode) {
        Member memberData = getMember().getValue();
        if(memberData == null) {
            return;
        }
        // Example: hiddenalbum_cnt 2 becomes 1 with "MINUS" and 3 with "PLUS"; other modes change
        // nothing but still notify.
        switch(mode){
            case "PLUS":
                memberData.setHiddenalbum_cnt(memberData.getHiddenalbum_cnt()+1);
                break;
            case "MINUS":
                memberData.setHiddenalbum_cnt(memberData.getHiddenalbum_cnt()-1);
                break;
        }
        setMember(memberData);
    }
}
