package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.location.HospitalDetailActivity;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;

class HomeActivity$$ViewInjector$11 implements View.OnClickListener {
    private final HomeActivity activity;

    HomeActivity$$ViewInjector$11(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p1) {
        HomeActivity activity = this.activity;
        // Offline mode opens the local hospital detail screen; otherwise the web detail screen is
        // used. Neither gets extras.
        if (AppConfig.isOffline)
            activity.startActivity(new Intent(activity, HospitalDetailActivity.class));
        else
            activity.startActivity(new Intent(activity, HospitalWebDetailActivity.class));
    }

}
