/*
 * Singleton factory that assembles DownloadQueue instances from lists of EventSource tasks, each
 * built through DownloadQueue.Builder with a fixed or flag-chosen withMaxConcurrent value and an
 * optional progress listener. Single-task queues wrap one source from a helper such as
 * newBrowserTask, newEmptyFolderTask or newResidualTask. newTempFileTask and newAdvancedTask
 * instead take four-source lists from buildCleanModules and buildScanModules. The static $default
 * methods mimic default arguments by reading a bit mask. The factory keeps no mutable state, so
 * every call creates new task objects.
 */
package app.junk.task;

import com.codec.strings.StringDecoder;

import app.ble.scan.DownloadQueue;
import app.events.source.EventSource;
import app.documents.scan.DirectScanSource;
import app.documents.scan.DocumentQuerySource;
import app.documents.scan.DocumentScanSource;
import app.documents.scan.DocumentSource;
import app.documents.scan.FileIndexTask;
import app.documents.scan.FileScanTask;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.List;

public final class TaskFactory {
    /** 单例实例 */
    public static final TaskFactory INSTANCE = new TaskFactory();

    /** 私有构造 */
    private TaskFactory() {}

    /**
     * 带默认参数调用 newUninstallTask：mask 第 0 位置位时 listener 取 null。
     */
    public static DownloadQueue newUninstallTask$default(TaskFactory factory, DownloadQueue.ProgressListener listener,
            int mask, Object marker) {
        // Bit 0 picks the default: mask 1 passes null, and mask 0 passes the given listener.
        return factory.newUninstallTask((mask & 1) != 0 ? null : listener);
    }

    /**
     * 创建下载队列，类型值 16。
     * @param listener 进度监听器
     * @return 下载队列
     */
    public final DownloadQueue newUninstallTask(DownloadQueue.ProgressListener listener) {
        // 准备任务集合
        List<EventSource> tasks = new ArrayList<>();
        // The queue holds exactly one task, the PackageSearchTask returned by newBrowserTask, and
        // is built with the value 16.
        tasks.add(newBrowserTask());
        // 构造下载队列，携带监听器
        return new DownloadQueue.Builder()
                .withMaxConcurrent(16)
                .withItems(tasks)
                .withListener(listener)
                .build();
    }

    /**
     * @return 事件源
     */
    public final EventSource newBrowserTask() {
        return new app.sync.source.PackageSearchTask();
    }

    /**
     * 带默认参数调用 newTempFileTask：mask 第 0 位置位时 listener 取 null，第 1 位置位时 options 取 false。
     */
    public static DownloadQueue newTempFileTask$default(TaskFactory factory, DownloadQueue.ProgressListener listener,
            boolean options, int mask, Object marker) {
        // The two bits are independent: mask 3 gives (null, false), mask 2 gives (listener,
        // false), and mask 1 gives (null, options).
        return factory.newTempFileTask((mask & 1) != 0 ? null : listener, (mask & 2) != 0 ? false : options);
    }

    /**
     * 创建下载队列，options 为 true 时类型值 64，否则 4。
     * @param listener 进度监听器
     * @return 下载队列
     */
    public final DownloadQueue newTempFileTask(DownloadQueue.ProgressListener listener, boolean options) {
        // 准备任务集合
        List<EventSource> tasks = new ArrayList<>();
        // options true gives 64 and false gives 4; this value is used only as the
        // withMaxConcurrent argument.
        int max = options ? 64 : 4;
        tasks.addAll(buildCleanModules());
        // 构造下载队列，加入任务与监听器
        return new DownloadQueue.Builder()
                .withMaxConcurrent(max)
                .withItems(tasks)
                .withListener(listener)
                .build();
    }

    /**
     * 清理相关任务列表。
     * @return 事件源列表
     */
    private final List<EventSource> buildCleanModules() {
        List<EventSource> modules = new ArrayList<>();
        // 创建后丢弃，不加入列表
        newTrashTask();
        // List order is the PackageScanTask from newApkResidualTask, then FileIndexTask,
        // DirectScanSource and DocumentSource, and the queue receives them in that order.
        modules.add(newApkResidualTask());
        modules.add(new FileIndexTask());
        modules.add(new DirectScanSource());
        modules.add(new DocumentSource());
        return modules;
    }

    /**
     * @return 事件源
     */
    public final EventSource newEmptyFolderTask() {
        // Each call returns a new AppPackageProvider.
        return new app.sync.source.AppPackageProvider();
    }

    /** The cleaner cards' names (ReaderAdController, CacheCleaner2) for the temp-file and the deep scan queues. */
    public final DownloadQueue newDefaultTask(DownloadQueue.ProgressListener listener, boolean options) { return newTempFileTask(listener, options); }
    /**
     * Alias of newAdvancedTask in which autoStart is passed as its options flag, so true gives 32
     * and false gives 2.
     */
    public final DownloadQueue newQueue(DownloadQueue.ProgressListener listener, boolean autoStart) { return newAdvancedTask(listener, autoStart); }

    /**
     * 带默认参数调用 newAdvancedTask：mask 第 0 位置位时 listener 取 null，第 1 位置位时 options 取 false。
     */
    public static DownloadQueue newAdvancedTask$default(TaskFactory factory, DownloadQueue.ProgressListener listener,
            boolean options, int mask, Object marker) {
        // Same mask rules as newTempFileTask$default: bit 0 nulls the listener and bit 1 forces
        // options to false.
        return factory.newAdvancedTask((mask & 1) != 0 ? null : listener, (mask & 2) != 0 ? false : options);
    }

    /**
     * 创建下载队列，options 为 true 时类型值 32，否则 2。
     * @param listener 进度监听器
     * @return 下载队列
     */
    public final DownloadQueue newAdvancedTask(DownloadQueue.ProgressListener listener, boolean options) {
        // 准备任务集合
        List<EventSource> tasks = new ArrayList<>();
        // options true gives 32 and false gives 2, again passed only to withMaxConcurrent.
        int max = options ? 32 : 2;
        tasks.addAll(buildScanModules());
        // 构造下载队列，加入任务与监听器
        return new DownloadQueue.Builder()
                .withMaxConcurrent(max)
                .withItems(tasks)
                .withListener(listener)
                .build();
    }

    /**
     * 带默认参数调用 newAppCacheTask：mask 第 0 位置位时 listener 取 null。
     */
    public static DownloadQueue newAppCacheTask$default(TaskFactory factory, DownloadQueue.ProgressListener listener,
            int mask, Object marker) {
        // Bit 0 of the mask replaces the listener with null.
        return factory.newAppCacheTask((mask & 1) != 0 ? null : listener);
    }

    /**
     * 创建下载队列，类型值 1。
     * @param listener 进度监听器
     * @return 下载队列
     */
    public final DownloadQueue newAppCacheTask(DownloadQueue.ProgressListener listener) {
        // 准备任务集合
        List<EventSource> tasks = new ArrayList<>();
        // The queue holds a single AppPackageProvider task and is built with the value 1.
        tasks.add(newEmptyFolderTask());
        // 构造下载队列，携带监听器
        return new DownloadQueue.Builder()
                .withMaxConcurrent(1)
                .withItems(tasks)
                .withListener(listener)
                .build();
    }

    /**
     * 扫描相关任务列表。
     * @return 事件源列表
     */
    private final List<EventSource> buildScanModules() {
        List<EventSource> modules = new ArrayList<>();
        // 第一次创建的结果被丢弃
        newTrashTask();
        // The list thus holds four sources: one PackageScanTask followed by the three document
        // scan sources, in that order.
        modules.add(newTrashTask());
        modules.add(new DocumentQuerySource());
        modules.add(new FileScanTask());
        modules.add(new DocumentScanSource());
        return modules;
    }

    /**
     * @return 事件源
     */
    public final EventSource newTrashTask() {
        // Both constructor strings come from the decoding helpers on every call, so each call
        // builds a fresh PackageScanTask from them.
        String names = StringDecrypt.decrypt(new byte[]{}, 221);
        String paths = StringDecoder.decodeBytes(new byte[]{}, 124);
        return new app.sync.source.PackageScanTask(names, paths);
    }

    /**
     * @return 事件源
     */
    public final EventSource newResidualTask() {
        return new app.sync.source.MediaFileProvider();
    }

    /**
     * @return 事件源
     */
    public final EventSource newApkResidualTask() {
        // Builds the same PackageScanTask type as newTrashTask but from different decoded strings,
        // so the two sources differ only in these arguments.
        String keyword = StringDecoder.decodeBytes(new byte[]{}, 223);
        String exts = StringDecrypt.decrypt(new byte[]{}, 112);
        return new app.sync.source.PackageScanTask(keyword, exts);
    }

    /**
     * @return 事件源
     */
    public final EventSource newLogTask() {
        // Each call returns a new SyncSource.
        return new app.core.clean.junk.task.source.SyncSource();
    }

    /**
     * 带默认参数调用 newBigFileTask：mask 第 0 位置位时 listener 取 null。
     */
    public static DownloadQueue newBigFileTask$default(TaskFactory factory, DownloadQueue.ProgressListener listener,
            int mask, Object marker) {
        // Bit 0 of the mask replaces the listener with null.
        return factory.newBigFileTask((mask & 1) != 0 ? null : listener);
    }

    /**
     * 创建下载队列，类型值 8。
     * @param listener 进度监听器
     * @return 下载队列
     */
    public final DownloadQueue newBigFileTask(DownloadQueue.ProgressListener listener) {
        // 准备任务集合
        List<EventSource> tasks = new ArrayList<>();
        // Fixed value 8 for withMaxConcurrent; the queue holds one MediaFileProvider task from
        // newResidualTask.
        int max = 8;
        tasks.add(newResidualTask());
        // 构造下载队列，加入任务与监听器
        return new DownloadQueue.Builder()
                .withMaxConcurrent(max)
                .withItems(tasks)
                .withListener(listener)
                .build();
    }
}
