package app.model;

/**
 * The registration reply: on status 200 the user's id and security token, else a message.
 */
public class NewRegistrationResponse {
    private Integer status;
    private String message;
    private int userId;
    private String securityToken;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getUserId() {
        return userId;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
