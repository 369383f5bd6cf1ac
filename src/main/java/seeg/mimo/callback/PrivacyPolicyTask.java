/*
 * Sets the bridge's ready flag when run. Only if the bridge is also paused does it notify the
 * script through onPrivacyPolicyResult.
 */
package seeg.mimo.callback;

import seeg.cccbridge.state.CccBridge;

public final class PrivacyPolicyTask implements Runnable {

    public final CccBridge bridge;

    public PrivacyPolicyTask(CccBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.ready = true;
        if (bridge.paused) {
            bridge.dispatchCall("zsJavaCallJS.onPrivacyPolicyResult()");
        }
    }
}
