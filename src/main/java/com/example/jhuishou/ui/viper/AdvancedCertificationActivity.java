/*
 * Lets the user choose between two advanced certification submit screens. Both are started through
 * one result launcher. When the launched screen returns, this screen reports RESULT_OK to its own
 * caller and closes, whatever result the submit screen gave.
 */
package com.example.jhuishou.ui.viper;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.tools.DoubleClickHelper;

public class AdvancedCertificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_certification);
        findViewById(R.id.card_back).setOnClickListener(v->finish());

        DoubleClickHelper.click(findViewById(R.id.to_zfb_certification),v->{
            startZfb();
        });
        DoubleClickHelper.click(findViewById(R.id.to_txy_certification),v->{
            startTxy();
        });

        // The launcher is registered in onCreate, as the Activity Result API requires registration
        // before the activity starts. The callback ignores the result code, so a cancelled
        // submission also ends here with RESULT_OK.
        cfiLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    setResult(RESULT_OK);
                    finish();
                }
        );

    }
    /**
     * This single launcher is shared by startZfb and startTxy, so both routes end in the same
     * callback.
     */
    ActivityResultLauncher<Intent> cfiLauncher;
    private void startZfb(){
        Intent intent = new Intent(mContext,AdvancedCertificationZfbSubmitActivity.class);
        cfiLauncher.launch(intent);
    }

    private void startTxy(){
        Intent intent = new Intent(mContext,AdvancedCertificationTxSubmitActivity.class);
        cfiLauncher.launch(intent);
    }


}
