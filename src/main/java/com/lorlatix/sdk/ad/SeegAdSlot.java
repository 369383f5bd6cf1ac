/*
 * Plain value object that describes an ad's placement: unit id, size, margins, interval and user
 * id. It is built with a fluent Builder and read by the ad classes' initAd methods.
 */
package com.lorlatix.sdk.ad;

public class SeegAdSlot {

    public String adUnitId; // 广告 id
    public int height; // 广告高度
    public int intervals; // 广告间隔时间
    public int left; // 广告左边距
    public int top; // 广告上边距
    public int width; // 广告宽度
    public String userId; // 用户 id

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getHeight() {
        return height;
    }

    public int getIntervals() {
        return intervals;
    }

    public int getLeft() {
        return left;
    }

    /**
     * Always returns 0, since the class has no timeout field or setter.
     */
    public int getTimeout() {
        return 0;
    }

    public int getTop() {
        return top;
    }

    public String getUserId() {
        return userId;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Each setter writes straight into the one slot created in the constructor, and build returns
     * that same object. Reusing a Builder after build therefore changes slots already handed out.
     */
    public static class Builder {

        public final SeegAdSlot slot;

        public Builder() {
            slot = new SeegAdSlot();
        }

        public Builder setAdUnitId(String adUnitId) {
            slot.adUnitId = adUnitId;
            return this;
        }

        public Builder setHeight(int height) {
            slot.height = height;
            return this;
        }

        public Builder setIntervals(int intervals) {
            slot.intervals = intervals;
            return this;
        }

        public Builder setLeft(int left) {
            slot.left = left;
            return this;
        }

        public Builder setTop(int top) {
            slot.top = top;
            return this;
        }

        public Builder setUserId(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setWidth(int width) {
            slot.width = width;
            return this;
        }

        public SeegAdSlot build() {
            return slot;
        }
    }
}
