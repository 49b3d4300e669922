package ran3.in2.hwlxviemuh.splash;

/**
 * The host's settings for the splash screen; QfqSplashManager uses the defaults when the host gives none.
 */
public class QfqSplashConfig {
}
