package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.manual.EducationWebHomeActivity;

class HomeActivity$$ViewInjector$3 implements View.OnClickListener {
    private final HomeActivity activity;

    HomeActivity$$ViewInjector$3(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p1) {
        HomeActivity activity = this.activity;
        Intent intent = new Intent(activity, EducationWebHomeActivity.class);
        // The page address travels in the "url" extra; the receiving screen must read that same
        // key.
        intent.putExtra("url", "http://jump.example/mission/showMission.htm");
        activity.startActivity(intent);
    }

}
