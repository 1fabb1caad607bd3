/*
 * Runs one timed typing round for the mode chosen on the top screen. The start button shuffles the
 * question order and starts a countdown; the last countdown step shows the first prompt and starts
 * a 10 ms timer. The text watcher advances each time the typed text equals the shown sentence, and
 * after getItemLimit(playMode) matches it stops the timer, shows the end message, resets the
 * screen and uploads elapsedTime. Replies to the initial fetch (type 0) and to the upload (type 1)
 * both refresh the record labels in onResponse. questionOrder, questionIndex, running, startTime
 * and elapsedTime are shared by the UI callbacks and the timer task.
 */
package com.syvenia.taiputo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.syvenia.mdlExtension.Colors;
import com.syvenia.mdlExtension.MainActivity;
import com.syvenia.mdlExtension.MdlApplication;
import com.syvenia.mdlExtension.mdlButton;

import shared.lib.util.TimeFormat;
import base.app.util.TransitionHelper;
import shared.lib.util.WebRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityPlay extends MainActivity implements TransitionHelper.Listener, View.OnClickListener, WebRequest.WebRequestListener, MainActivity.InterstitialListener {
    /**
     * Created as a field while the activity is built on the main thread, so runnables posted from
     * the timer thread run on the UI thread.
     */
    private Handler uiHandler = new Handler();

    private String userId;
    private String userPass;

    private AppMain app = null;
    private Timer timer;
    private Activity activity = null;
    private int playMode;
    /**
     * Shuffled permutation of word indices for the current round; null until the start button is
     * first pressed.
     */
    private ArrayList<Integer> questionOrder;
    /**
     * Number of prompts answered so far in this round, also used as the position in questionOrder.
     */
    private int questionIndex;
    private long startTime;
    /**
     * Checked by every posted timer update, so updates queued before the timer is cancelled cannot
     * overwrite elapsedTime after the round ends.
     */
    private boolean running;
    /**
     * Milliseconds, written only by the timer updates, so the uploaded value is the one from the
     * last tick rather than a fresh measurement.
     */
    private long elapsedTime;
    private TransitionHelper startTransition;
    private TransitionHelper endTransition;
    /**
     * Activity that onResult opens once the interstitial reports back.
     */
    private Class<?> returnTarget;
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {
            // The typed text is mirrored into the panel on every change, then compared with the
            // sentence currently shown.
            String str = String.valueOf(((EditText) findViewById(R.id.edttxt_play_input)).getText());
            ((PanelFrame) findViewById(R.id.pnlfrm_play_input)).setText(str);
            String base = (String) ((TextView) findViewById(R.id.txtvew_play_sentence)).getText();
            // The empty check matters because resetPlayScreen leaves the sentence empty, so empty
            // input would otherwise match; clearing the input below also re-enters this method
            // with an empty string, and this check stops it there.
            if (!str.equals("") && str.equals(base)) {
                questionIndex++;
                // Shown before the limit check, so on the final match questionIndex equals the
                // limit and questionOrder must hold more entries than getItemLimit(playMode).
                showQuestion(questionIndex);
                if (questionIndex < VocabularyLookup.getItemLimit(playMode)) {
                    ((PanelFrame) findViewById(R.id.pnlfrm_play_input)).setText("");
                    ((TextView) findViewById(R.id.edttxt_play_input)).setText("");
                    return;
                }
                // The timer is set to null because a cancelled java.util.Timer cannot be scheduled
                // again, and onStateChanged makes a new one only when the field is null.
                running = false;
                timer.cancel();
                timer = null;
                showMessageDialog("終了", 0);
                endTransition.start(3);
                resetPlayScreen();
                // Query values are joined by "&": user id, password, "taiputo_" plus the mode, and
                // the elapsed milliseconds cut to int, e.g. mode 1 and 12345 ms end with
                // "&taiputo_1&12345".
                String url = ("https://api.service.example/cmn_speed_update.php?" + userId + "&" + userPass) + "&taiputo_" + playMode + "&" + ((int) elapsedTime);
                WebRequest.request(activity, 1, url);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        app = (AppMain) MdlApplication.getInstance();
        activity = this;
        startTransition = new TransitionHelper(this, 0);
        endTransition = new TransitionHelper(this, 1);
        timer = null;

        // Reads the mode that ActivityTop.onClick stored with putCount under the same key.
        playMode = getCount(getString(R.string.str_activitydata_id_play));

        ((mdlButton) findViewById(R.id.btn_play_back)).setLabel("戻る", Colors.WHITE, -1);
        ((mdlButton) findViewById(R.id.btn_play_back)).setButtonColor(Colors.PRIMARY);
        findViewById(R.id.btn_play_back).setOnClickListener(this);

        ((mdlButton) findViewById(R.id.btn_play_jadge)).setLabel("スタート", Colors.WHITE, -1);
        ((mdlButton) findViewById(R.id.btn_play_jadge)).setButtonColor(Colors.PRIMARY);
        findViewById(R.id.btn_play_jadge).setOnClickListener(this);

        ((EditText) findViewById(R.id.edttxt_play_input)).addTextChangedListener(this.inputWatcher);
        ((TextView) findViewById(R.id.pnlfrm_play_count)).setText("- / " + VocabularyLookup.getItemLimit(playMode) + " 回");
        ((TextView) findViewById(R.id.pnlfrm_play_time)).setText("- 秒");

        findViewById(R.id.edttxt_play_input).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Returning true consumes Enter, so it adds no newline and triggers no editor
                // action; other keys pass through.
                return keyCode == KeyEvent.KEYCODE_ENTER;
            }
        });

        resetPlayScreen();

        // Modes other than 0, 1 and 2 leave the title as the layout sets it.
        switch (playMode) {
            case 0:
                ((TextView) findViewById(R.id.txtvew_play_title)).setText("単語タイピング");
                break;
            case 1:
                ((TextView) findViewById(R.id.txtvew_play_title)).setText("文章タイピング");
                break;
            case 2:
                ((TextView) findViewById(R.id.txtvew_play_title)).setText("英単語タイピング");
                break;
        }

        this.userId = getRemoteString(getString(R.string.str_packagedata_data_user), "");
        this.userPass = getRemoteString(getString(R.string.str_packagedata_data_pass), "");
        // Request type 0 fetches the current records; the reply arrives in onResponse.
        WebRequest.request(this, 0, (("https://api.service.example/cmn_speed_get.php?" + this.userId + "&" + this.userPass) + "&taiputo_" + playMode));

        // A review prompt is requested once the app has been launched at least three times.
        if (app.getLaunchCount() >= 3) {
            requestReview();
        }

        loadInterstitial(getString(R.string.str_admobid_interstitial));
        addBannerAd(R.id.flyt_play_addmob, R.string.str_admobid_banner);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread if the activity is destroyed in the middle of a round.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Super is not called here, so leaving happens only through onResult after the
            // interstitial.
            returnTarget = ActivityTop.class;
            showInterstitial(this, 180);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStateChanged(int helperId, int state) {
        // Handled as the start countdown, the helper built with id 0: states 3, 2 and 1 show
        // icon_3, icon_2 and icon_1, and state 0 starts play.
        if (helperId == 0) {
            int imageId = -1;
            if (state != 1) {
                if (state != 2) {
                    if (state == 3) {
                        imageId = R.drawable.icon_3;
                    }
                } else {
                    imageId = R.drawable.icon_2;
                }
            } else {
                imageId = R.drawable.icon_1;
            }
            showMessageDialog("", imageId);
            // Countdown finished: show the prompt, focus the input, force the keyboard open, hide
            // the dialog, then record the start time.
            if (state == 0) {
                showQuestion(questionIndex);
                findViewById(R.id.edttxt_play_input).requestFocus();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                hideMessageDialog();
                startTime = System.currentTimeMillis();
                // A new Timer is needed after a finished round, since the text watcher cancels the
                // old one and sets the field to null.
                if (timer == null) {
                    timer = new Timer();
                }
                PlayTimerTask task = new PlayTimerTask();
                running = true;
                // First run after 10 ms, then every 10 ms.
                timer.schedule(task, 10, 10);
            }
        } else if (helperId == 1 && state == 0) {
            hideMessageDialog();
        }
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onResponse(int type, String response) {
        if (response != null && (type == 0 || type == 1)) {
            if (!response.equals("")) {
                // The reply is read as "personal best,rank,world record", e.g. "15230,4,9870"; -1
                // in a field shows "-", and fewer than three integer fields throws.
                String[] records = response.split(",");
                int best = Integer.parseInt(records[2]);
                String wr = best != -1 ? TimeFormat.format(best) : "-";
                ((TextView) findViewById(R.id.txtvew_play_worldrecord)).setText("世界記録：" + wr + " 秒");
                int rank = Integer.parseInt(records[1]);
                String ranking = rank != -1 ? String.valueOf(rank) : "-";
                ((TextView) findViewById(R.id.txtvew_play_ranking)).setText("ランキング：" + ranking + " 位");
                int record = Integer.parseInt(records[0]);
                String personalBest = record != -1 ? TimeFormat.format(record) : "-";
                ((TextView) findViewById(R.id.txtvew_play_personalbest)).setText("自己ベスト：" + personalBest + " 秒");
            }
            // After the initial fetch, showQuestion(0) does nothing until questionOrder exists,
            // i.e. before the first start press.
            if (type == 0) {
                showQuestion(0);
                return;
            }
            // After the upload reply, the dialog is closed 3000 ms later.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideMessageDialog();
                }
            }, 3000);
        }
    }

    @Override
    public void onResult(int cmd) {
        // Any cmd other than 1 leaves the user on this screen.
        if (cmd == 1) {
            openActivity(this.returnTarget);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_play_back:
                this.returnTarget = ActivityTop.class;
                showInterstitial(this, 180);
                return;
            case R.id.btn_play_jadge:
                // A fresh shuffle for every round, so the prompt order changes each time.
                questionOrder = shuffledIndices(VocabularyLookup.countWords(this.playMode));
                questionIndex = 0;
                // Disabled so the countdown cannot be restarted mid-round; resetPlayScreen enables
                // it again.
                findViewById(R.id.btn_play_jadge).setEnabled(false);
                startTransition.start(3);
                return;
            default:
                return;
        }
    }

    /**
     * Returns 0..count-1 in random order, e.g. count 4 may give [2, 0, 3, 1]; count 0 gives an
     * empty list.
     */
    private ArrayList<Integer> shuffledIndices(int count) {
        ArrayList<Integer> indices = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            indices.add(i);
        }
        Collections.shuffle(indices);
        System.out.println(indices);
        return indices;
    }

    /**
     * The id only drives the counter text, e.g. "3 / 10 回"; the sentence and reading come from the
     * questionIndex field.
     */
    private void showQuestion(int id) {
        if (this.questionOrder != null) {
            ((TextView) findViewById(R.id.pnlfrm_play_count)).setText("" + id + " / " + VocabularyLookup.getItemLimit(playMode) + " 回");
            ((TextView) findViewById(R.id.txtvew_play_sentence)).setText(VocabularyLookup.getTranslation(playMode, this.questionOrder.get(this.questionIndex)));
            ((TextView) findViewById(R.id.txtvew_play_hiragana)).setText(VocabularyLookup.getWord(this.playMode, this.questionOrder.get(this.questionIndex)));
        }
    }

    /**
     * Returns the screen to its idle state: prompts and input cleared, counter back to "-", start
     * button enabled and the keyboard hidden.
     */
    private void resetPlayScreen() {
        findViewById(R.id.btn_play_jadge).requestFocus();
        ((TextView) findViewById(R.id.txtvew_play_sentence)).setText("");
        ((TextView) findViewById(R.id.txtvew_play_hiragana)).setText("");
        ((PanelFrame) findViewById(R.id.pnlfrm_play_input)).setText("");
        ((EditText) findViewById(R.id.edttxt_play_input)).setText("");
        ((TextView) findViewById(R.id.pnlfrm_play_count)).setText("- / " + VocabularyLookup.getItemLimit(this.playMode) + " 回");
        findViewById(R.id.btn_play_jadge).setEnabled(true);
        findViewById(R.id.btn_play_jadge).requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Runs on the Timer's own thread, so it only posts the label update to uiHandler rather than
     * touching views itself.
     */
    public class PlayTimerTask extends TimerTask {
        @Override
        public void run() {
            uiHandler.post(new Runnable() {
                @Override
                @SuppressLint({"SetTextI18n"})
                public void run() {
                    if (running) {
                        elapsedTime = System.currentTimeMillis() - startTime;
                        ((TextView) findViewById(R.id.pnlfrm_play_time)).setText(TimeFormat.format(elapsedTime) + "秒");
                    }
                }
            });
        }
    }
}
