package unnamed;

/** A number offered as an answer; answerText is its label. */
public class NumberOption {
    public String answerText;
}
