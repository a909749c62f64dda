/*
 * Static helpers around the red-package pendant: choosing tip text from a result code, starting
 * and stopping tasks through RedPackageSDK, forwarding ad play and pause to the shared DPCallback,
 * and showing or hiding tips on a pendant view. The view helpers look for an
 * IRedPackagePendantView at the given view itself or as the first child one or two FrameLayout
 * levels down, so callers can pass either the pendant or a container wrapping it. Besides the two
 * tip strings, no state is kept.
 */
package sdk.impl;

import android.view.View;
import android.widget.FrameLayout;

import app.util4.Logger2;
import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;
import com.bytedance.pangrowth.dpsdk.DPCallback;
import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantView;

public class PendantTipController {

    public static boolean isTaskDone() {
        return RedPackageSDK.isTaskDone();
    }

    /**
     * Mutable public statics, so other code can replace the text that getTipText returns.
     */
    public static String tipWhenReady = "读文章看视频\n才能赚钱哦";
    public static String tipDefault = "观看视频开始赚钱";

    /**
     * Codes 1011, 1021 and 1022 yield tipWhenReady; any other code, for example 1001, yields
     * tipDefault.
     */
    public static String getTipText(int code) {
        if (isRewardCode(code)) {
            return tipWhenReady;
        } else {
            return tipDefault;
        }
    }

    public static boolean isRewardCode(int code) {
        return code == 1011
                || code == 1021
                || code == 1022;
    }

    /**
     * Only codes 1001 and 1004 start a task; every other code returns without doing anything.
     */
    public static void showTipForCode(int code) {
        if (code == 1001
        || code == 1004) {
            startTask(StringDecrypt.decrypt2(new byte[]{}, 82));
        }
    }

    public static void startTask(String taskKey) {
        Logger2.debug(StringDecoder.decodeBytes(new byte[]{}, 17), StringDecoder.decodeBytes(new byte[]{}, 180) + taskKey);
        RedPackageSDK.start(taskKey);
    }

    public static void stopTask(String taskKey) {
        Logger2.debug(StringDecrypt.decrypt2(new byte[]{}, 70), StringDecoder.decodeBytes(new byte[]{}, 45) + taskKey);
        RedPackageSDK.stop(taskKey);
    }

    public static void playAd() {
        DPCallback.instance.adPlay();
    }

    public static void pauseAd(boolean toH5) {
        DPCallback.instance.adPause(toH5);
    }

    // The pendant view may be wrapped in up to two FrameLayouts
    public static void showTips2(String text, View pendantView) {
        if (pendantView == null) {
            Logger2.debug(StringDecoder.decodeBytes(new byte[]{}, 189), StringDecoder.decodeBytes(new byte[]{}, 183));
            return;
        }
        // Checks run from the outermost view inward, and the first match shows the text with a
        // duration argument of 3000.
        if (pendantView instanceof IRedPackagePendantView) {
            Logger2.debug(StringDecoder.decodeBytes(new byte[]{}, 143), StringDecoder.decodeBytes(new byte[]{}, 194));
            ((IRedPackagePendantView) pendantView).showTips(text, 3000);
        } else if (pendantView instanceof FrameLayout) {
            // Only child 0 is inspected; on an empty layout getChildAt returns null, which fails
            // both instanceof checks and reaches the final log branch.
            View pendantSub = ((FrameLayout) pendantView).getChildAt(0);
            if (pendantSub instanceof IRedPackagePendantView) {
                Logger2.debug(StringDecrypt.decrypt2(new byte[]{}, 236), StringDecrypt.decrypt2(new byte[]{}, 160));
                ((IRedPackagePendantView) pendantSub).showTips(text, 3000);
            } else if (pendantSub instanceof FrameLayout) {
                Logger2.debug(StringDecoder.decodeBytes(new byte[]{}, 253), StringDecrypt.decrypt2(new byte[]{}, 58));
                View pendantSubSub = ((FrameLayout) pendantSub).getChildAt(0);
                if (pendantSubSub instanceof IRedPackagePendantView) {
                    Logger2.debug(StringDecrypt.decrypt2(new byte[]{}, 194), StringDecrypt.decrypt2(new byte[]{}, 250));
                    ((IRedPackagePendantView) pendantSubSub).showTips(text, 3000);
                } else {
                    Logger2.debug(StringDecoder.decodeBytes(new byte[]{}, 65), StringDecoder.decodeBytes(new byte[]{}, 110));
                }
            } else {
                Logger2.debug(StringDecoder.decodeBytes(new byte[]{}, 31), StringDecoder.decodeBytes(new byte[]{}, 74));
            }

        }
    }

    /**
     * Same three-level lookup as showTips2 but without logging; a null view fails every instanceof
     * check, so nothing happens.
     */
    public static void hideTips2(View pendantView) {
        if (pendantView instanceof IRedPackagePendantView) {
            ((IRedPackagePendantView) pendantView).hideTips();
        } else if (pendantView instanceof FrameLayout) {
            View pendantSub = ((FrameLayout) pendantView).getChildAt(0);
            if (pendantSub instanceof IRedPackagePendantView) {
                ((IRedPackagePendantView) pendantSub).hideTips();
            } else if (pendantSub instanceof FrameLayout) {
                View pendantSubSub = ((FrameLayout) pendantSub).getChildAt(0);
                if (pendantSubSub instanceof IRedPackagePendantView) {
                    ((IRedPackagePendantView) pendantSubSub).hideTips();
                }
            }
        }
    }
}
