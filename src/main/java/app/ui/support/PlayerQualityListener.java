package app.ui.support;

import android.widget.RadioGroup;

import innova.films.android.tv.R;
import innova.films.android.tv.ui.activity.profile.ProfilePlayerSettingsActivity;
import innova.films.android.tv.utils.PlayerSettings;

import java.util.Objects;

import app.delegates.PropertyDelegate;

import app.download.VideoQuality;

import app.preferences.PreferenceWriter;

import app.reflect.PropertyReference;

public final class PlayerQualityListener implements RadioGroup.OnCheckedChangeListener {
   public static final PlayerQualityListener INSTANCE = new PlayerQualityListener();

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      int settingsState = ProfilePlayerSettingsActivity.STATE;
      VideoQuality quality;
      // Any id without a case, including -1 after the group is cleared, stores Q_AUTO.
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

      PlayerSettings settings = PlayerSettings.INSTANCE;
      Objects.requireNonNull(settings);
      // The quality is written through the delegate, with properties[0] passed as the property
      // reference.
      PropertyDelegate delegate = PlayerSettings.defaultPlayQualityProperty;
      PropertyReference<Object> property = PlayerSettings.properties[0];
      ((PreferenceWriter) delegate).write(settings, property, quality);
   }
}
