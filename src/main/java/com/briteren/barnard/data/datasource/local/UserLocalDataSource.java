/*
 * Holds all per-user state in one SharedPreferences instance, with the user stored as Moshi JSON.
 * Two values are also kept in StateFlows: the signed-in user id and the current observatory id.
 * Both flows are seeded from storage in the constructor and are changed only by saveUser,
 * clearUser and setCurrentObservatory, after their commit. Getters read the preferences on every
 * call and fall back to false, 0 or null. The Completable writers do nothing until they are
 * subscribed, and then commit synchronously on the subscribing thread.
 */
package com.briteren.barnard.data.datasource.local;

import javax.inject.Inject;
import javax.inject.Singleton;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.briteren.barnard.data.model.User;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.UUID;

import io.reactivex.rxjava3.core.Completable;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import timber.log.Timber;

/**
 * The signed-in user as this device keeps it: the user, its backend token, the current observatory and the user's
 * settings, in the app's shared preferences. Writes that callers run in the background are Completables.
 */
@Singleton
public class UserLocalDataSource {

  /** The user settings, read through {@code UserRepository.getSettings()}. */
  public enum Settings {
    ALLOW_USB_DEBUG("SETTING_ALLOW_USB_DEBUG"),
    ALLOW_DOWNGRADE("SETTING_ALLOW_DOWNGRADE"),
    UPLOAD_LOG("SETTING_UPLOAD_LOG"),
    TIFF_EXPORT("SETTING_TIFF_EXPORT"),
    EXPERT("SETTING_EXPERT"),
    SHOW_COORDINATES("SETTING_SHOW_COORDINATES"),
    TEMPERATURE_UNIT("SETTING_TEMPERATURE_UNIT"),
    WIND_SPEED_UNIT("SETTING_WIND_SPEED_UNIT"),
    HIDE_BELOW_HORIZON("SETTING_HIDE_BELOW_HORIZON"),
    SORT_BY("SETTING_SORT_BY");

    /**
     * The preference key the setting is stored under; for example, EXPERT is read from and written
     * to SETTING_EXPERT.
     */
    public final String key;

    Settings(String key) {
      this.key = key;
    }
  }

  private static final String USER_KEY = "USER_KEY";
  private static final String TOKEN_KEY = "ORION_TOKEN_KEY";
  private static final String CURRENT_OBSERVATORY_KEY = "CURRENT_OBSERVATORY_KEY";
  private static final String DEVICE_ID_KEY = "DEVICE_ID_KEY";
  private static final String REFRAME_TUTORIAL_KEY = "REFRAME_TUTORIAL_KEY";
  private static final String SUN_NOTICE_KEY = "SUN_NOTICE_KEY";
  /**
   * This is a prefix with the language code appended, so the language "fr" gives
   * LAST_ARTICLE_FETCH_fr, the key getLastArticleFetchFR reads.
   */
  private static final String LAST_ARTICLE_FETCH_KEY = "LAST_ARTICLE_FETCH_";

  private final SharedPreferences preferences;
  private final JsonAdapter<User> userAdapter;
  private final MutableStateFlow<String> currentObservatoryFlow;
  private final MutableStateFlow<Integer> userIdFlow;

  @Inject
  public UserLocalDataSource(SharedPreferences preferences, Moshi moshi) {
    this.preferences = preferences;
    // Must be assigned before getUser is called two lines below, because getUser parses through
    // this adapter.
    this.userAdapter = moshi.adapter(User.class);
    this.currentObservatoryFlow = StateFlowKt.MutableStateFlow(preferences.getString(CURRENT_OBSERVATORY_KEY, null));
    User user = getUser();
    // -1 stands for no signed-in user, both when nothing is stored and when the stored JSON can't
    // be parsed.
    this.userIdFlow = StateFlowKt.MutableStateFlow(user == null ? -1 : user.getId());
  }

  // USER

  @Nullable
  public User getUser() {
    String json = preferences.getString(USER_KEY, null);
    if (json == null) return null;
    // A parse failure is logged and read as no user, so a corrupt entry looks like signed out
    // instead of throwing to the caller.
    try {
      return userAdapter.fromJson(json);
    } catch (Exception e) {
      Timber.e(e, "Stored user can't be read");
      return null;
    }
  }

  @Nullable
  public String getOrionToken() {
    return preferences.getString(TOKEN_KEY, null);
  }

  /** Keeps the user and the token the backend gave at sign-in or registration. */
  public void saveUser(User user, String token) {
    // commit writes synchronously, so the flow only announces the id once it is stored. Being a
    // StateFlow, it emits nothing new when the same id signs in again.
    preferences.edit().putString(USER_KEY, userAdapter.toJson(user)).putString(TOKEN_KEY, token).commit();
    userIdFlow.setValue(user.getId());
  }

  public Completable updateUser(User user) {
    // Replaces only the stored user JSON; the token and userIdFlow stay as they are. The write
    // runs on each subscription, not when this method is called.
    return Completable.fromAction(() -> preferences.edit().putString(USER_KEY, userAdapter.toJson(user)).commit());
  }

  /** Forgets the user, its token and its current observatory; false when no user was signed in. */
  public boolean clearUser() {
    // Nothing to clear only when both are missing. A token with no readable user is still removed.
    if (getUser() == null && getOrionToken() == null) return false;
    boolean done = preferences.edit().remove(USER_KEY).remove(TOKEN_KEY).remove(CURRENT_OBSERVATORY_KEY).commit();
    // Both flows are reset even if commit returned false, so observers see the signed-out state
    // either way.
    currentObservatoryFlow.setValue(null);
    userIdFlow.setValue(-1);
    return done;
  }

  public Completable updateDeviceId(String deviceId) {
    return Completable.fromAction(() -> preferences.edit().putString(DEVICE_ID_KEY, deviceId).commit());
  }

  /** The signed-in user's id now and on each sign-in or sign-out (-1 when signed out). */
  public Flow<Integer> getUserIdFlow() {
    return userIdFlow;
  }

  // OBSERVATORY

  /** The current observatory's id, or null when none is chosen or the stored id is not a UUID. */
  public UUID getCurrentObservatory() {
    String id = preferences.getString(CURRENT_OBSERVATORY_KEY, null);
    if (id == null) return null;
    try {
      // Any stored text that UUID parsing rejects yields null, the same as no observatory.
      return UUID.fromString(id);
    } catch (IllegalArgumentException e) {
      return null;
    }
  }

  public void setCurrentObservatory(UUID uuid) {
    // uuid must be non-null: toString would throw before anything is written.
    preferences.edit().putString(CURRENT_OBSERVATORY_KEY, uuid.toString()).commit();
    currentObservatoryFlow.setValue(uuid.toString());
  }

  /** The current observatory's id now and on each change. */
  public Flow<String> getCurrentObservatoryUuidAsFlow() {
    // Returns the very same flow as getCurrentObservatoryFlow. It carries the id as text and
    // becomes null after clearUser.
    return currentObservatoryFlow;
  }

  public Flow<String> getCurrentObservatoryFlow() {
    return currentObservatoryFlow;
  }

  // TUTORIALS

  public Boolean getReframeTutorialDone() {
    // Stays false until an updateReframeTutorial(true) Completable has been subscribed.
    return preferences.getBoolean(REFRAME_TUTORIAL_KEY, false);
  }

  public Completable updateReframeTutorial(boolean done) {
    return Completable.fromAction(() -> preferences.edit().putBoolean(REFRAME_TUTORIAL_KEY, done).commit());
  }

  public Boolean getSunNoticeDone() {
    return preferences.getBoolean(SUN_NOTICE_KEY, false);
  }

  public Completable updateSunNotice(boolean done) {
    return Completable.fromAction(() -> preferences.edit().putBoolean(SUN_NOTICE_KEY, done).commit());
  }

  // ARTICLES (dates in seconds)

  public Long getLastArticleFetchFR() {
    // 0 means no fetch date has been stored for that language.
    return preferences.getLong(LAST_ARTICLE_FETCH_KEY + "fr", 0L);
  }

  public Long getLastArticleFetchEN() {
    return preferences.getLong(LAST_ARTICLE_FETCH_KEY + "en", 0L);
  }

  public Completable updateLastFetchDate(long date, String language) {
    // language must be the code the getters append, fr or en, or the value is stored under a key
    // no getter reads.
    return Completable.fromAction(() -> preferences.edit().putLong(LAST_ARTICLE_FETCH_KEY + language, date).commit());
  }

  // SETTINGS

  public Boolean getAllowUSBDebug() {
    // Every boolean setting reads false and every int setting reads 0 until it has been written.
    return preferences.getBoolean(Settings.ALLOW_USB_DEBUG.key, false);
  }

  public Boolean getAllowDowngrade() {
    return preferences.getBoolean(Settings.ALLOW_DOWNGRADE.key, false);
  }

  public Boolean getUploadLog() {
    return preferences.getBoolean(Settings.UPLOAD_LOG.key, false);
  }

  public Boolean getTiffExport() {
    return preferences.getBoolean(Settings.TIFF_EXPORT.key, false);
  }

  public Boolean getExpertMode() {
    return preferences.getBoolean(Settings.EXPERT.key, false);
  }

  public Boolean getShowCoordinates() {
    return preferences.getBoolean(Settings.SHOW_COORDINATES.key, false);
  }

  public Integer getTemperatureUnit() {
    return preferences.getInt(Settings.TEMPERATURE_UNIT.key, 0);
  }

  public Integer getWindSpeedUnit() {
    return preferences.getInt(Settings.WIND_SPEED_UNIT.key, 0);
  }

  public Boolean getHideBelowHorizon() {
    return preferences.getBoolean(Settings.HIDE_BELOW_HORIZON.key, false);
  }

  public Integer getSortBy() {
    return preferences.getInt(Settings.SORT_BY.key, 0);
  }

  public Completable updateSetting(Settings key, boolean value) {
    // The key must belong to a setting read with getBoolean; storing a boolean under an int
    // setting would make SharedPreferences.getInt throw ClassCastException.
    return Completable.fromAction(() -> preferences.edit().putBoolean(key.key, value).commit());
  }

  public Completable updateSetting(Settings key, int value) {
    // The int variant, for the settings read with getInt: TEMPERATURE_UNIT, WIND_SPEED_UNIT and
    // SORT_BY.
    return Completable.fromAction(() -> preferences.edit().putInt(key.key, value).commit());
  }
}
