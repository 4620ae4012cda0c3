/*
 * Gson-filled reply of getVideoDetail: the chosen VideoDetail under the key articles and a list of
 * SuggestedVideo, beside the usual status and message.
 */
package app.model;

import java.util.ArrayList;

/**
 * The video detail reply: the one video and the suggested videos.
 */
public class VideoDetailsResponse {
    private Integer status;
    private String message;
    /**
     * One object despite the plural key; null if the reply omits it.
     */
    private VideoDetail articles;
    private ArrayList<SuggestedVideo> suggested;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public VideoDetail getArticles() {
        return articles;
    }

    public ArrayList<SuggestedVideo> getSuggested() {
        return suggested;
    }

    public static class VideoDetail {
        private String imageUrl;
        private String title;
        private String dateTime;
        private String description;
        /**
         * Kept as the raw string from the reply; nothing here parses or checks it.
         */
        private String youtubeLink;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getDescription() {
            return description;
        }

        public String getYoutubeLink() {
            return youtubeLink;
        }
    }

    /**
     * Summary shape for the suggestion list: id, title, date text and thumbnail, with no
     * description or link.
     */
    public static class SuggestedVideo {
        private int id;
        private String title;
        private String dateTime;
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

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
