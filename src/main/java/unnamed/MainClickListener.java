/*
 * Routes clicks on the main screen to one of three activities, chosen by an integer action code.
 * The MainActivity passed in as target serves as both the Intent context and the holder of the
 * spinning flag. Each case reads that flag through MainActivity's static accessors and starts its
 * activity only when the flag is false. It then sets the flag to true, so later clicks do nothing
 * until something clears it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quadevik.namescoring.MainActivity;
import com.quadevik.namescoring.fortuneTellingSticks.ShakeSticksActivity;
import com.quadevik.namescoring.nameScoring.NameInputActivity;
import com.quadevik.namescoring.setting.SettingActivity;

public final class MainClickListener implements View.OnClickListener {

    /**
     * Selects the branch: 0 opens name input, 1 opens shake sticks and 2 opens settings. Any other
     * value reaches throw null, which raises a NullPointerException.
     */
    public final int action;
    public final Object target;

    public MainClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (!MainActivity.getSpinning(((MainActivity) target))) {
                    Intent intent = new Intent(((MainActivity) target), NameInputActivity.class);
                    ((MainActivity) target).startActivity(intent);
                    MainActivity.setSpinning(((MainActivity) target), true);
                }
                break;

            case 1:
                if (!MainActivity.getSpinning(((MainActivity) target))) {
                    Intent intent = new Intent(((MainActivity) target), ShakeSticksActivity.class);
                    ((MainActivity) target).startActivity(intent);
                    MainActivity.setSpinning(((MainActivity) target), true);
                }
                break;

            case 2:
                if (!MainActivity.getSpinning(((MainActivity) target))) {
                    Intent intent = new Intent(((MainActivity) target), SettingActivity.class);
                    ((MainActivity) target).startActivity(intent);
                    MainActivity.setSpinning(((MainActivity) target), true);
                }
                break;

            default:
                throw null;
        }
    }
}
