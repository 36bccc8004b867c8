package unnamed;

/** Keeps the last composition a task loaded successfully. */
public class CompositionHolder {
    public CompositionData result;
}
