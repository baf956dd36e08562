/*
 * Refreshes a day, hour, minute and second countdown to activity.christmasDate each time the
 * activity's handler runs it. Each run first schedules the next run one second later, then
 * compares the current time with the parsed date. Before the date, it splits the remaining
 * milliseconds into two-digit fields. After the date, it shows the header, hides the footer, sets
 * the event text and removes activity.tickRunnable from the handler.
 */
package zenririo.christmas.countdown.activity;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

class CountdownTickTask implements Runnable {

    final MainActivity activity;

    CountdownTickTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // call every second
        activity.handler.postDelayed(this, 1000);
        try {
            // The pattern has no time part, so the target is midnight local time at the start of
            // that day; a day component without zero padding still parses.
            Date event = new SimpleDateFormat("yyyy-MM-dd").parse(activity.christmasDate);
            Date curDate = new Date();
            if (curDate.after(event)) {
                //Set the event message...

                activity.headerLayout.setVisibility(View.VISIBLE);
                activity.footerLayout.setVisibility(View.GONE);
                activity.extraText.setText("Android Event Start");
                activity.handler.removeCallbacks(activity.tickRunnable);
            } else {
                // Each unit is taken out in turn. For example, 90,061,000 ms gives 1 day, leaving
                // 3,661,000, then 1 hour, leaving 61,000, then 1 minute and 1 second.
                long diff = event.getTime() - curDate.getTime();
                long days = diff / (24 * 60 * 60 * 1000);
                diff -= days * (24 * 60 * 60 * 1000);
                long hours = diff / (60 * 60 * 1000);
                diff -= hours * (60 * 60 * 1000);
                long minutes = diff / (60 * 1000);
                diff -= minutes * (60 * 1000);
                long seconds = diff / 1000;

                // %02d pads to at least two digits, and a day count above 99 prints in full.
                activity.dayText.setText(String.format("%02d", days));
                activity.hourText.setText(String.format("%02d", hours));
                activity.minuteText.setText(String.format("%02d", minutes));
                activity.secondText.setText(String.format("%02d", seconds));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
