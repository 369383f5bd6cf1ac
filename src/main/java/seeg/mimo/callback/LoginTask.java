/*
 * Starts the SDK login for platform pf on the bridge's activity when run. It passes itself to
 * LoginCallback, so the eventual result is sent through this bridge and tagged with this
 * requestId.
 */
package seeg.mimo.callback;

import com.lorlatix.sdk.SeegSdk;

import seeg.cccbridge.state.CccBridge;

public final class LoginTask implements Runnable {

    public final CccBridge bridge;
    public final String pf;
    public final int requestId;

    public LoginTask(CccBridge bridge, String pf, int requestId) {
        this.bridge = bridge;
        this.pf = pf;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        SeegSdk.login(pf, bridge.activity, new LoginCallback(this));
    }
}
