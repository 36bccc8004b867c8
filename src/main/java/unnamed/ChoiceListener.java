package unnamed;

/** Hears that the row at a position was chosen, with the state of that row. */
public interface ChoiceListener {
    void onChoiceSelected(int position, ChoiceState state);
}
