package unnamed;

import com.prisavan.learnarabic.Billing.Sub_Final_buy;

/**
 * Shows a longer plan's price on the subscription screen (run on the UI thread): kind 0 the yearly
 * plan's price per month (price2), kind 1 the three-month plan's total (price3Total).
 */
public final class UpdateLabelRunnable implements Runnable {
    public final Sub_Final_buy screen;
    public final String text;
    public final int kind;

    public UpdateLabelRunnable(Sub_Final_buy screen, String text, int kind) {
        this.screen = screen;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (screen.isFinishing()) {
            return;
        }
        android.widget.TextView view = kind == 0 ? screen.price2 : screen.price3Total;
        if (view != null) {
            view.setText(text);
        }
    }
}
