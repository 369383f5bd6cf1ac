/*
 * Single no-argument hook queued in MimoSdkHolder and run once initialization succeeds.
 */
package seeg.mimo.core;

/**
 * 等待米盟 SDK 初始化完成后执行的回调。
 */
public interface PendingCallback {
    void onRet();
}
