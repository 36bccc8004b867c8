package unnamed;

/**
 * A value handed to a game step together with its kind and the screen (owner) that acts on it,
 * e.g. the letter colour for Missing_Letter's bubbles (kind 6).
 */
public class AnswerContext implements RenderListener {
    public final Object value;
    public final int kind;
    public final Object owner;

    public AnswerContext(Object value, int kind, Object owner) {
        this.value = value;
        this.kind = kind;
        this.owner = owner;
    }
}
