/*
 * Sends a click on a player quality option to the matching static handler on PlayerSettingsView,
 * using the action code fixed at construction. Code 0 selects auto and codes 1 to 4 select 480,
 * 720, 1080 and 1440. Any other code selects 2160. Each handler receives the settings view
 * together with the clicked view.
 */
package app.player.listeners;

import android.view.View;

import innova.films.android.tv.ui.custom.PlayerSettingsView;

public final class SettingsClickListener implements View.OnClickListener {

    public final PlayerSettingsView view;
    public final int action;

    public SettingsClickListener(PlayerSettingsView view, int action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                PlayerSettingsView.selectQualityAuto(this.view, v);
                break;
            case 1:
                PlayerSettingsView.selectQuality480(this.view, v);
                break;
            case 2:
                PlayerSettingsView.selectQuality720(this.view, v);
                break;
            case 3:
                PlayerSettingsView.selectQuality1080(this.view, v);
                break;
            case 4:
                PlayerSettingsView.selectQuality1440(this.view, v);
                break;
            default:
                PlayerSettingsView.selectQuality2160(this.view, v);
                break;
        }
    }
}
