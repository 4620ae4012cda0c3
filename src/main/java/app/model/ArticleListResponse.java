/*
 * Gson-filled reply of the favouriteNews call: status, message and a list of Article, each with an
 * id and the text and image shown for it.
 */
package app.model;

import java.util.ArrayList;

/**
 * The favourites reply: a list of articles.
 */
public class ArticleListResponse {
    private Integer status;
    private String message;
    /**
     * Null rather than empty when the reply has no articles key.
     */
    private ArrayList<Article> articles;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Article> getArticles() {
        return articles;
    }

    /**
     * Has the same fields as HomeResponse.HomeArticle, but is a separate class without its
     * id-based equals.
     */
    public static class Article {
        private int id;
        private String headline;
        private String publisher;
        private String description;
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

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }
    }
}
