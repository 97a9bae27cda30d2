/*
 * Receives a user record parsed by Gson, where each @SerializedName maps the matching JSON key
 * onto its field. The class offers only getters and no constructor taking values, so its fields
 * are filled by parsing.
 */
package music.nd.models;

import com.google.gson.annotations.SerializedName;

public class SMUser {

    /**
     * A key absent from the JSON leaves its field at 0 or null.
     */
    @SerializedName("userNo")
    private int userNo;

    @SerializedName("userId")
    private String userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("status")
    private int status;

    @SerializedName("regDate")
    private String regDate;

    public int getUserNo() {
        return userNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getStatus() {
        return status;
    }

    public String getRegDate() {
        return regDate;
    }
}
