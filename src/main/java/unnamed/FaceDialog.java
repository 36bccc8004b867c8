package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prisavan.learnarabic.R;

/**
 * The rating prompt that asks with faces: OK opens the app's store page, both buttons mark the prompt as handled (rete_set 1), and on
 * closing the wrapper that asked for the prompt is told, so the game goes on.
 */
public class FaceDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    public TaggedWrapper wrapper;

    public FaceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate_stars);
        TextView ok = findViewById(R.id.rate_ok);
        ok.setOnClickListener(this);
        TextView cancel = findViewById(R.id.rate_cancel);
        cancel.setOnClickListener(this);
        setOnDismissListener(dialog -> {
            if (wrapper != null) {
                wrapper.onStopCleanup();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rate_ok) {
            String packageName = getContext().getPackageName();
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
        Analytics.getInstance(getContext());
        Analytics.saveInt(1, "rete_set");
        dismiss();
    }
}
