/*
 * Builds styled menu rows, language-choice circles and spacer cells inside LinearLayoutCompat
 * containers, plus small text and font helpers, behind one process-wide instance.
 * initialize(Context) must run once before getInstance(), which otherwise throws; creating the
 * instance also calls SharedPrefsHelper.initialize. Each drawing method creates new child views
 * and appends them to the container it is given, so calling one twice on the same row adds the
 * content twice. Active and inactive states differ only in background drawable, text color and
 * font weight.
 */
package music.nd.common;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;

import music.nd.R;
import music.nd.util.CommonUtil;

public class AppStyleManager {

    /**
     * Set only by initialize() and null until then; getInstance() relies on that null to detect a
     * missing initialize call.
     */
    private static AppStyleManager uniqueInstance;

    /**
     * Private constructor.
     */
    private AppStyleManager(final Context context) {
        // Guards against a second construction: only initialize() calls the constructor, and only
        // while this field is still null.
        if (uniqueInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        SharedPrefsHelper.initialize(context);
    }

    public static AppStyleManager getInstance() {
        if (uniqueInstance == null)
            throw new NullPointerException("Please call initialize() before getting the instance.");
        return uniqueInstance;
    }

    /**
     * Synchronized so two threads racing through the null check cannot both construct. Later calls
     * with a non-null context have no effect, and a null context throws even when the instance
     * already exists.
     */
    public static synchronized void initialize(Context applicationContext) {
        if (applicationContext == null) {
            throw new NullPointerException("Provided application context is null");
        }
        if(uniqueInstance == null) {
            uniqueInstance = new AppStyleManager(applicationContext);
        }
    }

    public SpannableString underlineText(String text){
        // The span covers index 0 to text.length(), the whole string, and for "" it is
        // zero-length. EXCLUSIVE_EXCLUSIVE means text inserted later at either end is not
        // underlined.
        SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }
    /**
     * Only "OpensansBold" maps to a font; any other name leaves type null, and that null is
     * returned. A null fontstyle throws NullPointerException from the string switch.
     */
    public Typeface getTypeface(final Context context, String fontstyle){
        Typeface type = null;
        switch(fontstyle){
            case "OpensansBold":
                type = ResourcesCompat.getFont(context, R.font.opensans_bold);
                break;
        }
        return type;
    }
    /**
     * Styles an existing row as a full-width, clickable menu entry and appends one 16dp text
     * label. Padding is 20dp left and right and 7dp top and bottom, each converted by
     * CommonUtil.dpToPx and cast to int, which drops any fraction.
     */
    public void drawLayoutRow(final Context context, LinearLayoutCompat layoutRow, Boolean isActive, String textMenu){
        layoutRow.setPadding((int)CommonUtil.dpToPx(context, 20), (int)CommonUtil.dpToPx(context, 7), (int)CommonUtil.dpToPx(context, 20), (int)CommonUtil.dpToPx(context, 7));
        layoutRow.setClickable(true);
        layoutRow.setFocusable(true);
        if(isActive){
            layoutRow.setBackgroundResource(R.drawable.ripple_accent);
        }else{
            layoutRow.setBackgroundResource(R.drawable.ripple_white);
        }
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        layoutRow.setLayoutParams(layoutParams);

        TextView menuName = new TextView(context);
        if(isActive){
            menuName.setTextColor(ContextCompat.getColor(context, R.color.gray68));
            menuName.setTypeface(ResourcesCompat.getFont(context, R.font.notosanscjkkr_bold));
        }else{
            menuName.setTextColor(ContextCompat.getColor(context, R.color.gray132));
            menuName.setTypeface(ResourcesCompat.getFont(context, R.font.notosanscjkkr_medium));
        }
        menuName.setText(textMenu);
        // COMPLEX_UNIT_DIP sizes the text in density-independent pixels rather than the default
        // scaled pixels, so the user's font-scale setting does not change it.
        menuName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        LinearLayoutCompat.LayoutParams layoutParamsText = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        menuName.setLayoutParams(layoutParamsText);
        layoutRow.addView(menuName);
    }
    /**
     * Appends one equal-width cell to layoutRow holding layoutCircle, a square of LayoutDimension
     * by LayoutDimension pixels with a centered 13dp label. layoutCircle becomes a child here, so
     * it must not already have a parent; Android rejects that case with IllegalStateException.
     */
    public void drawLayoutCircle(final Context context, LinearLayoutCompat layoutRow,
                                 RelativeLayout layoutCircle, Boolean isActive,
                                 String textLang, int LayoutDimension){

        RelativeLayout layoutCircleForLang = new RelativeLayout(context);
        // Width 0 with weight 1.0 makes every cell added this way share the row's free width
        // equally; three cells in 300 px of free width get 100 px each.
        LinearLayoutCompat.LayoutParams lParam1 = new LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1.0f);
        layoutCircleForLang.setLayoutParams(lParam1);

        layoutCircle.setClickable(true);
        layoutCircle.setFocusable(true);
        if(isActive){
            layoutCircle.setBackgroundResource(R.drawable.ripple_round_accent);
        }else{
            layoutCircle.setBackgroundResource(R.drawable.border_circle_gray220);
        }
        LinearLayoutCompat.LayoutParams layoutParams2 = new LinearLayoutCompat.LayoutParams(
            LayoutDimension, LayoutDimension);
        layoutCircle.setLayoutParams(layoutParams2);

        TextView langName = new TextView(context);
        if(isActive){
            langName.setTextColor(ContextCompat.getColor(context, R.color.gray68));
            langName.setTypeface(ResourcesCompat.getFont(context, R.font.notosanscjkkr_bold));
        }else{
            langName.setTextColor(ContextCompat.getColor(context, R.color.gray100));
            langName.setTypeface(ResourcesCompat.getFont(context, R.font.notosanscjkkr_medium));
        }
        langName.setText(textLang);
        // 1 is the value of Gravity.CENTER_HORIZONTAL, so the text is centered horizontally within
        // the TextView's own bounds.
        langName.setGravity(1);
        langName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        RelativeLayout.LayoutParams layoutParamsText = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // These params must be RelativeLayout.LayoutParams and must be set before
        // addOrRemoveProperty, which casts them to that type and adds the centering rule.
        langName.setLayoutParams(layoutParamsText);
        addOrRemoveProperty(langName, RelativeLayout.CENTER_IN_PARENT,true);
        layoutCircle.addView(langName);
        layoutCircleForLang.addView(layoutCircle);

        layoutRow.addView(layoutCircleForLang);
    }
    /**
     * Adds a blank cell with the same zero-width, weight-1 params as drawLayoutCircle, so a row
     * with fewer circles keeps the same column widths as a full row.
     */
    public void drawLayoutEmptyCell(final Context context, LinearLayoutCompat layoutRow,
                                 int LayoutDimension){

        RelativeLayout layoutCircleForLang = new RelativeLayout(context);
        LinearLayoutCompat.LayoutParams lParam1 = new LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1.0f);
        layoutCircleForLang.setLayoutParams(lParam1);
        layoutRow.addView(layoutCircleForLang);

    }
    /**
     * Appends a new horizontal row to listRow, then configures listRow.get(rowNum). rowNum must
     * equal listRow's size before the call; otherwise a different row is configured or
     * IndexOutOfBoundsException is thrown. For an empty list, rowNum must be 0.
     */
    public void addLanguageRow(final Context context, ArrayList<LinearLayoutCompat> listRow, int rowNum){
        listRow.add(new LinearLayoutCompat(context));
        listRow.get(rowNum).setOrientation(LinearLayoutCompat.HORIZONTAL);
        LinearLayoutCompat.LayoutParams layoutParams1 = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        listRow.get(rowNum).setLayoutParams(layoutParams1);
        // Horizontal padding is 15dp with none vertically. The 3dp top and bottom values go to
        // CommonUtil.setMargins after the layout params are in place.
        listRow.get(rowNum).setPadding((int)CommonUtil.dpToPx(context, 15), 0, (int)CommonUtil.dpToPx(context, 15), 0);
        CommonUtil.setMargins(listRow.get(rowNum), 0, (int)CommonUtil.dpToPx(context, 3), 0, (int)CommonUtil.dpToPx(context, 3));
    }
    /**
     * Adds or removes a RelativeLayout rule on the view's current layout params. The view must
     * already hold RelativeLayout.LayoutParams, or the cast throws ClassCastException. Setting the
     * params back makes the view request a new layout with the changed rule.
     */
    private void addOrRemoveProperty(View view, int property, boolean add) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (add) {
            layoutParams.addRule(property);
        } else {
            layoutParams.removeRule(property);
        }
        view.setLayoutParams(layoutParams);
    }

}
