/*
 * Single callback fired once the player agrees to the policy.
 */
package com.lorlatix.sdk.listener;

public interface SeegPrivacyPolicyListener {
    // 用户同意隐私政策
    void onAgree();
}
