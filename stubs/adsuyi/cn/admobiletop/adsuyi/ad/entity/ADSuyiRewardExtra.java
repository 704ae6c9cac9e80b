// Stand-in for the ADSuyi ad SDK (ads are not served here): who a reward is for and how much it is.
package cn.admobiletop.adsuyi.ad.entity;

public class ADSuyiRewardExtra {
    private final String userId;
    private int rewardAmount;

    public ADSuyiRewardExtra(String userId) {
        this.userId = userId;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }
}
