package com.briteren.barnard;

/**
 * Build settings of the app (no Gradle writes this class here). The service URLs point at this machine's stand-in
 * (stubs/backend/server.js, port 18080) and may be overridden with the system properties named beside them.
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.briteren.barnard";
  public static final String BUILD_TYPE = "debug";
  public static final boolean ENABLE_ECLIPSE = false;

  /** The maker's backend (Retrofit base URL), property briteren.backend.url. */
  public static final String BACKEND_URL = System.getProperty("briteren.backend.url", "http://127.0.0.1:18080/");

  /** The OpenWeather service root, property briteren.openweather.url. */
  public static final String OPENWEATHER_URL = System.getProperty("briteren.openweather.url", "http://127.0.0.1:18080/");

  /** The log server root, property briteren.logserver.url. */
  public static final String LOG_SERVER_URL = System.getProperty("briteren.logserver.url", "http://127.0.0.1:18080/");

  /** The host that the log handler pings to know whether the network is up, property briteren.ping.host. */
  public static final String PING_HOST = System.getProperty("briteren.ping.host", "google.com");
}
