/*
 * Holds the access, refresh and id tokens, the issue and expiry dates and the user profile of a
 * session. Every field has a setter, but only the profile has a getter, so the tokens and dates
 * cannot be read back through this class.
 */
package app.session;

import profile.UserProfile;

import java.util.Date;

public class UserSession {
    private String accessToken;
    private String refreshToken;
    private String idToken;

    private Date issuedAt;
    private Date expiresAt;
    private UserProfile profile;

    public UserProfile getProfile() {
        return profile;
    }

    public void setExpiresAt(Date value) {
        this.expiresAt = value;
    }

    public void setIssuedAt(Date value) {
        this.issuedAt = value;
    }

    public void setProfile(UserProfile value) {
        this.profile = value;
    }

    public void setAccessToken(String value) {
        this.accessToken = value;
    }

    public void setIdToken(String value) {
        this.idToken = value;
    }

    public void setRefreshToken(String value) {
        this.refreshToken = value;
    }
}
