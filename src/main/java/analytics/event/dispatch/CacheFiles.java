package analytics.event.dispatch;

import android.text.TextUtils;

import app.text.decrypt.StringDecrypt;

import java.io.File;
import java.util.ArrayList;

public class CacheFiles {

    public final ArrayList<String> pendingPaths = new ArrayList<>();

    // 删除本地文件
    public final void deleteCachedFile(String d, String iName) {
        if (TextUtils.isEmpty(d)) return;
        String absolutePath = TextBuilderUtil.newBuilder(d)
                .append(File.separator)
                .append(iName)
                .append(StringDecrypt.decrypt2(new byte[]{}, 147))
                .toString();
        File delFile = new File(absolutePath);
        if (delFile.exists()) {
            delFile.delete(); // 静默删除
        }
    }
}
