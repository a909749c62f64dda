/*
 * Orders tasks for sorting: nulls go last, finished tasks go after unfinished ones, and among
 * unfinished tasks a higher ad space ID comes first.
 */
package app.core.services.order;

import java.util.Comparator;

import app.device.params.task.Task;

/**
 * 任务优先级比较器。<br>
 * 按空间 ID 降序排列（数值大 → priority 高），已完成的任务排在未完成之后，null 排在最后。
 */
public final class PriorityComparator implements Comparator<Task> {

    @Override
    public int compare(Task o1, Task o2) {
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null) {
            return 1;
        } else if (o2 == null) {
            return -1;
        } else if (o1.isFinished() && o2.isFinished()) {
            // Two finished tasks compare equal whatever their space IDs, so a stable sort keeps
            // their input order.
            return 0;
        } else if (o1.isFinished()) {
            return 1;
        } else if (o2.isFinished()) {
            return -1;
        }

        // Reached only when both tasks are unfinished, and getAd() must be non-null here. Example:
        // IDs 7 and 3 give -1, so the task with 7 sorts first.
        int p1 = o1.getAd().getSpaceId();
        int p2 = o2.getAd().getSpaceId();

        if (p1 == p2) {
            return 0;
        }

        // 空间 ID 大的优先
        return (p1 >= p2) ? -1 : 1;
    }
}
