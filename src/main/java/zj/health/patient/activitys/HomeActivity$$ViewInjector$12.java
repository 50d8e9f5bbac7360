package zj.health.patient.activitys;

import android.view.View;

class HomeActivity$$ViewInjector$12 implements View.OnClickListener {
    private final HomeActivity activity;

    HomeActivity$$ViewInjector$12(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p1) {
        // Delegates to HomeActivity.selftest, which opens the symptom check screen.
        activity.selftest(p1);
    }

}
