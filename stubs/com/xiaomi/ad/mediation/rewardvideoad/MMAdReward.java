// 替身：代替米盟广告 SDK 的激励信息，仅供本项目在此处编译和运行，不属于本产品。
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {

    public final int rewardCount;

    public MMAdReward(int rewardCount) {
        this.rewardCount = rewardCount;
    }
}
