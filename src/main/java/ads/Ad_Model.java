/*
 * Holds the six ad unit id strings and a test-ads status string as private fields, each with its
 * own getter and setter. The public no-argument constructor leaves every field null until a setter
 * fills it.
 */
package ads;

public class Ad_Model {

    private String admobBanner;
    private String admobInt;
    private String admobReward;

    private String fbBanner;
    private String fbInt;
    private String fbReward;

    private String testAdsStatus;

    public Ad_Model() {
    }

    public String getadmobBanner() {
        return admobBanner;
    }

    public void setadmobBanner(String admobBanner) {
        this.admobBanner = admobBanner;
    }


    public String getadmobInt() {
        return admobInt;
    }

    public void setadmobInt(String admobInt) {
        this.admobInt = admobInt;
    }

    public String getadmobReward() {
        return admobReward;
    }

    public void setadmobReward(String admobReward) {
        this.admobReward = admobReward;
    }


    public String getfbBanner() {
        return fbBanner;
    }

    public void setfbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getfbInt() {
        return fbInt;
    }

    public void setfbInt(String fbInt) {
        this.fbInt = fbInt;
    }

    public String getfbReward() {
        return fbReward;
    }

    public void setfbReward(String fbReward) {
        this.fbReward = fbReward;
    }

    public String getTestAdsStatus() {
        return testAdsStatus;
    }

    public void setTestAdsStatus(String testAdsStatus) {
        this.testAdsStatus = testAdsStatus;
    }
}
