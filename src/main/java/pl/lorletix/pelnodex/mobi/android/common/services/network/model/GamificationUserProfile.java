/*
 * Holds a user's gamification profile: avatar URL and timestamp, points, distance, medals, profile
 * completion level, and thanks and recommendation counts. It is built either from explicit values
 * or from a UserProfileProto, whose medal messages are each turned into a GamificationMedal, and
 * every field can be changed later through setters. The medal list is shared by reference with
 * whatever passed it in or asks for it.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.protocol.messages.CommonMessages;

public class GamificationUserProfile {
    private String avaterUrl="";
    private long avatarTimestamp;
    private int totalPoints;
    private int distance;
    /**
     * Starts as an empty LinkedList so the proto constructor can append to it; the other
     * constructor and setMedals replace it with the caller's own list object.
     */
    private List<GamificationMedal> medals=new LinkedList<>();
    private int profileCompleteLevel;
    private int allThanks;
    private int recommendCount;

    /**
     * All arguments are stored as given, including the medals list, which is not copied.
     */
    public GamificationUserProfile(String avaterUrl, long avatarTimestamp, int totalPoints, int distance, List<GamificationMedal> medals, int profileCompleteLevel, int allThanks, int recommendCount) {
        this.avaterUrl = avaterUrl;
        this.avatarTimestamp = avatarTimestamp;
        this.totalPoints = totalPoints;
        this.distance = distance;
        this.medals = medals;
        this.profileCompleteLevel = profileCompleteLevel;
        this.allThanks = allThanks;
        this.recommendCount = recommendCount;
    }

    public GamificationUserProfile(CommonMessages.UserProfileProto userProfile) {
        medals.clear();
        avaterUrl=userProfile.getAvatarUrl();
        avatarTimestamp=userProfile.getAvatarTimestamp();
        totalPoints=userProfile.getTotalPoints();
        distance=userProfile.getDistance();
        allThanks=userProfile.getAllThanks();
        recommendCount=userProfile.getRecommendCount();
        // Medals keep the proto's order, and each one's web URL gets the completion suffix that
        // GamificationMedal adds.
        for (CommonMessages.MedalProto m:userProfile.getMedalsList()) {
            medals.add(new GamificationMedal(m));
        }
        profileCompleteLevel=userProfile.getProfileCompleteLevel();
    }

    public String getAvaterUrl() {
        return avaterUrl;
    }

    public void setAvaterUrl(String avaterUrl) {
        this.avaterUrl = avaterUrl;
    }

    public long getAvatarTimestamp() {
        return avatarTimestamp;
    }

    public void setAvatarTimestamp(long avatarTimestamp) {
        this.avatarTimestamp = avatarTimestamp;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Returns the live list, so adding or removing medals through it changes this profile.
     */
    public List<GamificationMedal> getMedals() {
        return medals;
    }

    public void setMedals(List<GamificationMedal> medals) {
        this.medals = medals;
    }

    public int getProfileCompleteLevel() {
        return profileCompleteLevel;
    }

    public void setProfileCompleteLevel(int profileCompleteLevel) {
        this.profileCompleteLevel = profileCompleteLevel;
    }

    /**
     * The text leaves out allThanks and recommendCount.
     */
    @Override
    public String toString() {
        return "GamificationUserProfile{" +
                "avaterUrl='" + avaterUrl + '\'' +
                ", avatarTimestamp=" + avatarTimestamp +
                ", totalPoints=" + totalPoints +
                ", distance=" + distance +
                ", medals=" + medals +
                ", profileCompleteLevel=" + profileCompleteLevel +
                '}';
    }

    public int getAllThanks() {
        return allThanks;
    }

    public void setAllThanks(int allThanks) {
        this.allThanks = allThanks;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }
}
