/*
 * Hosts profile creation in a single fragment container. On restore, onCreate removes any fragment
 * tagged with the class name of an entry in fragmentClasses before showing a fresh
 * ProfileFragment, so a restored copy and the new one never share the container. It then registers
 * backCallback with the back dispatcher, and handleBack closes the activity. getSystemService
 * falls back to the application context when the activity's own lookup throws
 * Resources.NotFoundException.
 */
package com.prisavan.learnarabic.Setting;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.prisavan.learnarabic.R;

import unnamed.ActionCallback;
import unnamed.AdInterstitialHelper;
import unnamed.BaseFragment;
import unnamed.EnterNameFragment;
import unnamed.FragmentRegistry;
import unnamed.FragmentTransaction;
import unnamed.HostActivity;
import unnamed.ProfileFragment;

public class Create_Profile extends HostActivity {
    public FrameLayout fragmentContainer;
    public ActionCallback backCallback;
    public int backStage;

    public final Class[] fragmentClasses = new Class[]{
            EnterNameFragment.class, ProfileFragment.class,
    };
    public String title;
    /** The learning language chosen in ProfileFragment, stored with the new profile. */
    public String data;

    /**
     * With backStage 0 it runs the ad exit hook, disables backCallback so it stops taking back
     * presses, and finishes. Any other stage is first reset to 0 and re-entered, so every call
     * ends in finish.
     */
    public final void handleBack() {
        if (backStage == 0) {
            AdInterstitialHelper.onScreenExit();
            if (backCallback != null)
                backCallback.setEnabled(false);
            finish();
        } else {
            backStage = 0;
            handleBack();
        }
    }

    public final void showProfileFragment() {
        ProfileFragment profileFragment = new ProfileFragment();
        FragmentRegistry fragMgr = getFragmentRegistry();
        fragMgr.getClass();
        FragmentTransaction t = new FragmentTransaction(fragMgr);
        // The class name is the tag, which matches the lookup in onCreate's restore loop.
        t.replace(R.id.fragment_content, profileFragment, ProfileFragment.class.getName());
        t.disallowAddToBackStack();
        t.commitInternal(false);
    }

    @Override
    public final Object getSystemService(String name) {
        try {
            return (super.getSystemService(name));
        } catch (Resources.NotFoundException e) {
            Log.e("Create_Profile", "getSystemService(" + name + "): " + e);

            try {
                return (getApplicationContext().getSystemService(name));
            } catch (Exception e2) {
                // If the application context lookup also throws, the caller gets null.
                return (null);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_profile);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_content);
        if (savedInstanceState != null) {
            FragmentRegistry fragmentManager = getFragmentRegistry();
            // Drop fragments restored from the saved state before showing a fresh one
            for (int i = 0; i < fragmentClasses.length; i++) {
                if (fragmentManager.findFragmentByTag(fragmentClasses[i].getName()) != null) {
                    BaseFragment f = fragmentManager.findFragmentByTag(fragmentClasses[i].getName());
                    if (f != null) {
                        FragmentTransaction t = new FragmentTransaction(fragmentManager);
                        t.remove(f);
                        t.commit();
                    }
                }
            }
            showProfileFragment();
        } else {
            showProfileFragment();
        }
        backCallback = new ActionCallback(this, 22);
        getBackDispatcher().addCallback(this, backCallback);
    }
}
