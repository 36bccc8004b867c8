/*
 * Dialog for editing a user's nickname, language and age group. onCreate inflates the layout and
 * wires the listeners, so bindUser must run after it. bindUser fills the views from the user and
 * from a profile record looked up by the user's id, and it resets the pending choices. Flag taps
 * only record a pending language. saveProfile writes the nickname and the profile in separate
 * transactions, updates analytics and global settings, and posts a sync event. The finish image
 * dismisses the dialog without saving.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.R;

public final class ProfileEditDialog extends Dialog implements View.OnClickListener {
    public Button buttonDialogOK;
    public CheckBox checkAge1;
    public CheckBox checkAge2;
    public CheckBox checkAge3;
    public CheckBox checkAge4;
    public CheckBox checkAge5;
    public EditText editTextName;
    public ImageView imageFinish;
    public ConstraintLayout layBack;
    public LinearLayout linearFlagAr;
    public LinearLayout linearFlagEn;
    public LinearLayout linearFlagEs;
    public ConstraintLayout lytMainLayout;
    /**
     * Record found through the section DAO by user id. It holds language and age, and it is what
     * saveProfile stores and publishes as UserProfile.current.
     */
    public UserProfile profile;
    /**
     * Pending choices since bindUser, which resets both to null; in saveProfile, null means the
     * stored value is kept.
     */
    public String profileAge;
    public String profileLanguage;
    public ImageView profileUserImg;
    /**
     * Account entity shown in the dialog; its nickname is saved through the profile DAO.
     */
    public UserProfile user;

    public ProfileEditDialog(Context context, int i) {
        super(context, i);
    }

    public final void bindUser(UserProfile user) {
        this.user = user;
        this.profileLanguage = null;
        this.profileAge = null;
        ((ImageRequestBuilder2) Glide.with(getContext())).load(AppConstants.AVATARS[user.getCharacterId() - 1]).into(this.profileUserImg);
        this.editTextName.setText(user.getNickname());
        // Everything below reads this record directly, and saveProfile later saves it back.
        this.profile = AppContainer.get(getContext()).getSectionDao().findById(user.getId());
        // The stored language picks one flag row for the btn_blue_back highlight and gives the
        // other two the plain settings background; a language matching no branch leaves all three
        // unchanged.
        if (this.profile.getLanguage().equals("")) {
            this.linearFlagEn.setBackgroundResource(R.drawable.back_ground_settings_med);
            this.linearFlagEs.setBackgroundResource(R.drawable.back_ground_settings_med);
            this.linearFlagAr.setBackgroundResource(R.drawable.btn_blue_back);
        } else if (this.profile.getLanguage().equals("")) {
            this.linearFlagAr.setBackgroundResource(R.drawable.back_ground_settings_med);
            this.linearFlagEs.setBackgroundResource(R.drawable.back_ground_settings_med);
            this.linearFlagEn.setBackgroundResource(R.drawable.btn_blue_back);
        } else if (this.profile.getLanguage().equals("")) {
            this.linearFlagAr.setBackgroundResource(R.drawable.back_ground_settings_med);
            this.linearFlagEn.setBackgroundResource(R.drawable.back_ground_settings_med);
            this.linearFlagEs.setBackgroundResource(R.drawable.btn_blue_back);
        }
        // Age is stored as text, so non-numeric text throws NumberFormatException here. 0 clears
        // all five boxes; 1 to 5 check the matching box and clear the rest, so 3 checks only
        // checkAge3. Any other number leaves the boxes untouched. The listeners attached in
        // onCreate fire on each box whose state changes.
        switch (Integer.parseInt(this.profile.getAge())) {
            case 0:
                this.checkAge1.setChecked(false);
                this.checkAge2.setChecked(false);
                this.checkAge3.setChecked(false);
                this.checkAge4.setChecked(false);
                this.checkAge5.setChecked(false);
                break;
            case 1:
                this.checkAge1.setChecked(true);
                this.checkAge2.setChecked(false);
                this.checkAge3.setChecked(false);
                this.checkAge4.setChecked(false);
                this.checkAge5.setChecked(false);
                break;
            case 2:
                this.checkAge2.setChecked(true);
                this.checkAge1.setChecked(false);
                this.checkAge3.setChecked(false);
                this.checkAge4.setChecked(false);
                this.checkAge5.setChecked(false);
                break;
            case 3:
                this.checkAge3.setChecked(true);
                this.checkAge2.setChecked(false);
                this.checkAge1.setChecked(false);
                this.checkAge4.setChecked(false);
                this.checkAge5.setChecked(false);
                break;
            case 4:
                this.checkAge4.setChecked(true);
                this.checkAge2.setChecked(false);
                this.checkAge3.setChecked(false);
                this.checkAge1.setChecked(false);
                this.checkAge5.setChecked(false);
                break;
            case 5:
                this.checkAge5.setChecked(true);
                this.checkAge2.setChecked(false);
                this.checkAge3.setChecked(false);
                this.checkAge4.setChecked(false);
                this.checkAge1.setChecked(false);
                break;
        }
        // getInstance runs before the static preferences field is read. The key is the simple
        // class name plus _is_show_change_lang. While it reads 0 (the default when absent), it is
        // set to 1 and a LanguageHintRunnable is posted to layBack, which defers it to a later
        // turn of the UI thread.
        Analytics.getInstance(getContext());
        String simpleName = ProfileEditDialog.class.getSimpleName();
        if (Analytics.preferences.getInt(simpleName.concat("_is_show_change_lang"), 0) == 0) {
            Analytics.getInstance(getContext()).putInt(1, ProfileEditDialog.class.getSimpleName().concat("_is_show_change_lang"));
            this.layBack.post(new LanguageHintRunnable(0, this));
        }
    }

    public final void saveProfile() {
        // A name that is empty after trimming gets an error and focus and skips only the nickname
        // write; the language, age and sync steps below still run. The check uses trimmed text,
        // but the untrimmed text is what gets stored.
        String strTrim = this.editTextName.getText().toString().trim();
        if (strTrim.isEmpty() || strTrim.equals(" ")) {
            this.editTextName.setError(getContext().getResources().getString(R.string.must_not_be_empty));
            this.editTextName.requestFocus();
        } else {
            this.user.setNickname(this.editTextName.getText().toString());
            ProfileDao cloudEmitter = AppContainer.get(getContext()).getProfileDao();
            UserProfile entity = this.user;
            DatabaseBase database = (DatabaseBase) cloudEmitter.database;
            // Room transaction: endTransaction in finally commits only if setTransactionSuccessful
            // was reached, so an exception from update rolls the write back.
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                cloudEmitter.update(entity);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // Pending choices overwrite the profile only when set, and a new age also goes to
        // analytics as an int.
        if (this.profileAge != null || this.profileLanguage != null) {
            String str = this.profileLanguage;
            if (str != null) {
                this.profile.setLanguage(str);
            }
            String str2 = this.profileAge;
            if (str2 != null) {
                this.profile.setAge(str2);
                String str3 = this.profileAge;
                int iParseInt = Integer.parseInt(str3);
                Analytics analytics = Analytics.getInstance(getContext());
                analytics.putInt(iParseInt, "age");
            }
        }
        // The age is read back from the profile, so analytics matches what is saved; non-numeric
        // text throws NumberFormatException before the profile transaction.
        int iParseInt2 = Integer.parseInt(this.profile.getAge());
        Analytics analytics2 = Analytics.getInstance(getContext());
        analytics2.putInt(iParseInt2, "age");
        // The sync event gets the user id and kind 1 now, but it is posted only after the profile
        // transaction finishes.
        SyncEvent syncEvent = new SyncEvent();
        syncEvent.setUserId(this.user.getId());
        syncEvent.setKind(1);
        String language = this.profile.getLanguage();
        Analytics analytics3 = Analytics.getInstance(getContext());
        analytics3.putString("lang", language);
        // The global language and age copies are refreshed before the database write, so they
        // change even if the save then throws.
        AppConstants.language = this.profile.getLanguage();
        AppConstants.age = Integer.parseInt(this.profile.getAge());
        SectionDao sectionDao = AppContainer.get(getContext()).getSectionDao();
        UserProfile entity2 = this.profile;
        DatabaseBase database2 = (DatabaseBase) sectionDao.database;
        database2.assertNotSuspendingTransaction();
        database2.beginTransaction();
        try {
            sectionDao.save(entity2);
            database2.setTransactionSuccessful();
        } finally {
            database2.endTransaction();
        }
        AppContainer.get(getContext()).getEventBus().post(syncEvent);
        UserProfile userProfile = this.profile;
        // UserProfile.current is replaced last and points at this same profile instance.
        UserProfile.current = userProfile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each flag tap only records a pending language in profileLanguage and moves the
        // highlight; nothing is written until saveProfile runs.
        if (view.getId() == this.linearFlagAr.getId()) {
            int selectedIndex = AppConstants.SELECTED_INDEX;
            this.profileLanguage = "";
            this.linearFlagEn.setBackgroundResource(R.drawable.back_ground_settings_med);
            this.linearFlagEs.setBackgroundResource(R.drawable.back_ground_settings_med);
            this.linearFlagAr.setBackgroundResource(R.drawable.btn_blue_back);
            return;
        }
        if (view.getId() == this.linearFlagEn.getId()) {
            int selectedIndex = AppConstants.SELECTED_INDEX;
            this.profileLanguage = "";
            this.linearFlagAr.setBackgroundResource(R.drawable.back_ground_settings_med);
            this.linearFlagEs.setBackgroundResource(R.drawable.back_ground_settings_med);
            this.linearFlagEn.setBackgroundResource(R.drawable.btn_blue_back);
            return;
        }
        if (view.getId() == this.linearFlagEs.getId()) {
            int selectedIndex = AppConstants.SELECTED_INDEX;
            this.profileLanguage = "";
            this.linearFlagAr.setBackgroundResource(R.drawable.back_ground_settings_med);
            this.linearFlagEn.setBackgroundResource(R.drawable.back_ground_settings_med);
            this.linearFlagEs.setBackgroundResource(R.drawable.btn_blue_back);
            return;
        }
        // The finish image dismisses the dialog without calling saveProfile, so pending choices
        // are not written.
        if (view.getId() == this.imageFinish.getId()) {
            dismiss();
        }
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getWindow() != null) {
            getWindow().getDecorView();
            // 4098 is 4096 + 2, SYSTEM_UI_FLAG_IMMERSIVE combined with
            // SYSTEM_UI_FLAG_HIDE_NAVIGATION, which hides the navigation bar until the user
            // swipes.
            getWindow().getDecorView().setSystemUiVisibility(4098);
        }
        // The layout must be set before these lookups, and bindUser and saveProfile rely on the
        // fields they fill.
        setContentView(R.layout.dialog_profile_edit);
        this.linearFlagAr = (LinearLayout) findViewById(R.id.setting_liner_flag_ar);
        this.imageFinish = (ImageView) findViewById(R.id.finish);
        this.linearFlagEn = (LinearLayout) findViewById(R.id.setting_liner_flag_en);
        this.linearFlagEs = (LinearLayout) findViewById(R.id.setting_liner_flag_es);
        this.profileUserImg = (ImageView) findViewById(R.id.image_user);
        this.editTextName = (EditText) findViewById(R.id.edittext_name);
        this.buttonDialogOK = (Button) findViewById(R.id.sub_screen_button);
        this.lytMainLayout = (ConstraintLayout) findViewById(R.id.constraintLayout);
        this.checkAge1 = (CheckBox) findViewById(R.id.checkbox_age_1);
        this.checkAge2 = (CheckBox) findViewById(R.id.checkbox_age_2);
        this.checkAge3 = (CheckBox) findViewById(R.id.checkbox_age_3);
        this.checkAge4 = (CheckBox) findViewById(R.id.checkbox_age_4);
        this.checkAge5 = (CheckBox) findViewById(R.id.checkbox_age_5);
        this.layBack = (ConstraintLayout) findViewById(R.id.parent_d);
        String language = LocaleUtils.getLanguage(getContext());
        int selectedIndex = AppConstants.SELECTED_INDEX;
        // Layout direction 1 is RTL and 0 is LTR; the language from LocaleUtils decides which is
        // used.
        if (language.equals("")) {
            this.lytMainLayout.setLayoutDirection(1);
        } else {
            this.lytMainLayout.setLayoutDirection(0);
        }
        this.linearFlagEs.setOnClickListener(this);
        this.linearFlagAr.setOnClickListener(this);
        this.linearFlagEn.setOnClickListener(this);
        this.imageFinish.setOnClickListener(this);
        // Touching outside cancels the dialog, which, like the finish image, does not save.
        setCanceledOnTouchOutside(true);
        // Each age box gets its own listener tagged with its position, from 0 for checkAge1 to 4
        // for checkAge5.
        this.checkAge1.setOnCheckedChangeListener(new AgeCheckListener(this, 0));
        this.checkAge2.setOnCheckedChangeListener(new AgeCheckListener(this, 1));
        this.checkAge3.setOnCheckedChangeListener(new AgeCheckListener(this, 2));
        this.checkAge4.setOnCheckedChangeListener(new AgeCheckListener(this, 3));
        this.checkAge5.setOnCheckedChangeListener(new AgeCheckListener(this, 4));
    }

    @Override // android.app.Dialog
    public final void onStop() {
        // Only defers to Dialog.onStop; nothing is saved on stop.
        super.onStop();
    }
}
