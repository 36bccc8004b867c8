/*
 * One click listener serves two screens, and the constructor used fixes the mode. With a game set,
 * a click on a letter choice is routed to the blanks game's handler for the choice's row, along
 * with the tapped text. Otherwise the index picks one of four colour selections on the owning
 * DrawingFragment, with the ImageView array passed through.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavan.learnarabic.Game.Complete_Blanks_All;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int index;
    public final DrawingFragment owner;
    public final ImageView[] views;
    /** The fill-in-the-blanks game when this listens to one of its letter choices, else null. */
    public final Complete_Blanks_All game;

    @Override
    public final void onClick(View v) {
        // Index meanings differ by mode: a choice position in game mode, a swatch position in
        // drawing mode.
        int idx = this.index;
        if (this.game != null) {
            // Letter choices of the blanks game: 1-3 are row 1, 4-6 row 2, 7, 8 and 0 row 3.
            TextView choice = (TextView) v;
            String chosen = choice.getText().toString();
            if (idx >= 1 && idx <= 3) {
                Complete_Blanks_All.handleRow1Choice(this.game, chosen, choice);
            } else if (idx >= 4 && idx <= 6) {
                Complete_Blanks_All.handleRow2Choice(this.game, chosen, choice);
            } else {
                Complete_Blanks_All.handleRow3Choice(this.game, chosen, choice);
            }
            return;
        }
        ImageView[] arr = this.views;
        DrawingFragment f = this.owner;
        // Indices 4-7 reuse selections 0-3, so two sets of four views share the same colours. For
        // example, index 6 applies selection 2, and default (7 or any other value) applies 3.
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

    /**
     * Drawing mode: game stays null, so onClick takes the colour branch.
     */
    public ChoiceClickListener(DrawingFragment owner, ImageView[] views, int index) {
        this.index = index;
        this.owner = owner;
        this.views = views;
        this.game = null;
    }

    /**
     * Game mode: owner and views stay null, since only the game branch uses them.
     */
    public ChoiceClickListener(Complete_Blanks_All game, int index) {
        this.index = index;
        this.owner = null;
        this.views = null;
        this.game = game;
    }

}
