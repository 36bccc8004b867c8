package unnamed;

/**
 * What the missing-letter bubbles view reports to: the screen's answer context (see
 * {@link AnswerContext}), through which drops and touches reach the screen.
 */
public interface RenderListener {
}
