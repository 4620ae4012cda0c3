/*
 * Gson-filled reply of the newsDetail call. Beside status and message it carries one ArticleDetail
 * under the key articles and a list of SuggestedArticle.
 */
package app.model;

import java.util.ArrayList;

/**
 * The article detail reply: the one article, the suggested articles and the invite text.
 */
public class ArticleDetailsResponse {
    private Integer status;
    private String message;
    /**
     * Despite the plural key, this holds one object, not a list.
     */
    private ArticleDetail articles;
    /**
     * Null when the key is absent from the JSON, since Gson leaves unmatched fields at their
     * defaults.
     */
    private ArrayList<SuggestedArticle> suggested;
    private String inviteText;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArticleDetail getArticles() {
        return articles;
    }

    public ArrayList<SuggestedArticle> getSuggested() {
        return suggested;
    }

    public String getInviteText() {
        return inviteText;
    }

    public static class ArticleDetail {
        private String imageUrl;
        private String headline;
        private String publisher;
        private String description;
        private String source;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getHeadline() {
            return headline;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getDescription() {
            return description;
        }

        public String getSource() {
            return source;
        }
    }

    /**
     * A lighter shape than ArticleDetail: an id and a single image field in place of imageUrl,
     * with no description or source.
     */
    public static class SuggestedArticle {
        private int id;
        private String headline;
        private String publisher;
        private String image;

        public int getId() {
            return id;
        }

        public String getHeadline() {
            return headline;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getImage() {
            return image;
        }
    }
}
