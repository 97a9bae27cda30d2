/*
 * Shows the app-info menu screen. It has three rows that open web pages of different types, plus a
 * version row whose label and tap behaviour depend on the build and on whether an update is
 * flagged as available. Each row tap logs an event through CommonUtil. navigateToWebview then sets
 * the appbar state on the activity-scoped CommonViewModel and navigates with a pagetype and
 * fromMenu=true. The activity saved in onAttach is used by onViewCreated for the view model and
 * logging, and the binding lives from onCreateView to onDestroyView.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.common.AppDataManager;
import music.nd.common.Credentials;
import music.nd.databinding.FragmentAppinfoBinding;
import music.nd.models.AppbarSetup;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.CommonViewModel;

public class AppinfoFragment extends Fragment {
    public static final String SCREEN_NAME_MENU = "앱정보";

    private Activity activity;
    private CommonViewModel commonViewModel;
    private FragmentAppinfoBinding binding;

    public AppinfoFragment() {
        // Sets the flag in the AppDataManager singleton as soon as the fragment is constructed,
        // before any view exists.
        AppDataManager.getInstance().setJustReturnedFromMyMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAppinfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity rather than the fragment, so appbar data set here is shared with
        // other screens of the same activity; the cast requires the attached activity to be a
        // ViewModelStoreOwner.
        commonViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CommonViewModel.class);

        binding.layoutMenuTerms.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME_MENU, "이용약관");
            navigateToWebview("GUIDE");
        });
        binding.layoutMenuPrivacy.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME_MENU, "개인정보_처리방침");
            navigateToWebview("PRIVACY");
        });
        binding.layoutMenuOpensource.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(activity, SCREEN_NAME_MENU, "오픈소스_라이선스");
            navigateToWebview("OPENSOURCE");
        });

        // 앱 버전 정보
        binding.textMenuVersion.setText(Credentials.getVersionName());
        // A development build is recognised by comparing the app_name resource text; it gets a
        // fixed label and a row that ignores taps.
        if (getResources().getString(R.string.app_name).equals("Zenderen(Dev)")) {
            binding.layoutMenuVersion.setClickable(false);
            binding.textVersionResult.setText("Dev Version");
        } else {
            if (AppDataManager.getInstance().isUpdateAvailable()) {
                binding.layoutMenuVersion.setClickable(true);
                binding.textVersionResult.setText(getResources().getString(R.string.menu_version_need_update));
                binding.imgArrowVersionResult.setVisibility(View.VISIBLE);
                binding.imgDotVersionResult.setVisibility(View.VISIBLE);
                // Only when an update is flagged does the row open the market link from
                // ZenderenUtil through an ACTION_VIEW intent.
                binding.layoutMenuVersion.setOnClickListener(v -> {
                    CommonUtil.logClickFirebase(activity, SCREEN_NAME_MENU, "버전_업데이트");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(ZenderenUtil.getInstalledMarketLink(activity)));
                    startActivity(intent);
                });
            } else {
                binding.layoutMenuVersion.setClickable(false);
                binding.textVersionResult.setText(getResources().getString(R.string.menu_version_latest));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is destroyed keeps the fragment from holding view
        // references while it has no view.
        binding = null;
    }

    /**
     * Passes a raw Bundle with the same keys the header-webview directions class uses, and
     * navigates by destination id rather than action id; showAppbar is not put here.
     */
    private void navigateToWebview(String pagetype) {
        // 앱바 setup
        commonViewModel.setAppbarSetupData(new AppbarSetup(false, true));
        // 내메뉴 화면에서 왔다는 플래그 값 true
        Bundle args = new Bundle();
        args.putString("pagetype", pagetype);
        args.putBoolean("fromMenu", true);
        MainActivity.navController.navigate(R.id.webviewWithHeaderFragment, args);
    }
}
