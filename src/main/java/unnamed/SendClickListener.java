package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * The send button of the issues dialog (kind 1, opened by the rate stars below full or the sad
 * face; source the {@link RatingListener} or the {@link FaceDialog}): sends what the user wrote to
 * the app's backend as an in-app report, then closes the dialog. An empty text sends nothing.
 */
public final class SendClickListener implements DialogInterface.OnClickListener {
    public final Object source;
    public final EditText input;
    public final int kind;

    public SendClickListener(Object source, EditText input, int kind) {
        this.source = source;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = input.getText().toString().trim();
        if (!text.isEmpty()) {
            Context context = input.getContext();
            try {
                ApiClientHolder.getInstance().api
                        .send_error_in_app(new AdsRequestBody(context),
                                RequestBody.create(MediaType.get("text/plain"), "issue: " + text))
                        .enqueue(new ErrorCallback(kind));
            } catch (RuntimeException e) {
                ErrorLogger2.log(e, new StringBuilder("SendClickListener "), "onClick");
            }
        }
        dialog.dismiss();
    }
}
