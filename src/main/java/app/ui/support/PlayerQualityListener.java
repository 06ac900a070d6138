/*
 * Maps the radio button checked on the player settings screen to a VideoQuality and stores it as
 * the default playback quality in the shared PlayerSettings instance. Any id other than the four
 * listed buttons, including -1 when the group is cleared, stores Q_AUTO.
 */
package app.ui.support;

import android.widget.RadioGroup;

import innova.films.android.tv.R;
import innova.films.android.tv.ui.activity.profile.ProfilePlayerSettingsActivity;
import innova.films.android.tv.utils.PlayerSettings;

import java.util.Objects;


import app.download.VideoQuality;



public final class PlayerQualityListener implements RadioGroup.OnCheckedChangeListener {
   public static final PlayerQualityListener INSTANCE = new PlayerQualityListener();

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      int settingsState = ProfilePlayerSettingsActivity.DEFAULT_VALUE;
      VideoQuality quality;
      switch(checkedId) {
      case R.id.rb1080:
         quality = VideoQuality.Q_1080;
         break;
      case R.id.rb2160:
         quality = VideoQuality.Q_2160;
         break;
      case R.id.rb480:
         quality = VideoQuality.Q_480;
         break;
      case R.id.rb720:
         quality = VideoQuality.Q_720;
         break;
      default:
         quality = VideoQuality.Q_AUTO;
      }

      // The setting is written on every check change, so the last button checked wins.
      PlayerSettings settings = PlayerSettings.INSTANCE;
      Objects.requireNonNull(settings);
      // The quality is written through the settings' delegated property.
      settings.setDefaultPlayQuality(quality);
   }
}
