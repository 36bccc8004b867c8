package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.Setting.Create_Profile;

/**
 * First step of Create_Profile: the child's learning language (Arabic, English or Spanish).
 * The choice is kept in the host's {@code data}; then {@link EnterNameFragment} takes the
 * fragment's place for the name and avatar, and stores the new profile with that language.
 */
public final class ProfileFragment extends BaseFragment implements View.OnClickListener {
    public LinearLayout arabicOption;
    public LinearLayout englishOption;
    public LinearLayout spanishOption;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        arabicOption = view.findViewById(R.id.profile_language_ar);
        englishOption = view.findViewById(R.id.profile_language_en);
        spanishOption = view.findViewById(R.id.profile_language_es);
        return view;
    }

    @Override
    public void setListeners() {
        arabicOption.setOnClickListener(this);
        englishOption.setOnClickListener(this);
        spanishOption.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!(getActivity() instanceof Create_Profile)) {
            return;
        }
        Create_Profile host = (Create_Profile) getActivity();
        if (view.getId() == englishOption.getId()) {
            host.data = "en";
        } else if (view.getId() == spanishOption.getId()) {
            host.data = "es";
        } else {
            host.data = "ar";
        }
        FragmentTransaction t = new FragmentTransaction(host.getFragmentRegistry());
        t.replace(R.id.fragment_content, new EnterNameFragment(), EnterNameFragment.class.getName());
        t.disallowAddToBackStack();
        t.commitInternal(false);
    }
}
