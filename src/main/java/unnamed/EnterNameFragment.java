/*
 * Profile-creation screen where the user enters a name and picks one of three avatars.
 * onCreateView finds the views, and setListeners, which needs those views, routes every click to
 * onClick. Finish first inserts a Profile, then a ProfileEntry linked to the new profile id. It
 * then returns the name to the host activity and closes it. The host must be a Create_Profile
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.Setting.Create_Profile;

public class EnterNameFragment extends BaseFragment implements View.OnClickListener {

    // Views
    public Button finishButton;
    public EditText nameInput;
    public ImageView avatarImage;
    public ImageView avatar1View;
    public ImageView avatar2View;
    public ImageView avatar3View;

    /**
     * Avatar numbers run 1 to 3, with 1 used when nothing was picked.
     */
    public int selectedAvatar = 1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View container_view =  inflater.inflate(R.layout.fragment_basic_activity_enter_name, container, false);

        finishButton = container_view.findViewById(R.id.button_finish);
        nameInput = container_view.findViewById(R.id.edittext_name);
        avatarImage = container_view.findViewById(R.id.image_view_avatar);
        avatar1View = container_view.findViewById(R.id.avatar_1);
        avatar2View = container_view.findViewById(R.id.avatar_2);
        avatar3View = container_view.findViewById(R.id.avatar_3);

        return container_view;
    }

    @Override
    public final void setListeners() {
        finishButton.setOnClickListener(this);
        avatar1View.setOnClickListener(this);
        avatar2View.setOnClickListener(this);
        avatar3View.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == finishButton.getId()) {

            // After trim, an empty name shows the error on the field and keeps focus there instead
            // of saving.
            String profile_name = nameInput.getText().toString().trim();
            if (!profile_name.isEmpty() && !profile_name.equals(" ")) {

                if (getActivity() != null) {
                    // The cast throws ClassCastException if the host activity is not a
                    // Create_Profile.
                    Create_Profile activity = (Create_Profile) getActivity();
                    if (this.selectedAvatar == 0) {
                        this.selectedAvatar = 1;
                    }
                    int avatar = this.selectedAvatar;
                    Profile profile = new Profile();
                    profile.setName(profile_name);
                    profile.setAvatar(avatar);
                    // The DAO's row id is narrowed to int, and -1 means the insert failed. In that
                    // case nothing else happens and the activity stays open.
                    int profile_id = (int) AppContainer.get(activity).getProfileDao().insert(profile);
                    if (profile_id != -1) {
                        ProfileEntry entry = new ProfileEntry();
                        entry.setProfileId(profile_id);
                        // The entry starts with value "0" and carries the host activity's data.
                        entry.setValue(String.valueOf(0));
                        entry.setData(activity.data);
                        // If the entry insert fails, the activity returns RESULT_CANCELED, but the
                        // profile row inserted above is not removed.
                        if ((int) AppContainer.get(activity).getSectionDao().insert(entry) != -1) {
                            Intent data = new Intent();
                            data.putExtra("name_profile", profile_name);
                            activity.setResult(Activity.RESULT_OK, data);
                            activity.finish();
                        } else {
                            activity.setResult(Activity.RESULT_CANCELED, new Intent());
                            activity.finish();
                        }
                    }
                }
            } else {
                nameInput.setError(getContext().getString(R.string.must_not_be_empty));
                nameInput.requestFocus();
            }
        } else if (v.getId() == avatar1View.getId()) {
            this.selectedAvatar = 1;
            // Each avatar click records its number and shows the matching drawable in the preview
            // image.
            ImageLoader.load(R.drawable.mkoala, ImageLoader2.with(this)).into(avatarImage);
        } else if (v.getId() == avatar2View.getId()) {
            this.selectedAvatar = 2;
            ImageLoader.load(R.drawable.jellyfish_withput_painting, ImageLoader2.with(this)).into(avatarImage);
        } else if (v.getId() == avatar3View.getId()) {
            this.selectedAvatar = 3;
            ImageLoader.load(R.drawable.crab_without_painting, ImageLoader2.with(this)).into(avatarImage);
        }
    }
}
