/*
 * Shows the three typing-mode buttons; a click stores the chosen mode with putCount under the key
 * ActivityPlay reads with getCount, shows an interstitial, then opens ActivityPlay from onResult.
 * When the stored user or password is empty it requests a new account and saves the
 * comma-separated pair from the reply under the user and password keys that ActivityPlay also
 * reads.
 */
package com.syvenia.taiputo;

import android.os.Bundle;
import android.view.View;

import com.syvenia.mdlExtension.Colors;
import com.syvenia.mdlExtension.MainActivity;
import com.syvenia.mdlExtension.MdlApplication;
import com.syvenia.mdlExtension.mdlButton;

import shared.lib.util.WebRequest;

public class ActivityTop extends MainActivity implements View.OnClickListener, WebRequest.WebRequestListener, MainActivity.InterstitialListener {

    private AppMain app = null;
    private Class<?> returnTarget;
    private int selectedMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);
        app = (AppMain) MdlApplication.getInstance();

        ((mdlButton) findViewById(R.id.btn_top_play1)).setLabel("単語タイピング", Colors.WHITE, -1);
        ((mdlButton) findViewById(R.id.btn_top_play1)).setButtonColor(Colors.PRIMARY);
        findViewById(R.id.btn_top_play1).setOnClickListener(this);

        ((mdlButton) findViewById(R.id.btn_top_play2)).setLabel("文章タイピング", Colors.WHITE, -1);
        ((mdlButton) findViewById(R.id.btn_top_play2)).setButtonColor(Colors.PRIMARY);
        findViewById(R.id.btn_top_play2).setOnClickListener(this);

        ((mdlButton) findViewById(R.id.btn_top_play3)).setLabel("英単語タイピング", Colors.WHITE, -1);
        ((mdlButton) findViewById(R.id.btn_top_play3)).setButtonColor(Colors.PRIMARY);
        findViewById(R.id.btn_top_play3).setOnClickListener(this);

        String user = getRemoteString(getString(R.string.str_packagedata_data_user), "");
        String pass = getRemoteString(getString(R.string.str_packagedata_data_pass), "");

        // An empty user or an empty password is enough to request a new account.
        if (user.equals("") || pass.equals("")) {
            WebRequest.request(this, 0, "https://api.service.example/user_make.php");
        }

        if (this.app.getLaunchCount() >= 3) {
            requestReview();
        }

        loadInterstitial(getString(R.string.str_admobid_interstitial));
        addBannerAd(R.id.flyt_top_addmob, R.string.str_admobid_banner);
    }

    @Override
    public void onResponse(int id, String response) {
        if (response != null && id == 0) {
            String[] login = response.split(",");
            // The reply must have at least two comma-separated fields, e.g. "u1,p1"; extra fields
            // are ignored.
            if (login.length < 2) {
                return;
            }
            String user = login[0];
            String pass = login[1];
            putString(getString(R.string.str_packagedata_data_user), user);
            putString(getString(R.string.str_packagedata_data_pass), pass);
        }
    }

    @Override
    public void onResult(int cmd) {
        if (cmd == 1) {
            openActivity(this.returnTarget);
        }
    }

    @Override
    public void onClick(View v) {
        // Any other id keeps the previous selectedMode, which starts at 0.
        switch (v.getId()) {
            case R.id.btn_top_play1:
                this.selectedMode = 0;
                break;
            case R.id.btn_top_play2:
                this.selectedMode = 1;
                break;
            case R.id.btn_top_play3:
                this.selectedMode = 2;
                break;
            default:
                break;
        }
        putCount(getString(R.string.str_activitydata_id_play), this.selectedMode);
        this.returnTarget = ActivityPlay.class;
        // onResult(1) then opens ActivityPlay through returnTarget.
        showInterstitial(this, 180);
    }
}
