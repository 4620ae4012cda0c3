/*
 * Gson-filled reply of videoListings: status, message and a list of VideoItem under the key
 * articles.
 */
package app.model;

import java.util.ArrayList;

/**
 * The video list reply.
 */
public class VideoListResponse {
    private Integer status;
    private String message;
    /**
     * Null when the reply has no articles key; empty only when the reply sends an empty array.
     */
    private ArrayList<VideoItem> articles;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<VideoItem> getArticles() {
        return articles;
    }

    /**
     * Unlike SuggestedVideo it also carries a category string. dateTime stays unparsed text.
     */
    public static class VideoItem {
        private int id;
        private String title;
        private String dateTime;
        private String category;
        private String thumbnail;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getCategory() {
            return category;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
