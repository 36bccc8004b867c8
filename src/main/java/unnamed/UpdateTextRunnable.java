package unnamed;

import com.prisavan.learnarabic.Billing.Sub_Final_buy;

/**
 * Shows a plan's price per month on the subscription screen (run on the UI thread): kind 0 the
 * monthly plan (price1), kind 1 the three-month plan (price3).
 */
public final class UpdateTextRunnable implements Runnable {
    public final Sub_Final_buy screen;
    public final String text;
    public final int kind;

    public UpdateTextRunnable(Sub_Final_buy screen, String text, int kind) {
        this.screen = screen;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (screen.isFinishing()) {
            return;
        }
        android.widget.TextView view = kind == 0 ? screen.price1 : screen.price3;
        if (view != null) {
            view.setText(text);
        }
    }
}
