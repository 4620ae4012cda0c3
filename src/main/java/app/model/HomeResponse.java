/*
 * Gson-filled reply shared by topHeadlines, categoryNews and searchNews. NewsCatDynamicActivity
 * and SearchableActivity keep its nested types in their public list fields for their callbacks to
 * fill.
 */
package app.model;

import java.util.ArrayList;

/**
 * A list reply for the home, category and search screens: the slider items and the articles.
 */
public class HomeResponse {
    private Integer status;
    private String message;
    /**
     * Null when the key is absent. SliderItem keeps Object's identity equals, unlike HomeArticle.
     */
    private ArrayList<SliderItem> slider;
    private ArrayList<HomeArticle> articles;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<SliderItem> getSlider() {
        return slider;
    }

    public ArrayList<HomeArticle> getArticles() {
        return articles;
    }

    public static class SliderItem {
        private int id;
        private String title;
        private String imageUrl;
        private String dateTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDateTime() {
            return dateTime;
        }
    }

    /**
     * Equal by id, so the same article sent twice counts once.
     */
    public static class HomeArticle {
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

        @Override
        public boolean equals(Object o) {
            // Compares id alone, so two copies with different headlines still count as equal. A
            // null or non-HomeArticle argument fails the instanceof and gives false.
            return o instanceof HomeArticle && ((HomeArticle) o).id == id;
        }

        @Override
        public int hashCode() {
            // Returning the id keeps hashCode consistent with equals: every article with id 42
            // hashes to 42 and collapses to one entry in a HashSet.
            return id;
        }
    }
}
