/*
 * Shows activity_part_second briefly, then opens MainActivity after 1500 ms and finishes itself,
 * acting as a timed splash screen.
 */
package com.calsanix.hossaintanger11.statusenglish;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class part_second extends AppCompatActivity {
    private ActionBar actionBar;
    Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_second);
        timer = new Timer();
        // The TimerTask runs on the Timer's background thread, and startActivity and finish are
        // called from there.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(part_second.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // Cancelling drops the pending task, so leaving before 1500 ms does not later launch
        // MainActivity.
        timer.cancel();
        super.onDestroy();
    }
}
