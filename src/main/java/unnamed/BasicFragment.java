package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.prisavan.learnarabic.R;

/**
 * Basic_Activity's page: choose the language to learn (ar, en or es). The choice is kept in the
 * "lang" and "lang_number_format" preferences (Arabic digits only for Arabic), as the splash does on
 * a first run, and the host activity closes.
 */
public class BasicFragment extends BaseFragment implements View.OnClickListener {
    public View arabicButton;
    public View englishButton;
    public View spanishButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_basic, container, false);
        arabicButton = root.findViewById(R.id.basic_lang_ar);
        englishButton = root.findViewById(R.id.basic_lang_en);
        spanishButton = root.findViewById(R.id.basic_lang_es);
        arabicButton.setOnClickListener(this);
        englishButton.setOnClickListener(this);
        spanishButton.setOnClickListener(this);
        String current = LocaleUtils.getLanguage(inflater.getContext());
        arabicButton.setSelected(current.equals("ar"));
        englishButton.setSelected(current.equals("en"));
        spanishButton.setSelected(current.equals("es"));
        return root;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String lang;
        if (view == arabicButton) {
            lang = "ar";
        } else if (view == englishButton) {
            lang = "en";
        } else {
            lang = "es";
        }
        Analytics.getInstance(activity).putString("lang", lang);
        Analytics.getInstance(activity).putString("lang_number_format", lang.equals("ar") ? "ar" : "en");
        AppConstants.language = lang;
        activity.finish();
    }
}
