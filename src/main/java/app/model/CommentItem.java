package app.model;

/**
 * One comment: who wrote it, their picture, when, and the text.
 */
public class CommentItem {
    public String name;
    public String image;
    public String time;
    public String comment;

    public CommentItem(String name, String image, String time, String comment) {
        this.name = name;
        this.image = image;
        this.time = time;
        this.comment = comment;
    }
}
