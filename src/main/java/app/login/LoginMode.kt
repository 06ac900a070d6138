package app.login

/**
 * Этапы экрана авторизации
 */
enum class LoginMode {
  /**
   * Экран QR-кода
   */
  QR,

  /**
   * Экран логинпароль
   */
  LOGIN_PASS
}
