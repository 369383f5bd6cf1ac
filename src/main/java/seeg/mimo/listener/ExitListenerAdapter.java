/*
 * Adapts the game center's exit callback to SeegExitListener, passing the exit flag through
 * unchanged.
 */
package seeg.mimo.listener;

import com.lorlatix.sdk.listener.SeegExitListener;
import com.xiaomi.gamecenter.sdk.MiExitListener;

/**
 * 把游戏中心的退出结果交给 SeegExitListener。
 */
public class ExitListenerAdapter implements MiExitListener {

    public final SeegExitListener listener;

    public ExitListenerAdapter(SeegExitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onExitResult(boolean exit) {
        listener.exitResult(exit);
    }
}
