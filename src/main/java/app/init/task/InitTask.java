/*
 * Contract for startup tasks with two init hooks, each told whether this is the main process, plus
 * a priority.
 */
package app.init.task;

import android.app.Application;
import android.content.Context;

/**
 * 初始化任务接口。
 */
public interface InitTask {

  void onBaseInit(Application application, boolean isMainProcess);

  void onAppInit(Application application, Context context, boolean isMainProcess);

  /**
   * 方法说明: 优先级.<br>
   */
  int getPriority();
}
