package unnamed;

/**
 * Each JsonField name is the payload key mapped to that field.
 */
public class CommentRecord {


    @JsonField("comment_to")
    public String commentTo;

    @JsonField("comment")
    public String comment;

    @JsonField("status")
    public boolean status;

    @JsonField("id")
    public int recordId;
}
