package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Each SerializedName is the payload key mapped to that field.
 */
public class CommentRecord {


    @SerializedName("comment_to")
    public String commentTo;

    @SerializedName("comment")
    public String comment;

    @SerializedName("status")
    public boolean status;

    @SerializedName("id")
    public int recordId;
}
