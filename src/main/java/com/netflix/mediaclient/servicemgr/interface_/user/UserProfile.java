/*
 * Holds one profile as plain values set once in the constructor; only the gamer access token can
 * change later, through its setter. Handle rules travel in the nested HandleConfiguration, whose
 * length and pattern values may be null.
 */
package com.netflix.mediaclient.servicemgr.interface_.user;

/**
 * One profile of the signed-in account, as the service described it at sign-in or refresh, with
 * the gamer access token it got when it was selected.
 */
public class UserProfile {
    /** The rules a public handle must follow; null fields mean no rule was sent. */
    public static class HandleConfiguration {
        /**
         * Boxed, so null stands for a bound that was not sent.
         */
        private final Integer minLength;
        private final Integer maxLength;
        private final String pattern;
        /**
         * A plain boolean, so a missing flag can't be stored here and the creator must decide it.
         */
        private final boolean isHandleRequired;

        public HandleConfiguration(Integer minLength, Integer maxLength, String pattern, boolean isHandleRequired) {
            this.minLength = minLength;
            this.maxLength = maxLength;
            this.pattern = pattern;
            this.isHandleRequired = isHandleRequired;
        }

        public Integer getMinLength() {
            return minLength;
        }

        public Integer getMaxLength() {
            return maxLength;
        }

        public String getPattern() {
            return pattern;
        }

        public boolean isHandleRequired() {
            return isHandleRequired;
        }
    }

    /**
     * The guid matched when a profile is looked up and selected.
     */
    private final String profileGuid;
    private final String userId;
    private final String profileName;
    private final boolean accountOwner;
    private final boolean kids;
    /**
     * A PIN-locked profile can't be switched to offline.
     */
    private final boolean profilePinLocked;
    private final String primaryLanguage;
    private final String avatarUrl;
    /**
     * Null or empty when the profile has no handle; a profile whose handle is required counts as
     * unready then.
     */
    private final String fullHandle;
    /**
     * Null when the service sent no handle rules.
     */
    private final HandleConfiguration handleConfiguration;
    /**
     * Null when the service sent no player.
     */
    private final String playerId;
    /**
     * The only mutable field; it stays null until a token is set, and the profile's other values
     * never change.
     */
    private String gamerAccessToken;

    /**
     * The constructor takes no token; a token is set later with setGamerAccessToken.
     */
    public UserProfile(String profileGuid, String userId, String profileName, boolean accountOwner, boolean kids,
                       boolean profilePinLocked, String primaryLanguage, String avatarUrl, String fullHandle,
                       HandleConfiguration handleConfiguration, String playerId) {
        this.profileGuid = profileGuid;
        this.userId = userId;
        this.profileName = profileName;
        this.accountOwner = accountOwner;
        this.kids = kids;
        this.profilePinLocked = profilePinLocked;
        this.primaryLanguage = primaryLanguage;
        this.avatarUrl = avatarUrl;
        this.fullHandle = fullHandle;
        this.handleConfiguration = handleConfiguration;
        this.playerId = playerId;
    }

    public String getProfileGuid() {
        return profileGuid;
    }

    public String getUserId() {
        return userId;
    }

    /** The user id the help and guideline pages are opened for. */
    public String getUcid() {
        // Returns the same value as getUserId.
        return userId;
    }

    public String getProfileName() {
        return profileName;
    }

    public boolean isAccountOwner() {
        return accountOwner;
    }

    public boolean isKids() {
        return kids;
    }

    public boolean isProfilePinLocked() {
        return profilePinLocked;
    }

    public String getPrimaryLanguage() {
        return primaryLanguage;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getFullHandle() {
        return fullHandle;
    }

    public HandleConfiguration getHandleConfiguration() {
        return handleConfiguration;
    }

    /** The profile's player id in the game service. */
    public String getPlayerId() {
        return playerId;
    }

    public String getGamerAccessToken() {
        return gamerAccessToken;
    }

    /**
     * No check is made here; any value, null included, replaces the token.
     */
    public void setGamerAccessToken(String gamerAccessToken) {
        this.gamerAccessToken = gamerAccessToken;
    }

    /**
     * Prints only the guid and the name, so a log line carrying a profile shows neither the token
     * nor the handle.
     */
    @Override
    public String toString() {
        return "UserProfile{" + profileGuid + ", " + profileName + "}";
    }
}
