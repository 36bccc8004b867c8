package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int index;
    public final DrawingFragment owner;
    public final ImageView[] views;

    @Override
    public final void onClick(View v) {
        int idx = this.index;
        ImageView[] arr = this.views;
        DrawingFragment f = this.owner;
        // Indexes 4 to 7 select the same colours as 0 to 3. Any index above 7, or a negative one,
        // selects 3.
        switch(idx) {
            case 0:
                f.applyColorSelection(0, arr);
                break;
            case 1:
                f.applyColorSelection(1, arr);
                break;
            case 2:
                f.applyColorSelection(2, arr);
                break;
            case 3:
                f.applyColorSelection(3, arr);
                break;
            case 4:
                f.applyColorSelection(0, arr);
                break;
            case 5:
                f.applyColorSelection(1, arr);
                break;
            case 6:
                f.applyColorSelection(2, arr);
                break;
            default:
                f.applyColorSelection(3, arr);
                break;
        }

    }

    public ChoiceClickListener(DrawingFragment owner, ImageView[] views, int index) {
        this.index = index;
        this.owner = owner;
        this.views = views;
    }

}
