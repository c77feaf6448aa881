/*
 * Validates the surname and given name typed on the input screen. When both pass, it stores them
 * in the shared scoring data and opens the training screen; otherwise a long toast names the first
 * check that failed.
 */
package app.naming;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.ViewIds;
import app.ui.scoring.NameScoringDataManager;
import app.name.scoring.ui.NameValidator;

import com.quadevik.namescoring.R;
import com.quadevik.namescoring.nameScoring.NameInputActivity;
import com.quadevik.namescoring.nameScoring.NameTrainingActivity;

public final class NameInputClickListener implements View.OnClickListener {
    public final NameInputActivity activity;

    public NameInputClickListener(NameInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String surname = ((EditText) activity.findView(ViewIds.lastNameEt)).getText().toString();
        String name = ((EditText) activity.findView(ViewIds.firstNameEt)).getText().toString();
        // The checks run in order so only the first failure is shown: an empty field is reported
        // before the length rule, and the length rule before the Chinese-only rule.
        if (surname.length() == 0 || name.length() == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_input_name_null), Toast.LENGTH_LONG).show();
        } else if (surname.length() > 2 || name.length() > 2) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_input_name_out_length), Toast.LENGTH_LONG).show();
        } else if (!NameValidator.isChineseOnly(surname) || !NameValidator.isChineseOnly(name)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_input_name_not_zh), Toast.LENGTH_LONG).show();
        } else {
            NameScoringDataManager dataManager = NameScoringDataManager.Companion.getInstance();
            dataManager.givenName = name;
            dataManager.surname = surname;
            activity.startActivity(new Intent(activity, NameTrainingActivity.class));
        }
    }
}
