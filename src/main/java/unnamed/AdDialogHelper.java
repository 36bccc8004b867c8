package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavan.learnarabic.R;

/**
 * The start screen's exit prompt (BackPressHandler action 20): a picture, a message, and close /
 * confirm buttons. The caller fills in the picture, text and listeners and hides the parts it
 * does not use (topView, secondaryView).
 */
public final class AdDialogHelper extends Dialog {
    public View topView;
    public ImageView imageView;
    public TextView messageView;
    public View secondaryView;
    public ImageView closeButton;
    public ImageView confirmButton;

    public AdDialogHelper(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_exit);
        topView = findViewById(R.id.exit_top);
        imageView = findViewById(R.id.exit_image);
        messageView = findViewById(R.id.exit_message);
        secondaryView = findViewById(R.id.exit_secondary);
        closeButton = findViewById(R.id.exit_close);
        confirmButton = findViewById(R.id.exit_confirm);
    }
}
