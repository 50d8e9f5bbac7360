package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;

/**
 * Click handler that opens the health category screen from the home page, with no extras.
 */
class HomeActivity$$ViewInjector$10 implements View.OnClickListener {
    private final HomeActivity activity;

    HomeActivity$$ViewInjector$10(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p1) {
        HomeActivity activity = this.activity;
        activity.startActivity(new Intent(activity, HealthCategoryActivity.class));
    }

}
