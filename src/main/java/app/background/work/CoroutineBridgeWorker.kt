package app.background.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Coroutine 브리지 Worker 클래스
 *
 * ListenableWorker의 작업을 GlobalScope의 코루틴(Dispatchers.Default)에서 실행합니다.
 *
 * 사용 방법:
 * 1. 이 클래스를 상속받아 구현
 * 2. doWork() 메서드를 오버라이드하여 작업 구현
 *
 * @param context 컨텍스트
 * @param parameters Worker 파라미터
 */
abstract class CoroutineBridgeWorker(
    context: Context,
    parameters: WorkerParameters
) : ListenableWorker(context, parameters) {

    /**
     * Worker 시작 시 호출되며 실제 코루틴 작업을 실행합니다.
     *
     * @return 작업 완료를 나타내는 ListenableFuture<Result>
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer: Completer<Result> ->
            // 실행된 코루틴 Job이 Future의 태그로 사용됨
            launchWork(completer)
        }
    }

    /**
     * 코루틴 안에서 실행되는 작업 메서드
     *
     * @return 0 이상이면 성공, 음수면 재시도로 간주
     */
    abstract fun doWork(context: Context, completer: Completer<Result>): Int

    private fun launchWork(completer: Completer<Result>): Job {
        val context = applicationContext

        return GlobalScope.launch(Dispatchers.Default) {
            val exitCode: Int

            try {
                exitCode = doWork(context, completer)

                completer.set(
                    if (exitCode >= 0) Result.success() else Result.retry()
                )
            } catch (e: Exception) {
                completer.setException(e)
            } finally {
                cleanup(context)
            }
        }
    }

    /**
     * 정리 메서드
     * doWork() 이후 예외 발생 여부와 관계없이 항상 호출됩니다.
     */
    open fun cleanup(context: Context) {
        // 기본 구현은 비어있음, 필요 시 오버라이드
    }
}
