/*
 * Gson fills the fields by matching JSON keys to field names. status is an Integer, so it stays
 * null when the key is missing, while the primitive balance fields fall back to 0.
 */
package app.model;

/**
 * The app-open reply: on status 200 the user's balance, else a message.
 */
public class AppOpenResponse {
    private Integer status;
    private String message;
    private double totalUserAmount;
    private int totalUserCoins;
    private String currency;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public double getTotalUserAmount() {
        return totalUserAmount;
    }

    public int getTotalUserCoins() {
        return totalUserCoins;
    }

    public String getCurrency() {
        return currency;
    }
}
