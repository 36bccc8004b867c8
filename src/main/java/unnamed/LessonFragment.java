package unnamed;

/** A level fragment that asks questions one after another. */
public abstract class LessonFragment extends BaseFragment {
    /** Moves on to the next question. */
    public abstract void nextQuestion();
}
