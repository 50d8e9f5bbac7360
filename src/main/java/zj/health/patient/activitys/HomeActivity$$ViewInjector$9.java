package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.doctor.DepartmentListActivity;

class HomeActivity$$ViewInjector$9 implements View.OnClickListener {
    private final HomeActivity activity;

    HomeActivity$$ViewInjector$9(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p1) {
        // Opens the department list directly; unlike the ask-online tile, no login check comes
        // first.
        final HomeActivity activity = this.activity;
        activity.startActivity(new Intent(activity, DepartmentListActivity.class));
    }

}
