/*
 * Shows an album's intro page: full title, an artist or writer label with the name, the release
 * date, optional intro text, and a track list built view by view in code. The album and card list
 * travel as parcelables. newInstance sets them as arguments and onSaveInstanceState writes them
 * again, so onViewCreated reads arguments on first creation and saved state after recreation. The
 * track list takes two passes over the cards, skipping GALLERY and BANNER types both times. The
 * first pass counts tracks; the second adds one row per track, with a separator between rows.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import music.nd.R;
import music.nd.databinding.FragmentAlbumDetailInfoBinding;
import music.nd.models.Album;
import music.nd.models.Card;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;

public class AlbumDetailInfoFragment extends Fragment {
    /**
     * Set in onAttach when the context is an Activity; used as the Context for every view built in
     * code.
     */
    private Activity activity;
    private FragmentAlbumDetailInfoBinding binding;
    private Album album;
    /**
     * Cards as received, GALLERY and BANNER entries included; those are filtered out only while
     * the track list is drawn.
     */
    private ArrayList<Card> listCard;

    public AlbumDetailInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values under "album" and "listCard", the same keys that onViewCreated reads and
     * onSaveInstanceState writes.
     */
    public static Fragment newInstance(Album album, ArrayList<Card> listCard) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("album", album);
        bundle.putParcelableArrayList("listCard", listCard);
        Fragment fragment = new AlbumDetailInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAlbumDetailInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null savedInstanceState means first creation, so the arguments are read. After
        // recreation, the copies saved by onSaveInstanceState are used instead.
        if (savedInstanceState == null) {
            album = getArguments().getParcelable("album");
            listCard = getArguments().getParcelableArrayList("listCard");
        }
        else {
            album = (Album) savedInstanceState.getParcelable("album");
            listCard = savedInstanceState.getParcelableArrayList("listCard");
        }

        binding.textAlbumTitle.setText(album.getAlbum_full_title());
        // A type code of "audio_drama" switches the label to the writer string; a null code falls
        // through to the artist label.
        binding.textTagArtist.setText(
                album.getAlbum_type_code() != null &&
                album.getAlbum_type_code().equals("audio_drama") ?
                R.string.keyword_writer : R.string.keyword_artist);
        binding.textArtist.setText(album.getArtist_name());
        // Shows only the first ten characters of the release date, so the stored string must be at
        // least that long.
        binding.textReleaseDate.setText(album.getRelease_date().substring(0,10));
        // An intro made only of CRLF pairs and whitespace counts as empty, which hides the
        // separator and About label and leaves textAbout unset. For example "\r\n \r\n" reduces to
        // "".
        if(album.getAlbum_intro().replaceAll("\r\n", "").trim().equals("")) {
            binding.separator.setVisibility(View.GONE);
            binding.textTagAbout.setVisibility(View.GONE);

        } else {
            binding.textAbout.setText(album.getAlbum_intro());
        }
        // These two LayoutParams objects are shared by every row built below, so all track-number
        // views get one instance and all title views get the other.
        LinearLayout.LayoutParams trackNoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        trackNoParams.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams artistTypeAndNameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        artistTypeAndNameParams.gravity = Gravity.CENTER_VERTICAL;

        // 갤러리, 배너 타입 필터
        int i = 0;
        // Counted first so the drawing pass knows which track is last and can leave out the
        // separator after it.
        int trackCount = 0;
        for(Card card : listCard) {
            if(!card.getType().equals("GALLERY") && !card.getType().equals("BANNER")) {
                trackCount++;
            }
        }
        for(Card card : listCard) {
            if (!card.getType().equals("GALLERY") && !card.getType().equals("BANNER")) {
                // Each row is horizontal: the number on the left, and a vertical column on the
                // right with the title and then the participants.
                LinearLayoutCompat trackAndArtistLayout = new LinearLayoutCompat(activity);
                trackAndArtistLayout.setOrientation(LinearLayout.HORIZONTAL);

                // 트랙
                TextView textTrackNo = new TextView(activity);
                // %02d pads to two digits: track 3 shows "03", and track 12 stays "12".
                textTrackNo.setText(String.format("%02d",card.getTrack_no()));
                textTrackNo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textTrackNo.setIncludeFontPadding(false);
                textTrackNo.setLayoutParams(trackNoParams);
                textTrackNo.setTextColor(ContextCompat.getColor(activity, R.color.gray132));
                textTrackNo.setTypeface(ResourcesCompat.getFont(activity, R.font.notosanscjkkr_regular));
                // 3 dp top padding and 10 dp right padding separate the number from the title
                // column.
                textTrackNo.setPadding(0, (int) CommonUtil.dpToPx(activity, 3), (int) CommonUtil.dpToPx(activity, 10), 0);
                trackAndArtistLayout.addView(textTrackNo);

                // 아티스트 명
                LinearLayoutCompat artistLayout = new LinearLayoutCompat(activity);
                artistLayout.setOrientation(LinearLayout.VERTICAL);

                TextView textTrackTitleName = new TextView(activity);
                textTrackTitleName.setIncludeFontPadding(false);
                textTrackTitleName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textTrackTitleName.setLayoutParams(artistTypeAndNameParams);
                textTrackTitleName.setTypeface(ResourcesCompat.getFont(activity, R.font.notosanscjkkr_medium));
                textTrackTitleName.setTextColor(ContextCompat.getColor(activity, R.color.gray84));
                textTrackTitleName.setPadding(0, 0, 0, (int) CommonUtil.dpToPx(activity, 3));

                // The title, the lead-single flag and the title icon resource are passed to
                // ZenderenUtil.printCardTitle along with the TextView to fill.
                ZenderenUtil.printCardTitle(activity,
                        card.getTitle(),
                        textTrackTitleName,
                        card.isIs_lead_single(),
                        R.drawable.icon_title_color,
                        false, 0);

                artistLayout.addView(textTrackTitleName);

                // One line per participant map: its ARTIST_TYPE_TEXT, three spaces, then
                // ARTIST_NAME.
                for(int j= 0; j<card.getList_participate().size(); j++) {
                    int typeLen = card.getList_participate().get(j).get("ARTIST_TYPE_TEXT").length();

                    Spannable spannable = new SpannableString(card.getList_participate().get(j).get("ARTIST_TYPE_TEXT") + "   " + card.getList_participate().get(j).get("ARTIST_NAME"));
                    // Only the type part is bold. For type "Vocal" the span covers indices 0 to 5,
                    // leaving the spaces and the name regular. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                    // inserted at either end outside the bold.
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, typeLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    TextView textArtistTypeName = new TextView(activity);
                    textArtistTypeName.setText(spannable);
                    textArtistTypeName.setIncludeFontPadding(false);
                    textArtistTypeName.setTypeface(ResourcesCompat.getFont(activity, R.font.notosanscjkkr_regular));
                    textArtistTypeName.setTextColor(ContextCompat.getColor(activity, R.color.gray84));
                    textArtistTypeName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                    artistLayout.addView(textArtistTypeName);
                }

                trackAndArtistLayout.addView(artistLayout);

                binding.layoutTrackList.addView(trackAndArtistLayout);

                // i counts rows drawn so far. With 3 tracks, separators follow rows 1 and 2; after
                // row 3, i equals trackCount and none is added.
                i++;
                if(i < trackCount) {
                    // 구분선
                    View separator0 = new View(activity);
                    // Each separator is three stacked views: 15 dp of white, a 1 dp gray238 line,
                    // then 15 dp of white.
                    LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)CommonUtil.dpToPx(activity,15));
                    separator0.setLayoutParams(layoutParams0);
                    separator0.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    binding.layoutTrackList.addView(separator0);
                    View separator = new View(activity);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)CommonUtil.dpToPx(activity,1));
                    separator.setLayoutParams(layoutParams);
                    separator.setBackgroundColor(ContextCompat.getColor(activity, R.color.gray238));
                    binding.layoutTrackList.addView(separator);
                    View separator1 = new View(activity);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)CommonUtil.dpToPx(activity,15));
                    separator1.setLayoutParams(layoutParams1);
                    separator1.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    binding.layoutTrackList.addView(separator1);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is released; the album and card list fields stay available to
        // onSaveInstanceState.
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written under the same keys newInstance uses, so onViewCreated reads either source the
        // same way.
        outState.putParcelable("album", album);
        outState.putParcelableArrayList("listCard", listCard);
        super.onSaveInstanceState(outState);
    }

}
