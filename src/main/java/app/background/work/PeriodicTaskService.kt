package app.background.work

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.log3.TaskLog
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.util.concurrent.TimeUnit

/**
 * 주기적 작업을 실행하는 안드로이드 서비스
 *
 * 이 추상 클래스는 주기적으로 반복되는 백그라운드 작업을 수행하는 서비스를 구현합니다.
 * 지정된 시간 간격마다 doPeriodicWork() 메서드를 호출하며,
 * isStopRequested()가 true를 반환하거나 서비스가 종료될 때까지 반복 실행됩니다.
 */
abstract class PeriodicTaskService : Service() {

  /** 작업 간 간격 (밀리초 단위, 기본값: 30초) */
  open val intervalMillis = TimeUnit.SECONDS.toMillis(30)
  
  /** 작업을 스케줄링하는 핸들러 */
  var handler: Handler? = null
    private set
  
  /** 반복 실행할 작업 */
  private var periodicTask: Runnable? = null

  /**
   * 서비스 생성 시 호출
   * 서비스 생성 로그를 기록합니다.
   */
  override fun onCreate() {
    super.onCreate()
    TaskLog.log("${this.javaClass.simpleName + "${StringDecrypt.decrypt2(byteArrayOf(), 44)}"}")
  }

  /**
   * 주기적으로 실행되어야 할 작업을 구현하는 추상 메서드
   * 하위 클래스에서 구현 필요
   */
  abstract fun doPeriodicWork()

  /**
   * 서비스 시작 명령 처리
   * 핸들러 초기화 및 주기적 작업 설정
   *
   * @return START_STICKY (시스템이 강제 종료 시 서비스 재시작)
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    TaskLog.log("${this.javaClass.name + "${StringDecoder.decodeBytes(byteArrayOf(), 207)}"}")

    // 핸들러 초기화 (메인 스레드에서 실행)
    if (handler == null) {
      handler = Handler(Looper.getMainLooper())
    }

    // 이전 콜백 제거 (중복 방지)
    handler?.removeCallbacksAndMessages(null)

    // 주기적 작업 생성
    periodicTask = object : Runnable {
      override fun run() {
        // 실제 작업 수행
        doPeriodicWork()

        // 작업 중지가 요청되었는지 확인
        if (isStopRequested()) {
          TaskLog.log("${StringDecoder.decodeBytes(byteArrayOf(), 45)}")
          return
        }

        // 다음 주기 스케줄링
        TaskLog.log("${StringDecrypt.decrypt2(byteArrayOf(), 154)}${intervalMillis}${StringDecoder.decodeBytes(byteArrayOf(), 2)}")
        handler?.postDelayed(this, intervalMillis)
      }
    }

    // 즉시 첫 번째 작업 실행 (지연 없이 시작)
    if (handler != null) {
      handler?.post(periodicTask!!)
    }

    return START_STICKY
  }

  /**
   * 서비스 파괴 시 정리 작업
   * 핸들러 콜백 제거
   */
  override fun onDestroy() {
    super.onDestroy()
    TaskLog.log("${this.javaClass.name + "${StringDecoder.decodeBytes(byteArrayOf(), 87)}"}")
    // 예약된 주기 작업 콜백 제거
    if (handler != null && periodicTask != null) {
      handler?.removeCallbacks(periodicTask!!)
    }
  }

  /**
   * 작업 중지 요청 여부를 확인하는 메서드
   * 하위 클래스에서 오버라이드하여 작업 중지 조건을 지정할 수 있습니다.
   *
   * @return 작업 중지 요청 여부
   */
  open fun isStopRequested(): Boolean {
    return false
  }

  /**
   * 바인딩 처리
   * 항상 null 반환(바인딩 불가 서비스)
   */
  override fun onBind(intent: Intent?): android.os.IBinder? {
    // null을 반환하면 다른 컴포넌트에서 이 서비스에 바인딩할 수 없음
    return null
  }
}
