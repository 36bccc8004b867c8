package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prisavan.learnarabic.R;

/**
 * The rating prompt that asks with faces, as the stars dialog ({@link RateDialog}) asks with stars:
 * the happy face opens the app's store page, the sad one the issues dialog whose text goes to the
 * app's backend; every choice, cancel included, marks the prompt as handled (rete_set 1), and on
 * closing the wrapper that asked for the prompt is told, so the game goes on.
 */
public class FaceDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    public TaggedWrapper wrapper;
    /** The question above the faces. */
    public TextView rateText;

    public FaceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate_face);
        rateText = findViewById(R.id.rate_text);
        findViewById(R.id.face_sad).setOnClickListener(this);
        findViewById(R.id.face_happy).setOnClickListener(this);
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
        if (v.getId() == R.id.face_happy) {
            RateDialog.openStoreListing(getContext());
        }
        Analytics.getInstance(getContext());
        Analytics.saveInt(1, "rete_set");
        dismiss();
        if (v.getId() == R.id.face_sad) {
            showIssues(getContext(), this);
        }
    }

    /**
     * The issues dialog of a low choice, for the sad face and the stars dialog (RatingListener): a
     * text field, cancel and send; source is the prompt that asked.
     */
    public static void showIssues(Context context, Object source) {
        DialogBuilder builder = new DialogBuilder(context);
        DialogParams params = builder.params;
        EditText issueInput = new EditText(context);
        params.title = context.getString(R.string.issues);
        params.view = issueInput;
        params.negativeText = context.getString(R.string.cancel);
        params.negativeListener = new CancelClickListener(1, source);
        params.positiveText = context.getString(R.string.send);
        params.positiveListener = new SendClickListener(source, issueInput, 1);
        builder.create().show();
    }
}
