package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavan.learnarabic.R;

import java.util.Locale;
import java.util.Random;

/**
 * Grown-ups' check in front of the start screen's settings, no-ads, share and rate buttons: a
 * small multiplication with three answers. Start_Screen sets the listeners (ClickRouter 2 closes,
 * 3 to 5 pick the first to third answer); refresh asks a new question each time the dialog is
 * shown again or a wrong answer is picked.
 */
public final class OptionsDialog extends Dialog {
    public final Random random = new Random();
    public TextView questionView;
    public TextView firstOption;
    public TextView secondOption;
    public TextView thirdOption;
    public ImageView closeButton;
    /** Index (0 to 2) of the answer that is right. */
    public int correctIndex;

    public OptionsDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_options);
        questionView = findViewById(R.id.options_question);
        firstOption = findViewById(R.id.options_first);
        secondOption = findViewById(R.id.options_second);
        thirdOption = findViewById(R.id.options_third);
        closeButton = findViewById(R.id.options_close);
        setCanceledOnTouchOutside(true);
        refresh();
    }

    /** Shows a new question (two factors from 3 to 9) and puts the right answer in a random place. */
    public final void refresh() {
        int a = 3 + random.nextInt(7);
        int b = 3 + random.nextInt(7);
        int answer = a * b;
        questionView.setText(String.format(Locale.ENGLISH, "%d × %d = ?", a, b));
        correctIndex = random.nextInt(3);
        int[] values = new int[3];
        values[correctIndex] = answer;
        int wrong = 1;
        for (int i = 0; i < 3; i++) {
            if (i == correctIndex) {
                continue;
            }
            // Near misses that differ from each other and from the answer, all above zero.
            int candidate;
            do {
                candidate = answer + (random.nextBoolean() ? wrong : -wrong) * (1 + random.nextInt(a));
                wrong++;
            } while (candidate <= 0 || candidate == answer || candidate == values[0]
                    || candidate == values[1] || candidate == values[2]);
            values[i] = candidate;
        }
        firstOption.setText(String.valueOf(values[0]));
        secondOption.setText(String.valueOf(values[1]));
        thirdOption.setText(String.valueOf(values[2]));
    }

    public final boolean isCorrect(int index) {
        return index == correctIndex;
    }
}
