/*
 * Builds data-binding objects for this app's layouts. A layout resource id from R.layout is first
 * turned into a small internal id (1 to 90) by a sparse table. A switch on that internal id then
 * checks the root view's tag against the exact string expected for that layout before constructing
 * the matching binding class. A second, lazily built table runs the other way, from tag string
 * back to R.layout id. A third maps a small set of integer ids to names. Any layout not in the
 * tables is handed off to the one dependency mapper this class lists.
 */
package music.nd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import music.nd.databinding.ActivityCardviewBindingImpl;
import music.nd.databinding.ActivityFullscreenaudioplayerBindingImpl;
import music.nd.databinding.ActivityFullscreenvideoplayerBindingImpl;
import music.nd.databinding.ActivityGalleryBindingImpl;
import music.nd.databinding.ActivityGuideBindingImpl;
import music.nd.databinding.ActivityIntroBindingImpl;
import music.nd.databinding.ActivityMainBindingImpl;
import music.nd.databinding.ActivityQrscanBindingImpl;
import music.nd.databinding.ActivityScanfailedBindingImpl;
import music.nd.databinding.ActivitySimplevideoplayerBindingImpl;
import music.nd.databinding.ActivitySplashBindingImpl;
import music.nd.databinding.ActivityWebviewBindingImpl;
import music.nd.databinding.BottomSheetDialogAlbumLayoutBindingImpl;
import music.nd.databinding.BottomSheetDialogCardaddLayoutBindingImpl;
import music.nd.databinding.BottomSheetDialogDownloadAlbumConfirmLayoutBindingImpl;
import music.nd.databinding.BottomSheetDialogDownloadSelectLayoutBindingImpl;
import music.nd.databinding.BottomSheetDialogHiddenAlbumConfirmLayoutBindingImpl;
import music.nd.databinding.BottomSheetDialogLayoutBindingImpl;
import music.nd.databinding.BottomSheetDialogNfcLayoutBindingImpl;
import music.nd.databinding.BottomSheetDialogRegisterLayoutBindingImpl;
import music.nd.databinding.BottomSheetDialogWebviewBindingImpl;
import music.nd.databinding.DialogCustomBindingImpl;
import music.nd.databinding.DialogPcviewBindingImpl;
import music.nd.databinding.DialogPopupBindingImpl;
import music.nd.databinding.DialogScanguideBindingImpl;
import music.nd.databinding.DialogScreencapturewarningBindingImpl;
import music.nd.databinding.FragmentAlbumDetailBindingImpl;
import music.nd.databinding.FragmentAlbumDetailCardBindingImpl;
import music.nd.databinding.FragmentAlbumDetailInfoBindingImpl;
import music.nd.databinding.FragmentAlbumHiddenBindingImpl;
import music.nd.databinding.FragmentAlbumListBindingImpl;
import music.nd.databinding.FragmentAlbumNoBindingImpl;
import music.nd.databinding.FragmentAlbumRegisterBindingImpl;
import music.nd.databinding.FragmentAppinfoBindingImpl;
import music.nd.databinding.FragmentBlankBindingImpl;
import music.nd.databinding.FragmentDeviceManageBindingImpl;
import music.nd.databinding.FragmentFaqBindingImpl;
import music.nd.databinding.FragmentGalleryDetailBindingImpl;
import music.nd.databinding.FragmentGalleryListInsideBindingImpl;
import music.nd.databinding.FragmentImageBindingImpl;
import music.nd.databinding.FragmentInquiryBindingImpl;
import music.nd.databinding.FragmentInquiryCategoryBindingImpl;
import music.nd.databinding.FragmentInquiryDetailBindingImpl;
import music.nd.databinding.FragmentInquiryOldBindingImpl;
import music.nd.databinding.FragmentJoin01BindingImpl;
import music.nd.databinding.FragmentJoin02BindingImpl;
import music.nd.databinding.FragmentLoginBindingImpl;
import music.nd.databinding.FragmentMemberalbumBindingImpl;
import music.nd.databinding.FragmentMemberbookmarkBindingImpl;
import music.nd.databinding.FragmentMemberinfoBindingImpl;
import music.nd.databinding.FragmentMemberpushBindingImpl;
import music.nd.databinding.FragmentMemberquitBindingImpl;
import music.nd.databinding.FragmentMyAlbumBindingImpl;
import music.nd.databinding.FragmentNoticeBindingImpl;
import music.nd.databinding.FragmentPlayerAudioBindingImpl;
import music.nd.databinding.FragmentPlayerVideoBindingImpl;
import music.nd.databinding.FragmentPlayerVoiceBindingImpl;
import music.nd.databinding.FragmentRegisterSerialBindingImpl;
import music.nd.databinding.FragmentResetPassword01BindingImpl;
import music.nd.databinding.FragmentResetPassword02BindingImpl;
import music.nd.databinding.FragmentResetPassword03BindingImpl;
import music.nd.databinding.FragmentSettingBindingImpl;
import music.nd.databinding.FragmentSimpleGalleryDetailBindingImpl;
import music.nd.databinding.FragmentSwiperBindingImpl;
import music.nd.databinding.FragmentWebviewWithHeaderBindingImpl;
import music.nd.databinding.FragmentWebviewWithoutHeaderBindingImpl;
import music.nd.databinding.ItemAlbumGridBindingImpl;
import music.nd.databinding.ItemAlbumHiddenBindingImpl;
import music.nd.databinding.ItemAlbumListBindingImpl;
import music.nd.databinding.ItemAlbumSingleBindingImpl;
import music.nd.databinding.ItemCaptionBindingImpl;
import music.nd.databinding.ItemCardLargeBindingImpl;
import music.nd.databinding.ItemCardSmallBindingImpl;
import music.nd.databinding.ItemFaqBindingImpl;
import music.nd.databinding.ItemGalleryGridBindingImpl;
import music.nd.databinding.ItemGalleryListBindingImpl;
import music.nd.databinding.ItemGallerydetailBindingImpl;
import music.nd.databinding.ItemInquiryBindingImpl;
import music.nd.databinding.ItemInquiryCategoryBindingImpl;
import music.nd.databinding.ItemInquiryChatBindingImpl;
import music.nd.databinding.ItemLyricBindingImpl;
import music.nd.databinding.ItemMemberalbumBindingImpl;
import music.nd.databinding.ItemMemberbookmarkBindingImpl;
import music.nd.databinding.ItemMemberpushBindingImpl;
import music.nd.databinding.ItemNoticeBindingImpl;
import music.nd.databinding.ItemPopupDialogBindingImpl;
import music.nd.databinding.MenuDrawerBindingImpl;
import music.nd.databinding.PartAppbarBackbuttonBindingImpl;
import music.nd.databinding.VideoControllerFullBindingImpl;
import music.nd.databinding.VideoControllerNormalBindingImpl;

/**
 * Mapper for the layouts in this package, plugged into the data binding library by extending
 * DataBinderMapper. It keeps no instance state: every lookup reads static tables that are filled
 * once during class initialization and only read afterwards in the shown code. Adding a layout
 * means touching four places that must agree: a new constant here, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a put into
 * InnerLayoutIdLookup. Leaving one out makes that layout either return null or fail its tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder relies on that: 0 means "not one of ours". A constant of 0 would make its
   * layout indistinguishable from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYCARDVIEW = 1;

  /**
   * Each constant must be distinct. Two layouts sharing a value would reach the same switch case,
   * so the second layout's views would always fail that case's tag check.
   */
  private static final int LAYOUT_ACTIVITYFULLSCREENAUDIOPLAYER = 2;

  private static final int LAYOUT_ACTIVITYFULLSCREENVIDEOPLAYER = 3;

  private static final int LAYOUT_ACTIVITYGALLERY = 4;

  private static final int LAYOUT_ACTIVITYGUIDE = 5;

  private static final int LAYOUT_ACTIVITYINTRO = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYQRSCAN = 8;

  private static final int LAYOUT_ACTIVITYSCANFAILED = 9;

  private static final int LAYOUT_ACTIVITYSIMPLEVIDEOPLAYER = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 12;

  /**
   * Values 13 through 21 cover the resources whose names begin with bottom_sheet_dialog. Like the
   * rest, they are numbered in the same alphabetical order as the R.layout puts below.
   */
  private static final int LAYOUT_BOTTOMSHEETDIALOGALBUMLAYOUT = 13;

  private static final int LAYOUT_BOTTOMSHEETDIALOGCARDADDLAYOUT = 14;

  private static final int LAYOUT_BOTTOMSHEETDIALOGDOWNLOADALBUMCONFIRMLAYOUT = 15;

  private static final int LAYOUT_BOTTOMSHEETDIALOGDOWNLOADSELECTLAYOUT = 16;

  private static final int LAYOUT_BOTTOMSHEETDIALOGHIDDENALBUMCONFIRMLAYOUT = 17;

  private static final int LAYOUT_BOTTOMSHEETDIALOGLAYOUT = 18;

  private static final int LAYOUT_BOTTOMSHEETDIALOGNFCLAYOUT = 19;

  private static final int LAYOUT_BOTTOMSHEETDIALOGREGISTERLAYOUT = 20;

  private static final int LAYOUT_BOTTOMSHEETDIALOGWEBVIEW = 21;

  /**
   * Values 22 through 26 cover the dialog_ layouts. The numbering has no meaning beyond being a
   * unique positive case label; only agreement with the lookup table matters.
   */
  private static final int LAYOUT_DIALOGCUSTOM = 22;

  private static final int LAYOUT_DIALOGPCVIEW = 23;

  private static final int LAYOUT_DIALOGPOPUP = 24;

  private static final int LAYOUT_DIALOGSCANGUIDE = 25;

  private static final int LAYOUT_DIALOGSCREENCAPTUREWARNING = 26;

  /**
   * Values 27 through 66 cover the fragment_ layouts, the largest group. For example,
   * fragment_login is 47 and fragment_setting is 62.
   */
  private static final int LAYOUT_FRAGMENTALBUMDETAIL = 27;

  private static final int LAYOUT_FRAGMENTALBUMDETAILCARD = 28;

  private static final int LAYOUT_FRAGMENTALBUMDETAILINFO = 29;

  private static final int LAYOUT_FRAGMENTALBUMHIDDEN = 30;

  private static final int LAYOUT_FRAGMENTALBUMLIST = 31;

  private static final int LAYOUT_FRAGMENTALBUMNO = 32;

  private static final int LAYOUT_FRAGMENTALBUMREGISTER = 33;

  private static final int LAYOUT_FRAGMENTAPPINFO = 34;

  private static final int LAYOUT_FRAGMENTBLANK = 35;

  private static final int LAYOUT_FRAGMENTDEVICEMANAGE = 36;

  private static final int LAYOUT_FRAGMENTFAQ = 37;

  private static final int LAYOUT_FRAGMENTGALLERYDETAIL = 38;

  private static final int LAYOUT_FRAGMENTGALLERYLISTINSIDE = 39;

  private static final int LAYOUT_FRAGMENTIMAGE = 40;

  private static final int LAYOUT_FRAGMENTINQUIRY = 41;

  private static final int LAYOUT_FRAGMENTINQUIRYCATEGORY = 42;

  private static final int LAYOUT_FRAGMENTINQUIRYDETAIL = 43;

  private static final int LAYOUT_FRAGMENTINQUIRYOLD = 44;

  private static final int LAYOUT_FRAGMENTJOIN01 = 45;

  private static final int LAYOUT_FRAGMENTJOIN02 = 46;

  private static final int LAYOUT_FRAGMENTLOGIN = 47;

  private static final int LAYOUT_FRAGMENTMEMBERALBUM = 48;

  private static final int LAYOUT_FRAGMENTMEMBERBOOKMARK = 49;

  private static final int LAYOUT_FRAGMENTMEMBERINFO = 50;

  private static final int LAYOUT_FRAGMENTMEMBERPUSH = 51;

  private static final int LAYOUT_FRAGMENTMEMBERQUIT = 52;

  private static final int LAYOUT_FRAGMENTMYALBUM = 53;

  private static final int LAYOUT_FRAGMENTNOTICE = 54;

  private static final int LAYOUT_FRAGMENTPLAYERAUDIO = 55;

  private static final int LAYOUT_FRAGMENTPLAYERVIDEO = 56;

  private static final int LAYOUT_FRAGMENTPLAYERVOICE = 57;

  private static final int LAYOUT_FRAGMENTREGISTERSERIAL = 58;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD01 = 59;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD02 = 60;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD03 = 61;

  private static final int LAYOUT_FRAGMENTSETTING = 62;

  private static final int LAYOUT_FRAGMENTSIMPLEGALLERYDETAIL = 63;

  private static final int LAYOUT_FRAGMENTSWIPER = 64;

  private static final int LAYOUT_FRAGMENTWEBVIEWWITHHEADER = 65;

  private static final int LAYOUT_FRAGMENTWEBVIEWWITHOUTHEADER = 66;

  /**
   * Values 67 through 86 cover the item_ layouts. item_gallerydetail is 77, after
   * item_gallery_list at 76, because the order follows the resource names character by character.
   */
  private static final int LAYOUT_ITEMALBUMGRID = 67;

  private static final int LAYOUT_ITEMALBUMHIDDEN = 68;

  private static final int LAYOUT_ITEMALBUMLIST = 69;

  private static final int LAYOUT_ITEMALBUMSINGLE = 70;

  private static final int LAYOUT_ITEMCAPTION = 71;

  private static final int LAYOUT_ITEMCARDLARGE = 72;

  private static final int LAYOUT_ITEMCARDSMALL = 73;

  private static final int LAYOUT_ITEMFAQ = 74;

  private static final int LAYOUT_ITEMGALLERYGRID = 75;

  private static final int LAYOUT_ITEMGALLERYLIST = 76;

  private static final int LAYOUT_ITEMGALLERYDETAIL = 77;

  private static final int LAYOUT_ITEMINQUIRY = 78;

  private static final int LAYOUT_ITEMINQUIRYCATEGORY = 79;

  private static final int LAYOUT_ITEMINQUIRYCHAT = 80;

  private static final int LAYOUT_ITEMLYRIC = 81;

  private static final int LAYOUT_ITEMMEMBERALBUM = 82;

  private static final int LAYOUT_ITEMMEMBERBOOKMARK = 83;

  private static final int LAYOUT_ITEMMEMBERPUSH = 84;

  private static final int LAYOUT_ITEMNOTICE = 85;

  private static final int LAYOUT_ITEMPOPUPDIALOG = 86;

  /**
   * The last four values, 87 to 90, cover menu_drawer, part_appbar_backbutton and the two
   * video_controller layouts.
   */
  private static final int LAYOUT_MENUDRAWER = 87;

  private static final int LAYOUT_PARTAPPBARBACKBUTTON = 88;

  private static final int LAYOUT_VIDEOCONTROLLERFULL = 89;

  /**
   * This is the highest id, 90. It equals the entry count and the capacity given to both lookup
   * tables, so the tables are sized to hold every layout without growing.
   */
  private static final int LAYOUT_VIDEOCONTROLLERNORMAL = 90;

  /**
   * Maps an R.layout resource id to the internal constant above. It is a SparseIntArray, so a key
   * with no entry reads back as 0; getDataBinder uses that 0 to skip layouts this mapper does not
   * know. The constructor argument 90 is only the starting capacity and matches the 90 puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // Runs once when the class is first initialized, before any getDataBinder call can read the
    // table. SparseIntArray keeps its keys sorted, so the order of these puts has no effect on
    // lookups. Putting the same R.layout key twice would silently keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cardview, LAYOUT_ACTIVITYCARDVIEW);
    // Each line pairs one resource id with its internal constant. Here
    // R.layout.activity_fullscreenaudioplayer leads to case 2, whose tag check expects
    // "layout/activity_fullscreenaudioplayer_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreenaudioplayer, LAYOUT_ACTIVITYFULLSCREENAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreenvideoplayer, LAYOUT_ACTIVITYFULLSCREENVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrscan, LAYOUT_ACTIVITYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanfailed, LAYOUT_ACTIVITYSCANFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simplevideoplayer, LAYOUT_ACTIVITYSIMPLEVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // From here the bottom_sheet_dialog resources map to 13 through 21. Every entry must have a
    // matching case in the switch, or getDataBinder falls out of the switch and returns null for
    // that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_album_layout, LAYOUT_BOTTOMSHEETDIALOGALBUMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_cardadd_layout, LAYOUT_BOTTOMSHEETDIALOGCARDADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_download_album_confirm_layout, LAYOUT_BOTTOMSHEETDIALOGDOWNLOADALBUMCONFIRMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_download_select_layout, LAYOUT_BOTTOMSHEETDIALOGDOWNLOADSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_hidden_album_confirm_layout, LAYOUT_BOTTOMSHEETDIALOGHIDDENALBUMCONFIRMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_layout, LAYOUT_BOTTOMSHEETDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_nfc_layout, LAYOUT_BOTTOMSHEETDIALOGNFCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_register_layout, LAYOUT_BOTTOMSHEETDIALOGREGISTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_webview, LAYOUT_BOTTOMSHEETDIALOGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pcview, LAYOUT_DIALOGPCVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_popup, LAYOUT_DIALOGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scanguide, LAYOUT_DIALOGSCANGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_screencapturewarning, LAYOUT_DIALOGSCREENCAPTUREWARNING);
    // Fragment layouts map to 27 through 66. For example, R.layout.fragment_album_detail maps to
    // 27, which getDataBinder turns into a FragmentAlbumDetailBindingImpl once the tag matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_detail, LAYOUT_FRAGMENTALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_detail_card, LAYOUT_FRAGMENTALBUMDETAILCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_detail_info, LAYOUT_FRAGMENTALBUMDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_hidden, LAYOUT_FRAGMENTALBUMHIDDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_list, LAYOUT_FRAGMENTALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_no, LAYOUT_FRAGMENTALBUMNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_register, LAYOUT_FRAGMENTALBUMREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appinfo, LAYOUT_FRAGMENTAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blank, LAYOUT_FRAGMENTBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_manage, LAYOUT_FRAGMENTDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_detail, LAYOUT_FRAGMENTGALLERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_list_inside, LAYOUT_FRAGMENTGALLERYLISTINSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inquiry, LAYOUT_FRAGMENTINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inquiry_category, LAYOUT_FRAGMENTINQUIRYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inquiry_detail, LAYOUT_FRAGMENTINQUIRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inquiry_old, LAYOUT_FRAGMENTINQUIRYOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_join01, LAYOUT_FRAGMENTJOIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_join02, LAYOUT_FRAGMENTJOIN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memberalbum, LAYOUT_FRAGMENTMEMBERALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memberbookmark, LAYOUT_FRAGMENTMEMBERBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memberinfo, LAYOUT_FRAGMENTMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memberpush, LAYOUT_FRAGMENTMEMBERPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memberquit, LAYOUT_FRAGMENTMEMBERQUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_album, LAYOUT_FRAGMENTMYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_audio, LAYOUT_FRAGMENTPLAYERAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_video, LAYOUT_FRAGMENTPLAYERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_voice, LAYOUT_FRAGMENTPLAYERVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_serial, LAYOUT_FRAGMENTREGISTERSERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password01, LAYOUT_FRAGMENTRESETPASSWORD01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password02, LAYOUT_FRAGMENTRESETPASSWORD02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password03, LAYOUT_FRAGMENTRESETPASSWORD03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_gallery_detail, LAYOUT_FRAGMENTSIMPLEGALLERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swiper, LAYOUT_FRAGMENTSWIPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview_with_header, LAYOUT_FRAGMENTWEBVIEWWITHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview_without_header, LAYOUT_FRAGMENTWEBVIEWWITHOUTHEADER);
    // Item layouts map to 67 through 86. The table key is the platform resource id, not the
    // internal constant, so the raw resource values can be any ints without clashing with 1..90.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_grid, LAYOUT_ITEMALBUMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_hidden, LAYOUT_ITEMALBUMHIDDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_list, LAYOUT_ITEMALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_single, LAYOUT_ITEMALBUMSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_caption, LAYOUT_ITEMCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_large, LAYOUT_ITEMCARDLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_small, LAYOUT_ITEMCARDSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_grid, LAYOUT_ITEMGALLERYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_list, LAYOUT_ITEMGALLERYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallerydetail, LAYOUT_ITEMGALLERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inquiry, LAYOUT_ITEMINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inquiry_category, LAYOUT_ITEMINQUIRYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inquiry_chat, LAYOUT_ITEMINQUIRYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lyric, LAYOUT_ITEMLYRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memberalbum, LAYOUT_ITEMMEMBERALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memberbookmark, LAYOUT_ITEMMEMBERBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memberpush, LAYOUT_ITEMMEMBERPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup_dialog, LAYOUT_ITEMPOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_drawer, LAYOUT_MENUDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_appbar_backbutton, LAYOUT_PARTAPPBARBACKBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_controller_full, LAYOUT_VIDEOCONTROLLERFULL);
    // This is the last of the 90 entries, matching the highest constant, 90. After this block the
    // table is complete and is never written again in the shown code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_controller_normal, LAYOUT_VIDEOCONTROLLERNORMAL);
  }

  /**
   * Turns an inflated root view into its binding object in three steps. First, the resource id is
   * looked up to get an internal id. If that gives 0, the method returns null without reading the
   * view at all. Otherwise, it demands a non-null tag. Finally, it compares the tag with the one
   * exact string for that layout and either constructs the binding or throws. For example,
   * layoutId R.layout.fragment_login yields 47, and a root tagged "layout/fragment_login_0"
   * returns a new FragmentLoginBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id with no entry reads back as 0. That covers layouts from other modules and
    // layouts without binding classes.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are this mapper's layouts. On any other value the whole block is
    // skipped and the method returns null, so the caller can try the mappers from
    // collectDependencies.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. A view with a null tag for an
      // unknown layout therefore still gets null back rather than an exception.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is treated as a hard error. The method throws a
      // RuntimeException instead of returning null, so the caller cannot fall through to another
      // mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a single string and either returns a new binding or throws
      // IllegalArgumentException, whose message includes the received tag. No case falls through
      // to the next. An internal id with no case leaves the switch and returns null.
      switch(localizedLayoutId) {
        // Internal id 1. The binding constructor receives the same component and view that were
        // passed in; the mapper keeps no reference to the new object.
        case  LAYOUT_ACTIVITYCARDVIEW: {
          if ("layout/activity_cardview_0".equals(tag)) {
            return new ActivityCardviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cardview is invalid. Received: " + tag);
        }
        // Internal id 2. A view tagged for a different layout is rejected here, even if a binding
        // class exists for that other layout.
        case  LAYOUT_ACTIVITYFULLSCREENAUDIOPLAYER: {
          if ("layout/activity_fullscreenaudioplayer_0".equals(tag)) {
            return new ActivityFullscreenaudioplayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreenaudioplayer is invalid. Received: " + tag);
        }
        // Internal id 3. The comparison calls equals on the string literal, so a non-String tag
        // object simply fails the match and is reported through its toString in the exception
        // message.
        case  LAYOUT_ACTIVITYFULLSCREENVIDEOPLAYER: {
          if ("layout/activity_fullscreenvideoplayer_0".equals(tag)) {
            return new ActivityFullscreenvideoplayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreenvideoplayer is invalid. Received: " + tag);
        }
        // Internal id 4. The match is exact and case-sensitive; a tag differing only in letter
        // case is rejected.
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        // Internal id 5. As with every case, reaching the throw means the layout id and the view's
        // tag disagree.
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        // Internal id 6. The returned binding is new on every call; nothing is cached per view.
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        // Internal id 7. The tag string here must stay identical to the key for activity_main in
        // InnerLayoutIdLookup, so that getLayoutId and this check agree.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Internal id 8. Only the exact tag ending in "_0" is accepted for this layout.
        case  LAYOUT_ACTIVITYQRSCAN: {
          if ("layout/activity_qrscan_0".equals(tag)) {
            return new ActivityQrscanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrscan is invalid. Received: " + tag);
        }
        // Internal id 9. This is one of the twelve activity_ cases numbered 1 to 12.
        case  LAYOUT_ACTIVITYSCANFAILED: {
          if ("layout/activity_scanfailed_0".equals(tag)) {
            return new ActivityScanfailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanfailed is invalid. Received: " + tag);
        }
        // Internal id 10. A wrong tag throws IllegalArgumentException, not the RuntimeException
        // used for a missing tag, so callers can tell the two failures apart.
        case  LAYOUT_ACTIVITYSIMPLEVIDEOPLAYER: {
          if ("layout/activity_simplevideoplayer_0".equals(tag)) {
            return new ActivitySimplevideoplayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simplevideoplayer is invalid. Received: " + tag);
        }
        // Internal id 11. If this case were removed, views of activity_splash would drop out of
        // the switch and getDataBinder would return null instead of throwing.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Internal id 12, the last activity_ case.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Internal id 13, the first bottom_sheet_dialog case. Accepts only
        // "layout/bottom_sheet_dialog_album_layout_0".
        case  LAYOUT_BOTTOMSHEETDIALOGALBUMLAYOUT: {
          if ("layout/bottom_sheet_dialog_album_layout_0".equals(tag)) {
            return new BottomSheetDialogAlbumLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_album_layout is invalid. Received: " + tag);
        }
        // Internal id 14. The exception message names the layout by its resource name, so a
        // mismatch report shows both the expected layout and the received tag.
        case  LAYOUT_BOTTOMSHEETDIALOGCARDADDLAYOUT: {
          if ("layout/bottom_sheet_dialog_cardadd_layout_0".equals(tag)) {
            return new BottomSheetDialogCardaddLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_cardadd_layout is invalid. Received: " + tag);
        }
        // Internal id 15. Its tag string is the longest in the table, but it is still compared in
        // one equals call.
        case  LAYOUT_BOTTOMSHEETDIALOGDOWNLOADALBUMCONFIRMLAYOUT: {
          if ("layout/bottom_sheet_dialog_download_album_confirm_layout_0".equals(tag)) {
            return new BottomSheetDialogDownloadAlbumConfirmLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_download_album_confirm_layout is invalid. Received: " + tag);
        }
        // Internal id 16. Worked mismatch: a view tagged "layout/bottom_sheet_dialog_layout_0"
        // arriving here throws, with "Received: layout/bottom_sheet_dialog_layout_0" in the
        // message.
        case  LAYOUT_BOTTOMSHEETDIALOGDOWNLOADSELECTLAYOUT: {
          if ("layout/bottom_sheet_dialog_download_select_layout_0".equals(tag)) {
            return new BottomSheetDialogDownloadSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_download_select_layout is invalid. Received: " + tag);
        }
        // Internal id 17. Same rule as the others: a binding is constructed only on an exact tag
        // match.
        case  LAYOUT_BOTTOMSHEETDIALOGHIDDENALBUMCONFIRMLAYOUT: {
          if ("layout/bottom_sheet_dialog_hidden_album_confirm_layout_0".equals(tag)) {
            return new BottomSheetDialogHiddenAlbumConfirmLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_hidden_album_confirm_layout is invalid. Received: " + tag);
        }
        // Internal id 18. The shorter name bottom_sheet_dialog_layout does not match the longer
        // tags of 13 through 17, since equals compares the whole string.
        case  LAYOUT_BOTTOMSHEETDIALOGLAYOUT: {
          if ("layout/bottom_sheet_dialog_layout_0".equals(tag)) {
            return new BottomSheetDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_layout is invalid. Received: " + tag);
        }
        // Internal id 19.
        case  LAYOUT_BOTTOMSHEETDIALOGNFCLAYOUT: {
          if ("layout/bottom_sheet_dialog_nfc_layout_0".equals(tag)) {
            return new BottomSheetDialogNfcLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_nfc_layout is invalid. Received: " + tag);
        }
        // Internal id 20.
        case  LAYOUT_BOTTOMSHEETDIALOGREGISTERLAYOUT: {
          if ("layout/bottom_sheet_dialog_register_layout_0".equals(tag)) {
            return new BottomSheetDialogRegisterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_register_layout is invalid. Received: " + tag);
        }
        // Internal id 21, the last bottom_sheet_dialog case.
        case  LAYOUT_BOTTOMSHEETDIALOGWEBVIEW: {
          if ("layout/bottom_sheet_dialog_webview_0".equals(tag)) {
            return new BottomSheetDialogWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_webview is invalid. Received: " + tag);
        }
        // Internal id 22, the first dialog_ case.
        case  LAYOUT_DIALOGCUSTOM: {
          if ("layout/dialog_custom_0".equals(tag)) {
            return new DialogCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
        }
        // Internal id 23.
        case  LAYOUT_DIALOGPCVIEW: {
          if ("layout/dialog_pcview_0".equals(tag)) {
            return new DialogPcviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pcview is invalid. Received: " + tag);
        }
        // Internal id 24.
        case  LAYOUT_DIALOGPOPUP: {
          if ("layout/dialog_popup_0".equals(tag)) {
            return new DialogPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_popup is invalid. Received: " + tag);
        }
        // Internal id 25.
        case  LAYOUT_DIALOGSCANGUIDE: {
          if ("layout/dialog_scanguide_0".equals(tag)) {
            return new DialogScanguideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scanguide is invalid. Received: " + tag);
        }
        // Internal id 26, the last dialog_ case.
        case  LAYOUT_DIALOGSCREENCAPTUREWARNING: {
          if ("layout/dialog_screencapturewarning_0".equals(tag)) {
            return new DialogScreencapturewarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_screencapturewarning is invalid. Received: " + tag);
        }
        // Internal id 27, the first of the forty fragment_ cases, which run to 66.
        case  LAYOUT_FRAGMENTALBUMDETAIL: {
          if ("layout/fragment_album_detail_0".equals(tag)) {
            return new FragmentAlbumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_detail is invalid. Received: " + tag);
        }
        // Internal id 28. Its tag differs from case 27's by an extra "_card" before "_0", so one
        // layout's view cannot pass the other's check.
        case  LAYOUT_FRAGMENTALBUMDETAILCARD: {
          if ("layout/fragment_album_detail_card_0".equals(tag)) {
            return new FragmentAlbumDetailCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_detail_card is invalid. Received: " + tag);
        }
        // Internal id 29.
        case  LAYOUT_FRAGMENTALBUMDETAILINFO: {
          if ("layout/fragment_album_detail_info_0".equals(tag)) {
            return new FragmentAlbumDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_detail_info is invalid. Received: " + tag);
        }
        // Internal id 30.
        case  LAYOUT_FRAGMENTALBUMHIDDEN: {
          if ("layout/fragment_album_hidden_0".equals(tag)) {
            return new FragmentAlbumHiddenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_hidden is invalid. Received: " + tag);
        }
        // Internal id 31.
        case  LAYOUT_FRAGMENTALBUMLIST: {
          if ("layout/fragment_album_list_0".equals(tag)) {
            return new FragmentAlbumListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_list is invalid. Received: " + tag);
        }
        // Internal id 32.
        case  LAYOUT_FRAGMENTALBUMNO: {
          if ("layout/fragment_album_no_0".equals(tag)) {
            return new FragmentAlbumNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_no is invalid. Received: " + tag);
        }
        // Internal id 33.
        case  LAYOUT_FRAGMENTALBUMREGISTER: {
          if ("layout/fragment_album_register_0".equals(tag)) {
            return new FragmentAlbumRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_register is invalid. Received: " + tag);
        }
        // Internal id 34.
        case  LAYOUT_FRAGMENTAPPINFO: {
          if ("layout/fragment_appinfo_0".equals(tag)) {
            return new FragmentAppinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appinfo is invalid. Received: " + tag);
        }
        // Internal id 35.
        case  LAYOUT_FRAGMENTBLANK: {
          if ("layout/fragment_blank_0".equals(tag)) {
            return new FragmentBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
        }
        // Internal id 36.
        case  LAYOUT_FRAGMENTDEVICEMANAGE: {
          if ("layout/fragment_device_manage_0".equals(tag)) {
            return new FragmentDeviceManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_manage is invalid. Received: " + tag);
        }
        // Internal id 37.
        case  LAYOUT_FRAGMENTFAQ: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new FragmentFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        // Internal id 38.
        case  LAYOUT_FRAGMENTGALLERYDETAIL: {
          if ("layout/fragment_gallery_detail_0".equals(tag)) {
            return new FragmentGalleryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_detail is invalid. Received: " + tag);
        }
        // Internal id 39.
        case  LAYOUT_FRAGMENTGALLERYLISTINSIDE: {
          if ("layout/fragment_gallery_list_inside_0".equals(tag)) {
            return new FragmentGalleryListInsideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_list_inside is invalid. Received: " + tag);
        }
        // Internal id 40.
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new FragmentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        // Internal id 41. The tags for 41 through 44 share the prefix "layout/fragment_inquiry"
        // but differ before "_0", so each case accepts only its own layout.
        case  LAYOUT_FRAGMENTINQUIRY: {
          if ("layout/fragment_inquiry_0".equals(tag)) {
            return new FragmentInquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inquiry is invalid. Received: " + tag);
        }
        // Internal id 42.
        case  LAYOUT_FRAGMENTINQUIRYCATEGORY: {
          if ("layout/fragment_inquiry_category_0".equals(tag)) {
            return new FragmentInquiryCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inquiry_category is invalid. Received: " + tag);
        }
        // Internal id 43.
        case  LAYOUT_FRAGMENTINQUIRYDETAIL: {
          if ("layout/fragment_inquiry_detail_0".equals(tag)) {
            return new FragmentInquiryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inquiry_detail is invalid. Received: " + tag);
        }
        // Internal id 44.
        case  LAYOUT_FRAGMENTINQUIRYOLD: {
          if ("layout/fragment_inquiry_old_0".equals(tag)) {
            return new FragmentInquiryOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inquiry_old is invalid. Received: " + tag);
        }
        // Internal id 45. fragment_join01 and fragment_join02 (46) are separate resources, each
        // with its own tag and binding class.
        case  LAYOUT_FRAGMENTJOIN01: {
          if ("layout/fragment_join01_0".equals(tag)) {
            return new FragmentJoin01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_join01 is invalid. Received: " + tag);
        }
        // Internal id 46.
        case  LAYOUT_FRAGMENTJOIN02: {
          if ("layout/fragment_join02_0".equals(tag)) {
            return new FragmentJoin02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_join02 is invalid. Received: " + tag);
        }
        // Internal id 47. This is the worked example from the method comment: the tag
        // "layout/fragment_login_0" gives a FragmentLoginBindingImpl, and anything else throws.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // Internal id 48.
        case  LAYOUT_FRAGMENTMEMBERALBUM: {
          if ("layout/fragment_memberalbum_0".equals(tag)) {
            return new FragmentMemberalbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_memberalbum is invalid. Received: " + tag);
        }
        // Internal id 49.
        case  LAYOUT_FRAGMENTMEMBERBOOKMARK: {
          if ("layout/fragment_memberbookmark_0".equals(tag)) {
            return new FragmentMemberbookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_memberbookmark is invalid. Received: " + tag);
        }
        // Internal id 50.
        case  LAYOUT_FRAGMENTMEMBERINFO: {
          if ("layout/fragment_memberinfo_0".equals(tag)) {
            return new FragmentMemberinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_memberinfo is invalid. Received: " + tag);
        }
        // Internal id 51.
        case  LAYOUT_FRAGMENTMEMBERPUSH: {
          if ("layout/fragment_memberpush_0".equals(tag)) {
            return new FragmentMemberpushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_memberpush is invalid. Received: " + tag);
        }
        // Internal id 52.
        case  LAYOUT_FRAGMENTMEMBERQUIT: {
          if ("layout/fragment_memberquit_0".equals(tag)) {
            return new FragmentMemberquitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_memberquit is invalid. Received: " + tag);
        }
        // Internal id 53.
        case  LAYOUT_FRAGMENTMYALBUM: {
          if ("layout/fragment_my_album_0".equals(tag)) {
            return new FragmentMyAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_album is invalid. Received: " + tag);
        }
        // Internal id 54.
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        // Internal id 55. Cases 55 to 57 each build a different binding class, even though their
        // resource names share "fragment_player_".
        case  LAYOUT_FRAGMENTPLAYERAUDIO: {
          if ("layout/fragment_player_audio_0".equals(tag)) {
            return new FragmentPlayerAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_audio is invalid. Received: " + tag);
        }
        // Internal id 56.
        case  LAYOUT_FRAGMENTPLAYERVIDEO: {
          if ("layout/fragment_player_video_0".equals(tag)) {
            return new FragmentPlayerVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_video is invalid. Received: " + tag);
        }
        // Internal id 57.
        case  LAYOUT_FRAGMENTPLAYERVOICE: {
          if ("layout/fragment_player_voice_0".equals(tag)) {
            return new FragmentPlayerVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_voice is invalid. Received: " + tag);
        }
        // Internal id 58.
        case  LAYOUT_FRAGMENTREGISTERSERIAL: {
          if ("layout/fragment_register_serial_0".equals(tag)) {
            return new FragmentRegisterSerialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_serial is invalid. Received: " + tag);
        }
        // Internal id 59. Cases 59 to 61 are three separate resources distinguished only by their
        // numeric suffix before "_0".
        case  LAYOUT_FRAGMENTRESETPASSWORD01: {
          if ("layout/fragment_reset_password01_0".equals(tag)) {
            return new FragmentResetPassword01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password01 is invalid. Received: " + tag);
        }
        // Internal id 60.
        case  LAYOUT_FRAGMENTRESETPASSWORD02: {
          if ("layout/fragment_reset_password02_0".equals(tag)) {
            return new FragmentResetPassword02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password02 is invalid. Received: " + tag);
        }
        // Internal id 61.
        case  LAYOUT_FRAGMENTRESETPASSWORD03: {
          if ("layout/fragment_reset_password03_0".equals(tag)) {
            return new FragmentResetPassword03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password03 is invalid. Received: " + tag);
        }
        // Internal id 62.
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        // Internal id 63.
        case  LAYOUT_FRAGMENTSIMPLEGALLERYDETAIL: {
          if ("layout/fragment_simple_gallery_detail_0".equals(tag)) {
            return new FragmentSimpleGalleryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_gallery_detail is invalid. Received: " + tag);
        }
        // Internal id 64.
        case  LAYOUT_FRAGMENTSWIPER: {
          if ("layout/fragment_swiper_0".equals(tag)) {
            return new FragmentSwiperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_swiper is invalid. Received: " + tag);
        }
        // Internal id 65. The with_header and without_header (66) tags are different strings, so
        // the two layouts cannot be confused.
        case  LAYOUT_FRAGMENTWEBVIEWWITHHEADER: {
          if ("layout/fragment_webview_with_header_0".equals(tag)) {
            return new FragmentWebviewWithHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_with_header is invalid. Received: " + tag);
        }
        // Internal id 66, the last fragment_ case.
        case  LAYOUT_FRAGMENTWEBVIEWWITHOUTHEADER: {
          if ("layout/fragment_webview_without_header_0".equals(tag)) {
            return new FragmentWebviewWithoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_without_header is invalid. Received: " + tag);
        }
        // Internal id 67, the first of the item_ cases, which run to 86.
        case  LAYOUT_ITEMALBUMGRID: {
          if ("layout/item_album_grid_0".equals(tag)) {
            return new ItemAlbumGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_grid is invalid. Received: " + tag);
        }
        // Internal id 68.
        case  LAYOUT_ITEMALBUMHIDDEN: {
          if ("layout/item_album_hidden_0".equals(tag)) {
            return new ItemAlbumHiddenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_hidden is invalid. Received: " + tag);
        }
        // Internal id 69.
        case  LAYOUT_ITEMALBUMLIST: {
          if ("layout/item_album_list_0".equals(tag)) {
            return new ItemAlbumListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_list is invalid. Received: " + tag);
        }
        // Internal id 70.
        case  LAYOUT_ITEMALBUMSINGLE: {
          if ("layout/item_album_single_0".equals(tag)) {
            return new ItemAlbumSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_single is invalid. Received: " + tag);
        }
        // Internal id 71.
        case  LAYOUT_ITEMCAPTION: {
          if ("layout/item_caption_0".equals(tag)) {
            return new ItemCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_caption is invalid. Received: " + tag);
        }
        // Internal id 72.
        case  LAYOUT_ITEMCARDLARGE: {
          if ("layout/item_card_large_0".equals(tag)) {
            return new ItemCardLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_large is invalid. Received: " + tag);
        }
        // Internal id 73.
        case  LAYOUT_ITEMCARDSMALL: {
          if ("layout/item_card_small_0".equals(tag)) {
            return new ItemCardSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_small is invalid. Received: " + tag);
        }
        // Internal id 74.
        case  LAYOUT_ITEMFAQ: {
          if ("layout/item_faq_0".equals(tag)) {
            return new ItemFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
        }
        // Internal id 75.
        case  LAYOUT_ITEMGALLERYGRID: {
          if ("layout/item_gallery_grid_0".equals(tag)) {
            return new ItemGalleryGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_grid is invalid. Received: " + tag);
        }
        // Internal id 76.
        case  LAYOUT_ITEMGALLERYLIST: {
          if ("layout/item_gallery_list_0".equals(tag)) {
            return new ItemGalleryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_list is invalid. Received: " + tag);
        }
        // Internal id 77. The tag has no underscore between "gallery" and "detail", matching the
        // resource name item_gallerydetail.
        case  LAYOUT_ITEMGALLERYDETAIL: {
          if ("layout/item_gallerydetail_0".equals(tag)) {
            return new ItemGallerydetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallerydetail is invalid. Received: " + tag);
        }
        // Internal id 78.
        case  LAYOUT_ITEMINQUIRY: {
          if ("layout/item_inquiry_0".equals(tag)) {
            return new ItemInquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inquiry is invalid. Received: " + tag);
        }
        // Internal id 79.
        case  LAYOUT_ITEMINQUIRYCATEGORY: {
          if ("layout/item_inquiry_category_0".equals(tag)) {
            return new ItemInquiryCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inquiry_category is invalid. Received: " + tag);
        }
        // Internal id 80.
        case  LAYOUT_ITEMINQUIRYCHAT: {
          if ("layout/item_inquiry_chat_0".equals(tag)) {
            return new ItemInquiryChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inquiry_chat is invalid. Received: " + tag);
        }
        // Internal id 81.
        case  LAYOUT_ITEMLYRIC: {
          if ("layout/item_lyric_0".equals(tag)) {
            return new ItemLyricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lyric is invalid. Received: " + tag);
        }
        // Internal id 82.
        case  LAYOUT_ITEMMEMBERALBUM: {
          if ("layout/item_memberalbum_0".equals(tag)) {
            return new ItemMemberalbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memberalbum is invalid. Received: " + tag);
        }
        // Internal id 83.
        case  LAYOUT_ITEMMEMBERBOOKMARK: {
          if ("layout/item_memberbookmark_0".equals(tag)) {
            return new ItemMemberbookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memberbookmark is invalid. Received: " + tag);
        }
        // Internal id 84.
        case  LAYOUT_ITEMMEMBERPUSH: {
          if ("layout/item_memberpush_0".equals(tag)) {
            return new ItemMemberpushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memberpush is invalid. Received: " + tag);
        }
        // Internal id 85.
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        // Internal id 86, the last item_ case.
        case  LAYOUT_ITEMPOPUPDIALOG: {
          if ("layout/item_popup_dialog_0".equals(tag)) {
            return new ItemPopupDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popup_dialog is invalid. Received: " + tag);
        }
        // Internal id 87.
        case  LAYOUT_MENUDRAWER: {
          if ("layout/menu_drawer_0".equals(tag)) {
            return new MenuDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_drawer is invalid. Received: " + tag);
        }
        // Internal id 88.
        case  LAYOUT_PARTAPPBARBACKBUTTON: {
          if ("layout/part_appbar_backbutton_0".equals(tag)) {
            return new PartAppbarBackbuttonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_appbar_backbutton is invalid. Received: " + tag);
        }
        // Internal id 89.
        case  LAYOUT_VIDEOCONTROLLERFULL: {
          if ("layout/video_controller_full_0".equals(tag)) {
            return new VideoControllerFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_controller_full is invalid. Received: " + tag);
        }
        // Internal id 90, the highest constant and the final case; any internal id above it would
        // leave the switch and return null.
        case  LAYOUT_VIDEOCONTROLLERNORMAL: {
          if ("layout/video_controller_normal_0".equals(tag)) {
            return new VideoControllerNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_controller_normal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case in
    // the switch either returns or throws. A null result tells the caller that this mapper does
    // not handle the layout.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder, taking several root views for one layout. A null or empty
   * array returns null at once. For a known layout, a null tag on the first view still throws.
   * Because the switch has no cases, every other path ends in null, so no layout here gets a
   * binding from this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check has to come before views[0] is read. With an empty array, that index would
    // throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unknown layout gives 0 and skips straight to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of the other views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The missing-tag rule is the same as in the single-view method: a known layout with an
        // untagged first view throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout with a tagged first view leaves it unchanged
      // and returns null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to the R.layout resource id. A null tag or an unknown
   * string gives 0. Feeding a result back into getDataBinder completes a round trip:
   * "layout/fragment_login_0" gives R.layout.fragment_login, which maps to internal id 47.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first, so the null never reaches the map lookup and the 0 result needs no further
    // work.
    if (tag == null) {
      return 0;
    }
    // Accessing sKeys is the first use of InnerLayoutIdLookup, which triggers that class's static
    // initializer. The 90-entry map is therefore built on the first call that reaches this line,
    // not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key comes back from HashMap.get as null and is turned into 0, the same "not ours"
    // value the other methods use. Unboxing happens only on the non-null branch, so this line
    // cannot throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts an integer id into its name using InnerBrLookup. Only 0 and 1 have entries: 0 gives
   * "_all" and 1 gives "member". SparseArray.get returns null for any other key, negative values
   * included, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, touching sKeys is what triggers InnerBrLookup's static initializer, so
    // its two entries are filled on first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult for layouts this one does not know. This is the route taken
   * whenever getDataBinder returns null for an unknown layout.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below. A new list and a new mapper instance are
    // created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that mapper has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table used by convertBrIdToString. As a nested static class, it is
   * initialized only when sKeys is first read.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray with starting capacity 2, matching the two puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 gives "_all". Any key outside 0 and 1 reads back as null.
      sKeys.put(0, "_all");
      // Key 1 gives "member". Adding a name means adding a put here; the capacity only sets the
      // starting size and does not limit the number of entries.
      sKeys.put(1, "member");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId. Its key strings must match the
   * literals in the getDataBinder switch character for character, or a tag accepted there would
   * report 0 here, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap constructed with 90 rounds its table up to 128 slots, which sets the resize
     * threshold at 96 (128 × 0.75). All 90 puts therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(90);

    static {
      // Each key is a root tag string and each value is the platform resource id, the reverse
      // direction of INTERNAL_LAYOUT_ID_LOOKUP. A duplicate key would overwrite the earlier value,
      // leaving one layout unreachable through getLayoutId.
      sKeys.put("layout/activity_cardview_0", R.layout.activity_cardview);
      sKeys.put("layout/activity_fullscreenaudioplayer_0", R.layout.activity_fullscreenaudioplayer);
      sKeys.put("layout/activity_fullscreenvideoplayer_0", R.layout.activity_fullscreenvideoplayer);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_qrscan_0", R.layout.activity_qrscan);
      sKeys.put("layout/activity_scanfailed_0", R.layout.activity_scanfailed);
      sKeys.put("layout/activity_simplevideoplayer_0", R.layout.activity_simplevideoplayer);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      // The bottom_sheet_dialog tags begin here, in the same order as the forward table, although
      // a HashMap does not depend on insertion order.
      sKeys.put("layout/bottom_sheet_dialog_album_layout_0", R.layout.bottom_sheet_dialog_album_layout);
      sKeys.put("layout/bottom_sheet_dialog_cardadd_layout_0", R.layout.bottom_sheet_dialog_cardadd_layout);
      sKeys.put("layout/bottom_sheet_dialog_download_album_confirm_layout_0", R.layout.bottom_sheet_dialog_download_album_confirm_layout);
      sKeys.put("layout/bottom_sheet_dialog_download_select_layout_0", R.layout.bottom_sheet_dialog_download_select_layout);
      sKeys.put("layout/bottom_sheet_dialog_hidden_album_confirm_layout_0", R.layout.bottom_sheet_dialog_hidden_album_confirm_layout);
      sKeys.put("layout/bottom_sheet_dialog_layout_0", R.layout.bottom_sheet_dialog_layout);
      sKeys.put("layout/bottom_sheet_dialog_nfc_layout_0", R.layout.bottom_sheet_dialog_nfc_layout);
      sKeys.put("layout/bottom_sheet_dialog_register_layout_0", R.layout.bottom_sheet_dialog_register_layout);
      sKeys.put("layout/bottom_sheet_dialog_webview_0", R.layout.bottom_sheet_dialog_webview);
      sKeys.put("layout/dialog_custom_0", R.layout.dialog_custom);
      sKeys.put("layout/dialog_pcview_0", R.layout.dialog_pcview);
      sKeys.put("layout/dialog_popup_0", R.layout.dialog_popup);
      sKeys.put("layout/dialog_scanguide_0", R.layout.dialog_scanguide);
      sKeys.put("layout/dialog_screencapturewarning_0", R.layout.dialog_screencapturewarning);
      // The fragment tags begin here. Each value is an R.layout id that must also be a key in
      // INTERNAL_LAYOUT_ID_LOOKUP for getDataBinder to accept it.
      sKeys.put("layout/fragment_album_detail_0", R.layout.fragment_album_detail);
      sKeys.put("layout/fragment_album_detail_card_0", R.layout.fragment_album_detail_card);
      sKeys.put("layout/fragment_album_detail_info_0", R.layout.fragment_album_detail_info);
      sKeys.put("layout/fragment_album_hidden_0", R.layout.fragment_album_hidden);
      sKeys.put("layout/fragment_album_list_0", R.layout.fragment_album_list);
      sKeys.put("layout/fragment_album_no_0", R.layout.fragment_album_no);
      sKeys.put("layout/fragment_album_register_0", R.layout.fragment_album_register);
      sKeys.put("layout/fragment_appinfo_0", R.layout.fragment_appinfo);
      sKeys.put("layout/fragment_blank_0", R.layout.fragment_blank);
      sKeys.put("layout/fragment_device_manage_0", R.layout.fragment_device_manage);
      sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
      sKeys.put("layout/fragment_gallery_detail_0", R.layout.fragment_gallery_detail);
      sKeys.put("layout/fragment_gallery_list_inside_0", R.layout.fragment_gallery_list_inside);
      sKeys.put("layout/fragment_image_0", R.layout.fragment_image);
      sKeys.put("layout/fragment_inquiry_0", R.layout.fragment_inquiry);
      sKeys.put("layout/fragment_inquiry_category_0", R.layout.fragment_inquiry_category);
      sKeys.put("layout/fragment_inquiry_detail_0", R.layout.fragment_inquiry_detail);
      sKeys.put("layout/fragment_inquiry_old_0", R.layout.fragment_inquiry_old);
      sKeys.put("layout/fragment_join01_0", R.layout.fragment_join01);
      sKeys.put("layout/fragment_join02_0", R.layout.fragment_join02);
      // "layout/fragment_login_0" maps to R.layout.fragment_login. This is the entry that makes
      // the round trip to internal id 47 work.
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_memberalbum_0", R.layout.fragment_memberalbum);
      sKeys.put("layout/fragment_memberbookmark_0", R.layout.fragment_memberbookmark);
      sKeys.put("layout/fragment_memberinfo_0", R.layout.fragment_memberinfo);
      sKeys.put("layout/fragment_memberpush_0", R.layout.fragment_memberpush);
      sKeys.put("layout/fragment_memberquit_0", R.layout.fragment_memberquit);
      sKeys.put("layout/fragment_my_album_0", R.layout.fragment_my_album);
      sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
      sKeys.put("layout/fragment_player_audio_0", R.layout.fragment_player_audio);
      sKeys.put("layout/fragment_player_video_0", R.layout.fragment_player_video);
      sKeys.put("layout/fragment_player_voice_0", R.layout.fragment_player_voice);
      sKeys.put("layout/fragment_register_serial_0", R.layout.fragment_register_serial);
      sKeys.put("layout/fragment_reset_password01_0", R.layout.fragment_reset_password01);
      sKeys.put("layout/fragment_reset_password02_0", R.layout.fragment_reset_password02);
      sKeys.put("layout/fragment_reset_password03_0", R.layout.fragment_reset_password03);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_simple_gallery_detail_0", R.layout.fragment_simple_gallery_detail);
      sKeys.put("layout/fragment_swiper_0", R.layout.fragment_swiper);
      sKeys.put("layout/fragment_webview_with_header_0", R.layout.fragment_webview_with_header);
      sKeys.put("layout/fragment_webview_without_header_0", R.layout.fragment_webview_without_header);
      // The item tags begin here. As with the others, the key carries the exact "_0" suffix that
      // the switch compares against.
      sKeys.put("layout/item_album_grid_0", R.layout.item_album_grid);
      sKeys.put("layout/item_album_hidden_0", R.layout.item_album_hidden);
      sKeys.put("layout/item_album_list_0", R.layout.item_album_list);
      sKeys.put("layout/item_album_single_0", R.layout.item_album_single);
      sKeys.put("layout/item_caption_0", R.layout.item_caption);
      sKeys.put("layout/item_card_large_0", R.layout.item_card_large);
      sKeys.put("layout/item_card_small_0", R.layout.item_card_small);
      sKeys.put("layout/item_faq_0", R.layout.item_faq);
      sKeys.put("layout/item_gallery_grid_0", R.layout.item_gallery_grid);
      sKeys.put("layout/item_gallery_list_0", R.layout.item_gallery_list);
      // This key has no underscore inside "gallerydetail", matching both the resource name and the
      // case 77 literal. Adding one would make getLayoutId return 0 for real tags.
      sKeys.put("layout/item_gallerydetail_0", R.layout.item_gallerydetail);
      sKeys.put("layout/item_inquiry_0", R.layout.item_inquiry);
      sKeys.put("layout/item_inquiry_category_0", R.layout.item_inquiry_category);
      sKeys.put("layout/item_inquiry_chat_0", R.layout.item_inquiry_chat);
      sKeys.put("layout/item_lyric_0", R.layout.item_lyric);
      sKeys.put("layout/item_memberalbum_0", R.layout.item_memberalbum);
      sKeys.put("layout/item_memberbookmark_0", R.layout.item_memberbookmark);
      sKeys.put("layout/item_memberpush_0", R.layout.item_memberpush);
      sKeys.put("layout/item_notice_0", R.layout.item_notice);
      sKeys.put("layout/item_popup_dialog_0", R.layout.item_popup_dialog);
      sKeys.put("layout/menu_drawer_0", R.layout.menu_drawer);
      sKeys.put("layout/part_appbar_backbutton_0", R.layout.part_appbar_backbutton);
      sKeys.put("layout/video_controller_full_0", R.layout.video_controller_full);
      // This is the last of the 90 entries. After this block the map is fully built and is only
      // read through getLayoutId.
      sKeys.put("layout/video_controller_normal_0", R.layout.video_controller_normal);
    }
  }
}
