// 替身：代替米盟广告 SDK 的错误信息，仅供本项目在此处编译和运行，不属于本产品。
package com.xiaomi.ad.mediation;

public class MMAdError {

    public int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
