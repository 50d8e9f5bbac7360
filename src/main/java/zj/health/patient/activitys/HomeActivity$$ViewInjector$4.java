package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.more.MoreMainActivity;

class HomeActivity$$ViewInjector$4 implements View.OnClickListener {
    private final HomeActivity activity;

    HomeActivity$$ViewInjector$4(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p1) {
        HomeActivity activity = this.activity;
        activity.startActivity(new Intent(activity, MoreMainActivity.class));
    }

}
